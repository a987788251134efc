/*
 * Displays a budget's transactions as one scrolling list: a summary row first, then a flat run of
 * TransList entries that are either day headers or single transactions. getItemViewType maps each
 * position to view type 2 (summary), 0 (day header) or 1 (transaction). onCreateViewHolder and
 * onBindViewHolder dispatch on that same number to three holder classes. The list is shared by
 * reference through getList and setList, and the summary holder reads the whole list to total it.
 * Taps on transaction rows and their thumbnails go to an optional BudgetTransactionListener, with
 * positions shifted back to list indices.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalrovex.walletmanager.Model.DailyTrans;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.Model.TransList;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ListCategoryOverviewBinding;
import com.dalrovex.walletmanager.databinding.ListTransactionBinding;
import com.dalrovex.walletmanager.databinding.ListTransactionHeaderBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BudgetTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Flat mix of day headers and transactions in display order, one entry per row after the
     * summary row.
     */
    List<TransList> list;
    /**
     * Optional; every callback is skipped while it is null.
     */
    BudgetTransactionListener listener;

    public BudgetTransactionAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    // Position 0 is the overall summary row, so list items are offset by one
    @Override
    public int getItemCount() {
        // An empty list yields no rows at all, so the summary row is hidden too; with three
        // entries the count is four.
        if(list.size() == 0) return 0;
        return list.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // Trace: position 0 is the summary (2); position 3 reads list index 2 and returns 0 if
        // that entry is a day header, otherwise 1.
        if(position == 0) return 2;
        else if(!list.get(position-1).isDailyHeader()) return 1;
        else return 0;
    }

    /**
     * Returns the live list field itself, so callers can map a reported position back to its
     * entry.
     */
    public List<TransList> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Recomputes the view type so each cast matches the holder onCreateViewHolder built;
        // entries are read at position-1 because of the summary offset.
        if(type == 0) ((HeaderViewHolder)holder).bind(list.get(position-1).getDailyTrans());
        else if(type == 1) ((TransactionViewHolder)holder).bind(list.get(position-1).getTrans());
        else if(type == 2) ((OverallViewHolder)holder).bind(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types 0 and 1 get header and transaction layouts; any other value, in practice 2,
        // gets the summary layout.
        if(viewType == 0)
            return new HeaderViewHolder(ListTransactionHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        else if(viewType == 1)
            return new TransactionViewHolder(ListTransactionBinding.inflate(LayoutInflater.from(context), parent, false));
        else
            return new OverallViewHolder(ListCategoryOverviewBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    /**
     * Swaps the backing list by reference; no notify call happens here, so the RecyclerView
     * redraws only after the caller notifies the adapter.
     */
    public void setList(List<TransList> list) {
        this.list = list;
    }

    public void setListener(BudgetTransactionListener listener) {
        this.listener = listener;
    }

    /**
     * Positions passed to these callbacks are list indices, already shifted past the summary row.
     */
    public interface BudgetTransactionListener {
        void onRecordClick(View view, int position);
        void onRecordLongClick(View view, int position);
    }

    private class TransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ListTransactionBinding binding;

        TransactionViewHolder(ListTransactionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Holders are recycled, so all three thumbnails and the repeat icon are hidden first and
         * re-shown only when this transaction needs them.
         */
        public void bind(Trans trans) {
            binding.image1.setVisibility(View.GONE);
            binding.image2.setVisibility(View.GONE);
            binding.image3.setVisibility(View.GONE);
            binding.repeatImage.setVisibility(View.GONE);

            // The currency code's index in the code list picks the symbol at the same index in the
            // symbol list, so both lists must stay aligned.
            String symbol = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(trans.getCurrency()));
            String media = trans.getMedia();
            String title = trans.getNote(context);
            // Rows without a stored color fall back to gray.
            String color = (trans.getColor() == null) ? "#808080" : trans.getColor();
            String wallet = trans.getWallet();
            int type = trans.getType();
            String finalAmount = Helper.getBeautifyAmount(context, symbol, trans.getAmount());
            // The sign of the raw amount decides expense versus income coloring below.
            boolean isNegativeAmount = 0 > trans.getAmount();
            // Uses 24-hour or 12-hour AM/PM time according to the device's clock setting.
            String time = DateUtil.formatDate(trans.getDateTime(), DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm aa");
            // Type 2 is a transfer between wallets
            String desc = (type == 2)
                    ? wallet+context.getResources().getString(R.string.transfer_to)+trans.getTransferWallet() : wallet;

            ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(color));
            // Transfers get the transfer icon; other rows look up their icon key in the category
            // icon map.
            binding.imageView.setImageResource(type == 2 ? R.drawable.transfer
                    : DataUtil.getCategoryIcons().get(trans.getIcon()));
            binding.nameLabel.setText(title);
            binding.detailLabel.setText(desc);
            binding.timeLabel.setText(time);
            binding.amountLabel.setText(finalAmount);
            // Transfers use the neutral primary text color; otherwise a negative amount is
            // expense-colored and zero or positive is income-colored.
            binding.amountLabel.setTextColor((trans.getType() == 2)
                    ? Helper.getAttributeColor(context, R.attr.colorTextPrimary)
                    : context.getResources().getColor(isNegativeAmount ? R.color.expense : R.color.income));

            binding.repeatImage.setVisibility(trans.isRecurring() ? View.VISIBLE : View.GONE);

            // A nonzero debt link shows the linked debt's attachments instead of the transaction's
            // own media.
            if(trans.getDebtTransId() != 0) {
                String debtMedia = trans.getDebtMedia();
                if(debtMedia != null && debtMedia.length() > 0) {
                    // Media is a comma-separated list of file paths and only the first three are
                    // shown; e.g. "a.jpg,b.jpg,c.jpg,d.jpg" shows a, b and c.
                    String[] array = debtMedia.split(",");
                    binding.image1.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(array[0])).into(binding.image1);
                    if(array.length >= 2) {
                        binding.image2.setVisibility(View.VISIBLE);
                        Glide.with(context).load(new File(array[1])).into(binding.image2);
                    }
                    if(array.length >= 3) {
                        binding.image3.setVisibility(View.VISIBLE);
                        Glide.with(context).load(new File(array[2])).into(binding.image3);
                    }
                }
            }else {
                // Here media made only of whitespace also counts as none, because the check trims
                // first.
                if(media != null && media.trim().length() > 0) {
                    String[] array = media.split(",");
                    binding.image1.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(array[0])).into(binding.image1);
                    if(array.length >= 2) {
                        binding.image2.setVisibility(View.VISIBLE);
                        Glide.with(context).load(new File(array[1])).into(binding.image2);
                    }
                    if(array.length >= 3) {
                        binding.image3.setVisibility(View.VISIBLE);
                        Glide.with(context).load(new File(array[2])).into(binding.image3);
                    }
                }
            }

            // Tags 0 to 2 let the listener tell which thumbnail was tapped, since all three share
            // this holder as their click listener.
            binding.image1.setTag(0);
            binding.image2.setTag(1);
            binding.image3.setTag(2);

            binding.image1.setOnClickListener(this);
            binding.image2.setOnClickListener(this);
            binding.image3.setOnClickListener(this);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Subtracts one to undo the summary-row offset; e.g. layout position 4 reports list
            // index 3. The view passed is the tapped thumbnail or the whole row.
            if(listener != null) listener.onRecordClick(v, getLayoutPosition() - 1);
        }

        @Override
        public boolean onLongClick(View v) {
            if(listener != null) listener.onRecordLongClick(v, getLayoutPosition() - 1);
            // Returning true consumes the long press.
            return true;
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        ListTransactionHeaderBinding binding;
        HeaderViewHolder(ListTransactionHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(DailyTrans dailyTrans) {
            // Day headers use the account-wide symbol rather than a per-transaction currency.
            String symbol = PreferencesUtil.getAccountSymbol(context);
            Date dateTime = dailyTrans.getDateTime();

            // Day number and weekday are formatted in the default locale; month and year go
            // through DateUtil.
            binding.dayLabel.setText(new SimpleDateFormat("dd", Locale.getDefault()).format(dateTime));
            binding.monthLabel.setText(DateUtil.formatDate(dateTime, "MMM yyyy"));
            binding.amountLabel.setText(Helper.getBeautifyAmount(context, symbol, dailyTrans.getAmount()));

            // When future balances are excluded, days not yet reached get the future label instead
            // of their weekday name.
            if(PreferencesUtil.isFutureBalanceExcluded(context) && !DateUtil.isDatePresentOrPast(context, dateTime)) binding.weekLabel.setText(R.string.future);
            else binding.weekLabel.setText(new SimpleDateFormat("EEEE", Locale.getDefault()).format(dateTime));
        }
    }

    private class OverallViewHolder extends RecyclerView.ViewHolder {

        ListCategoryOverviewBinding binding;
        OverallViewHolder(ListCategoryOverviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Totals only day-header amounts, so each transaction counts once through its day; e.g.
         * headers of -50 and 20 show -30.
         */
        public void bind(List<TransList> list) {
            String symbol = PreferencesUtil.getAccountSymbol(context);
            long overall = 0;
            for(TransList i : list) {
                if(i.isDailyHeader()) overall += i.getDailyTrans().getAmount();
            }
            binding.expenseLabel.setText(Helper.getBeautifyAmount(context, symbol, overall));
        }
    }
}
