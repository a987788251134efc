/*
 * A RecyclerView adapter that shows a wallet's transactions as one summary row followed by a flat
 * run of day-header rows and transaction rows. Position 0 is always the summary (view type 2).
 * Every later position p maps to list entry p - 1, which is a header (type 0) or a transaction
 * (type 1) depending on isDailyHeader. The setters only store fields that bind reads later and
 * nothing here notifies RecyclerView, so callers must request a refresh after changing them. Taps
 * on transaction rows and their images reach the listener with the list index, not the adapter
 * position.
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

public class WalletTransactionOverviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every entry sits one adapter position later than its index here, because position 0 is taken
     * by the summary row.
     */
    List<TransList> list = new ArrayList<>();
    /**
     * May stay null; onBindViewHolder then skips binding the summary row.
     */
    CalendarSummary calendarSummary;
    WalletTransactionOverviewListener listener;
    Context context;
    /**
     * Passed to Helper.getBeautifyAmount for every amount shown, in headers, transactions and the
     * summary alike.
     */
    String symbol = "";
    /**
     * Compared with a transfer's destination wallet id to decide which side of the transfer this
     * list is showing.
     */
    int walletId = 0;

    public WalletTransactionOverviewAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type codes come from getItemViewType: 0 is a day header, 1 a transaction, and any
        // other value falls through to the summary row.
        if (viewType == 0) {
            return new HeaderViewHolder(ListTransactionHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        } else if (viewType == 1) {
            return new TransactionViewHolder(ListTransactionBinding.inflate(LayoutInflater.from(context), parent, false));
        } else {
            return new OverallViewHolder(ListTransactionOverviewBinding.inflate(LayoutInflater.from(context), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int type = getItemViewType(position);

        if (type == 0) {
            // Subtracting 1 skips the summary row, so adapter position 1 reads list index 0.
            DailyTrans dailyTrans = list.get(position - 1).getDailyTrans();
            ((HeaderViewHolder) holder).bind(dailyTrans);
        } else if (type == 1) {
            Trans trans = list.get(position - 1).getTrans();
            ((TransactionViewHolder) holder).bind(trans);
        } else if (type == 2) {
            // With no summary set, the row is left unbound and shows whatever its views already
            // hold.
            if (calendarSummary != null) {
                ((OverallViewHolder) holder).bind(calendarSummary);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 2;
        } else {
            // Any position from 1 up to list.size() is valid here, since getItemCount adds exactly
            // one row for the summary.
            TransList transList = list.get(position - 1);
            if (transList.isDailyHeader()) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows at all, so the summary is hidden too. Otherwise one extra
        // row is added for it: 5 entries give 6 rows.
        return list.size() == 0 ? 0 : list.size() + 1;
    }

    /**
     * Returns the adapter's own list reference, so changes made by the caller show up in later
     * binds.
     */
    public List<TransList> getList() {
        return list;
    }

    public void setListener(WalletTransactionOverviewListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the reference as given. If it is empty, getItemCount reports zero rows.
     */
    public void setList(List<TransList> list) {
        this.list = list;
    }

    public void setSummary(CalendarSummary calendarSummary) {
        this.calendarSummary = calendarSummary;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setWalletId(int walletId) {
        this.walletId = walletId;
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        ListTransactionHeaderBinding binding;

        HeaderViewHolder(ListTransactionHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Fills the day number, month and year, that day's amount, and either the weekday name or
         * the future label.
         */
        public void bind(DailyTrans dailyTrans) {
            Date date = dailyTrans.getDateTime();
            binding.dayLabel.setText(new SimpleDateFormat("dd", Locale.getDefault()).format(date));
            binding.monthLabel.setText(DateUtil.formatDate(date, "MMM yyyy"));
            binding.amountLabel.setText(Helper.getBeautifyAmount(context, symbol, dailyTrans.getAmount()));
            // When future balances are excluded and DateUtil does not count the date as present or
            // past, the weekday text is replaced by the future string.
            if (PreferencesUtil.isFutureBalanceExcluded(context) && !DateUtil.isDatePresentOrPast(context, date)) {
                binding.weekLabel.setText(R.string.future);
            } else {
                binding.weekLabel.setText(new SimpleDateFormat("EEEE", Locale.getDefault()).format(date));
            }
        }
    }

    private class TransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ListTransactionBinding binding;

        TransactionViewHolder(ListTransactionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * All three image slots and the repeat icon are hidden first because holders are reused.
         * Without this, a recycled row would keep the previous transaction's images.
         */
        public void bind(Trans trans) {
            binding.image1.setVisibility(View.GONE);
            binding.image2.setVisibility(View.GONE);
            binding.image3.setVisibility(View.GONE);
            binding.repeatImage.setVisibility(View.GONE);
            int type = trans.getType();
            long amount = trans.getAmount();
            // Transfers: incoming side shows the transferred amount, outgoing side is negated
            if (type == 2) {
                if (walletId == trans.getTransferWalletId()) {
                    amount = trans.getTransAmount();
                } else {
                    // For example, a stored amount of 500 seen from the sending wallet becomes
                    // -500 and is then treated as an expense.
                    amount = -amount;
                }
            }

            // The sign chosen above drives three things: the note variant (1 when negative), the
            // transfer in/out icon and the amount colour.
            boolean isNegative = 0L > amount;
            String note = trans.getNote(context, isNegative ? 1 : 0);
            String media = trans.getMedia();
            String time = DateUtil.formatDate(trans.getDateTime(), DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm aa");
            // A missing colour falls back to grey, so Color.parseColor always receives a string.
            String color = trans.getColor() == null ? "#808080" : trans.getColor();
            String wallet = trans.getWallet();
            String amountStr = Helper.getBeautifyAmount(context, symbol, amount);

            if (type == 2) {
                // For transfers, the detail line reads as the source wallet, the transfer_to text,
                // then the destination wallet name.
                wallet += context.getResources().getString(R.string.transfer_to) + trans.getTransferWallet();
            }

            ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(color));
            // Transfers get an out or in arrow by sign. Other types look up their icon in
            // DataUtil's category icons by the transaction's icon key.
            binding.imageView.setImageResource(type == 2 ? (isNegative ? R.drawable.transfer_out : R.drawable.transfer_in) : DataUtil.getCategoryIcons().get(trans.getIcon()));
            binding.nameLabel.setText(note);
            binding.detailLabel.setText(wallet);
            binding.timeLabel.setText(time);
            binding.amountLabel.setText(amountStr);
            // Negative amounts use the expense colour. Otherwise the income colour depends on the
            // preference, where 0 selects income and any other value selects income_green.
            binding.amountLabel.setTextColor(ContextCompat.getColor(context, isNegative ? R.color.expense : PreferencesUtil.getIncomeExpenseColorSettings(context) == 0 ? R.color.income : R.color.income_green));
            binding.repeatImage.setVisibility(trans.isRecurring() ? View.VISIBLE : View.GONE);

            // A transaction linked to a debt shows the debt's media instead of its own. Up to
            // three comma-separated file paths fill image1 to image3, and any further paths are
            // not shown.
            if (trans.getDebtTransId() != 0) {
                String debtMedia = trans.getDebtMedia();
                // An empty debt media string shows no images, and the transaction's own media is
                // not consulted.
                if (debtMedia != null && debtMedia.length() > 0) {
                    String[] mediaToken = debtMedia.split(",");
                    binding.image1.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(mediaToken[0])).into(binding.image1);
                    if (mediaToken.length >= 2) {
                        binding.image2.setVisibility(View.VISIBLE);
                        Glide.with(context).load(new File(mediaToken[1])).into(binding.image2);
                    }
                    if (mediaToken.length >= 3) {
                        binding.image3.setVisibility(View.VISIBLE);
                        Glide.with(context).load(new File(mediaToken[2])).into(binding.image3);
                    }
                }
            } else if (media != null && media.trim().length() > 0) {
                String[] mediaToken = media.split(",");
                binding.image1.setVisibility(View.VISIBLE);
                Glide.with(context).load(new File(mediaToken[0])).into(binding.image1);
                if (mediaToken.length >= 2) {
                    binding.image2.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(mediaToken[1])).into(binding.image2);
                }
                if (mediaToken.length >= 3) {
                    binding.image3.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(mediaToken[2])).into(binding.image3);
                }
            }

            // Each tag records the slot index, so the click handler can tell which image was
            // tapped from the view it receives.
            binding.image1.setTag(0);
            binding.image2.setTag(1);
            binding.image3.setTag(2);

            binding.image1.setOnClickListener(this);
            binding.image2.setOnClickListener(this);
            binding.image3.setOnClickListener(this);

            // The row and the images share one click handler. The view passed along distinguishes
            // them.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Subtracting 1 for the summary row turns the adapter position into an index into
            // list.
            listener.OnItemClick(view, getLayoutPosition() - 1);
        }

        @Override
        public boolean onLongClick(View view) {
            listener.OnItemLongClick(view, getLayoutPosition() - 1);
            // Returning true consumes the long press, so no click is delivered on release.
            return true;
        }
    }

    private class OverallViewHolder extends RecyclerView.ViewHolder {

        ListTransactionOverviewBinding binding;

        OverallViewHolder(ListTransactionOverviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CalendarSummary summary) {
            // The income colour follows the same preference rule as transaction rows. Expense and
            // net text keep their layout colours.
            binding.incomeLabel.setTextColor(ContextCompat.getColor(context, PreferencesUtil.getIncomeExpenseColorSettings(context) == 0 ? R.color.income : R.color.income_green));
            binding.expenseLabel.setText(Helper.getBeautifyAmount(context, symbol, summary.getExpense()));
            binding.incomeLabel.setText(Helper.getBeautifyAmount(context, symbol, summary.getIncome()));
            binding.netLabel.setText(Helper.getBeautifyAmount(context, symbol, summary.getNetIncome()));
        }
    }

    /**
     * Both callbacks receive the tapped view and an index into list, not an adapter position.
     */
    public interface WalletTransactionOverviewListener {
        void OnItemClick(View view, int position);

        void OnItemLongClick(View view, int position);
    }
}
