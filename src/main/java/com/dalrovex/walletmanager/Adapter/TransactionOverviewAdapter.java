/*
 * Shows a scrolling overview: one summary row of calendar totals, then a flat list of day-header
 * rows and transaction rows. Adapter position 0 is always the summary, so adapter position p shows
 * list entry p - 1, and every method that maps between them subtracts one. The list and summary
 * are swapped in through setters without any refresh call, so the caller must notify the adapter.
 * Taps and long presses on transaction rows go to the listener as list indices, so the listener
 * must be set before rows are tapped.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalrovex.walletmanager.Model.CalendarSummary;
import com.dalrovex.walletmanager.Model.DailyTrans;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.Model.TransList;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ListTransactionBinding;
import com.dalrovex.walletmanager.databinding.ListTransactionHeaderBinding;
import com.dalrovex.walletmanager.databinding.ListTransactionOverviewBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransactionOverviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 before setList is ever called.
     */
    List<TransList> list = new ArrayList<>();
    TransactionOverviewListener listener;
    CalendarSummary calendarSummary;

    public TransactionOverviewAdapter(Context context){
        this.context = context;
    }

    /**
     * Stores the reference as given and sends no change notification, so the caller must notify
     * the adapter for the view to refresh.
     */
    public void setList(List<TransList> list){
        this.list = list;
    }

    public List<TransList> getList(){
        return list;
    }

    public void setListener(TransactionOverviewListener listener){
        this.listener = listener;
    }

    /**
     * Sets the summary for the row at position 0 and does not rebind it; a null summary leaves
     * that row unbound.
     */
    public void setSummary(CalendarSummary calendarSummary){
        this.calendarSummary = calendarSummary;
    }

    /**
     * An empty list gives no rows at all, so the summary is hidden too. Otherwise one row is added
     * for the summary, so 3 list entries give 4 rows.
     */
    @Override
    public int getItemCount() {
        if(list.size() == 0){
            return 0;
        } else {
            return list.size() + 1;
        }
    }

    /**
     * Type codes are 2 for the summary, 0 for a day header and 1 for a transaction. Position 1
     * reads list index 0, which keeps the mapping offset by the summary row.
     */
    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return 2;
        }
        return list.get(position - 1).isDailyHeader() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on onCreateViewHolder building the matching holder for each type
        // code.
        int viewType = getItemViewType(position);
        if(viewType == 0){
            ((HeaderViewHolder) holder).bind(list.get(position - 1).getDailyTrans());
        } else if (viewType == 1){
            ((TransactionViewHolder) holder).bind(list.get(position - 1).getTrans());
        } else if(viewType == 2){
            if(calendarSummary != null){
                ((OverallViewHolder) holder).bind(calendarSummary);
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any code other than 0 or 1 builds the summary holder, so type 2 lands here.
        if(viewType == 0){
            return new HeaderViewHolder(ListTransactionHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        } else if(viewType == 1){
            return new TransactionViewHolder(ListTransactionBinding.inflate(LayoutInflater.from(context), parent, false));
        } else {
            return new OverallViewHolder(ListTransactionOverviewBinding.inflate(LayoutInflater.from(context), parent, false));
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder{
        ListTransactionHeaderBinding binding;
        
        HeaderViewHolder(ListTransactionHeaderBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
        
        /**
         * Fills the day number, the month and year, and the day's total in the account currency
         * symbol. The weekday label becomes the "future" string when future balances are excluded
         * and the date is not today or earlier.
         */
        public void bind(DailyTrans dailyTrans){
            String symbol = PreferencesUtil.getAccountSymbol(context);
            Date date = dailyTrans.getDateTime();
            binding.dayLabel.setText(new SimpleDateFormat("dd", Locale.getDefault()).format(date));
            binding.monthLabel.setText(DateUtil.formatDate(date, "MMM yyyy"));
            binding.amountLabel.setText(Helper.getBeautifyAmount(context, symbol, dailyTrans.getAmount()));
            String weekDay;
            boolean future = false;
            // Future status is only computed when that preference is on; otherwise every day shows
            // its weekday name.
            if (PreferencesUtil.isFutureBalanceExcluded(context)) {
                future = !DateUtil.isDatePresentOrPast(context, date);
            }
            if (future) {
                weekDay = context.getString(R.string.future);
            } else {
                weekDay = new SimpleDateFormat("EEEE", Locale.getDefault()).format(date);
            }
            binding.weekLabel.setText(weekDay);
        }
    }

    private class TransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
        ListTransactionBinding binding;
        
        TransactionViewHolder(ListTransactionBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
        
        /**
         * Holders are recycled, so the thumbnails and repeat icon are hidden first; without this,
         * a row could keep images from a transaction bound earlier.
         */
        public void bind(Trans trans){
             binding.image1.setVisibility(View.GONE);
             binding.image2.setVisibility(View.GONE);
             binding.image3.setVisibility(View.GONE);
             binding.repeatImage.setVisibility(View.GONE);

            // Carry over
            if (trans.getWalletId() == 0) {
                String strDate = DateUtil.formatDate(DateUtil.getStartDate(context, new Date(), 0), DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm aa");

                String strAmount = Helper.getBeautifyAmount(context, PreferencesUtil.getAccountSymbol(context), trans.getAmount());
                // A negative amount counts as an expense, so 0 and positive amounts take the
                // income color.
                boolean isExpense = 0L > trans.getAmount();
                // Set Color
                ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor("#66757f"));
                // Set Icon
                binding.imageView.setImageResource(R.drawable.transfer);
                // Title
                binding.nameLabel.setText(R.string.carry_over);
                // Wallet
                binding.detailLabel.setText(R.string.all_wallets);
                // Date
                binding.timeLabel.setText(strDate);
                // Amount
                binding.amountLabel.setText(strAmount);
                // A zero carry-over uses the theme's primary text color and a negative one the
                // expense color. Otherwise the income color depends on the preference: 0 selects
                // income, any other value income_green.
                binding.amountLabel.setTextColor(trans.getAmount() == 0L ?
                        Helper.getAttributeColor(context, R.attr.colorTextPrimary) : (isExpense ?
                        context.getResources().getColor(R.color.expense) :
                        (context.getResources().getColor(PreferencesUtil.getIncomeExpenseColorSettings(
                                context) == 0 ? R.color.income : R.color.income_green))));


            } else {
                // The currency code and symbol lists are read as parallel lists, so the code's
                // index picks the matching symbol.
                String strSymbol = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(trans.getCurrency()));
                String media = trans.getMedia();
                String note = trans.getNote(context);
                // A transaction with no color is tinted gray.
                String color = trans.getColor() == null ? "#808080" : trans.getColor();
                String walletName = trans.getWallet();
                int type = trans.getType();
                String strAmount =  Helper.getBeautifyAmount(context, strSymbol, trans.getAmount());
                boolean isExpense = 0L > trans.getAmount();
                String strDate = DateUtil.formatDate(trans.getDateTime(), DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm aa");

                // Wallet
                String strWalletName = type == 2 ? walletName + context.getResources().getString(R.string.transfer_to) + trans.getTransferWallet() : walletName;

                // Set Color
                ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(color));
                // Set Icon
                binding.imageView.setImageResource(type == 2 ? R.drawable.transfer : DataUtil.getCategoryIcons().get(trans.getIcon()));
                // Title
                binding.nameLabel.setText(note);
                // Wallet
                binding.detailLabel.setText(strWalletName);
                // Date
                binding.timeLabel.setText(strDate);
                // Amount
                binding.amountLabel.setText(strAmount);
                // Transfer amounts stay in the neutral text color whatever their sign.
                binding.amountLabel.setTextColor(trans.getType() == 2 ?
                        Helper.getAttributeColor(context, R.attr.colorTextPrimary) :
                        (isExpense ? context.getResources().getColor(R.color.expense) :
                                (context.getResources().getColor(PreferencesUtil.getIncomeExpenseColorSettings(
                                        context) == 0 ? R.color.income : R.color.income_green))));

                // Repeat Icon
                binding.repeatImage.setVisibility(trans.isRecurring() ? View.VISIBLE : View.GONE);

                // Images
                if (trans.getDebtTransId() != 0) {
                    String debtMedia = trans.getDebtMedia();
                    if (debtMedia != null && debtMedia.length() > 0) {
                        // Media is a comma-separated list of file paths; only the first three are
                        // shown, one per thumbnail, and further paths are ignored.
                        String[] parts = debtMedia.split(",");

                        binding.image1.setVisibility(View.VISIBLE);
                        Glide.with(context).load(new File(parts[0])).into(binding.image1);
                        if (parts.length >= 2) {
                            binding.image2.setVisibility(View.VISIBLE);
                            Glide.with(context).load(new File(parts[1])).into(binding.image2);

                        }
                        if (parts.length >= 3) {
                            binding.image3.setVisibility(View.VISIBLE);
                            Glide.with(context).load(new File(parts[2])).into(binding.image3);
                        }
                    }
                } else if (media != null && media.trim().length() > 0) {
                    String[] parts = media.split(",");

                    binding.image1.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(parts[0])).into(binding.image1);
                    if (parts.length >= 2) {
                        binding.image2.setVisibility(View.VISIBLE);
                        Glide.with(context).load(new File(parts[1])).into(binding.image2);
                    }
                    if (parts.length >= 3) {
                        binding.image3.setVisibility(View.VISIBLE);
                        Glide.with(context).load(new File(parts[2])).into(binding.image3);
                    }
                }
            }
            // The tags let the listener tell which thumbnail was tapped. They and the listeners
            // are set on every row, carry-over rows included.
            binding.image1.setTag(0);
            binding.image2.setTag(1);
            binding.image3.setTag(2);
            binding.image1.setOnClickListener(this);
            binding.image2.setOnClickListener(this);
            binding.image3.setOnClickListener(this);
            // The row itself shares the thumbnails' click handler, so the listener must tell them
            // apart by the view it receives.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Subtracting one turns the layout position into an index in the list, skipping the
            // summary row.
            listener.OnItemClick(v, getLayoutPosition() - 1);

        }

        @Override
        public boolean onLongClick(View v) {
            listener.OnItemLongClick(v, getLayoutPosition() - 1);
            // Returns true, so the long press is reported as consumed.
            return true;
        }
    }

    private class OverallViewHolder extends RecyclerView.ViewHolder{
        ListTransactionOverviewBinding binding;

        OverallViewHolder(ListTransactionOverviewBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Shows expense, income and net totals with the account symbol. Only the income label is
         * recolored, using the same preference switch as the transaction rows.
         */
        public void bind(CalendarSummary calendarSummary){
            String symbol = PreferencesUtil.getAccountSymbol(context);

            binding.expenseLabel.setText(Helper.getBeautifyAmount(context, symbol, calendarSummary.getExpense()));
            binding.incomeLabel.setText(Helper.getBeautifyAmount(context, symbol, calendarSummary.getIncome()));
            binding.netLabel.setText(Helper.getBeautifyAmount(context, symbol, calendarSummary.getNetIncome()));
            binding.incomeLabel.setTextColor(ContextCompat.getColor(context, PreferencesUtil.getIncomeExpenseColorSettings(context) == 0 ? R.color.income : R.color.income_green));
        }
    }


    /**
     * Positions passed to both callbacks are list indices, already offset by the summary row.
     */
    public interface TransactionOverviewListener{
        void OnItemClick(View v, int position);
        void OnItemLongClick(View v, int position);
    }
}
