/*
 * Feeds a RecyclerView with a summary row at position 0, followed by daily header rows and
 * transaction rows from a flat TransList list, each entry sitting one position below its list
 * index. The summary row totals the header amounts in the expense colour and labels them with the
 * adapter's date field, which holds the construction time until setDate replaces it. Click and
 * long-click callbacks go to an optional listener and carry list indices. setList and setDate only
 * swap references, so the caller must notify the adapter for the changes to show.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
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
import com.dalrovex.walletmanager.databinding.ListTransactionBinding;
import com.dalrovex.walletmanager.databinding.ListTransactionHeaderBinding;
import com.dalrovex.walletmanager.databinding.ListTransactionWeeklyBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * View types used throughout: 0 is a daily header, 1 a transaction and 2 the summary row.
 */
public class TransactionWeeklyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<TransList> list = new ArrayList<>();
    /**
     * Read only by the summary row; it starts as the moment the adapter is created.
     */
    Date date = new Date();
    Context context;
    TransactionWeeklyListener listener;

    public TransactionWeeklyAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These values must match getItemViewType; any type other than 0 or 1 inflates the summary
        // row.
        if (viewType == 0)
            return new HeaderViewHolder(ListTransactionHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        else if (viewType == 1)
            return new TransactionViewHolder(ListTransactionBinding.inflate(LayoutInflater.from(context), parent, false));
        else
            return new OverallViewHolder(ListTransactionWeeklyBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            // Subtracting one skips the summary row, so position 1 binds list index 0.
            DailyTrans dailyTrans = list.get(position - 1).getDailyTrans();
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.bind(dailyTrans);
        } else if (viewType == 1) {
            Trans trans = list.get(position - 1).getTrans();
            TransactionViewHolder viewHolder = (TransactionViewHolder) holder;
            viewHolder.bind(trans);
        } else if (viewType == 2) {
            OverallViewHolder viewHolder = (OverallViewHolder) holder;
            viewHolder.bind(list);
        }

    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the summary row; otherwise one extra row is added,
        // e.g. 5 entries give 6 rows.
        if (list.size() == 0)
            return 0;
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 2;
        } else {
            // isDailyHeader decides between a header row (0) and a transaction row (1).
            return list.get(position - 1).isDailyHeader() ? 0 : 1;
        }
    }

    public void setList(List<TransList> list) {
        this.list = list;
    }

    /**
     * Returns the same list object the adapter renders, so changes made through it reach the rows
     * once the adapter is notified.
     */
    public List<TransList> getList() {
        return list;
    }

    public void setListener(TransactionWeeklyListener listener) {
        this.listener = listener;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        ListTransactionHeaderBinding binding;

        HeaderViewHolder(@NonNull ListTransactionHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(DailyTrans dailyTrans) {
            String currency = PreferencesUtil.getAccountSymbol(context);
            Date dateTime = dailyTrans.getDateTime();
            SimpleDateFormat outFormat = new SimpleDateFormat("dd", Locale.getDefault());
            binding.dayLabel.setText(outFormat.format(dateTime));
            binding.monthLabel.setText(DateUtil.formatDate(dateTime, "MMM yyyy"));
            binding.amountLabel.setText(Helper.getBeautifyAmount(context, currency, dailyTrans.getAmount()));
            //noinspection ConstantConditions
            if (PreferencesUtil.isFutureBalanceExcluded(context) && !DateUtil.isDatePresentOrPast(context, dateTime)) {
                binding.weekLabel.setText(R.string.future);
            } else {
                outFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
                binding.weekLabel.setText(outFormat.format(dateTime));
            }

        }
    }

    private class TransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ListTransactionBinding binding;

        TransactionViewHolder(@NonNull ListTransactionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Thumbnails and the repeat icon are hidden first because holders are recycled and may
         * still show a previous row's images.
         */
        public void bind(Trans trans) {
            binding.image1.setVisibility(View.GONE);
            binding.image2.setVisibility(View.GONE);
            binding.image3.setVisibility(View.GONE);
            binding.repeatImage.setVisibility(View.GONE);
            // The symbol is taken at the index of the transaction's currency code in the code
            // list, so the code list and the symbol list must stay aligned.
            String currencySymbol = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(trans.getCurrency()));
            String imagePath = trans.getMedia();
            String note = trans.getNote(context);
            String color = trans.getColor();
            if (color == null)
                color = "#808080";
            String walletName = trans.getWallet();
            int type = trans.getType();
            String amount = Helper.getBeautifyAmount(context, currencySymbol, trans.getAmount());
            boolean isNegative = 0 > trans.getAmount();
            String time = DateUtil.formatDate(trans.getDateTime(), "hh:mm aa");
            int iconId = trans.getIcon();
            String transferWallet = trans.getTransferWallet();
            if (DateFormat.is24HourFormat(context))
                time = DateUtil.formatDate(trans.getDateTime(), "HH:mm");

            String detail = walletName;
            // Type 2 is treated as a transfer, with both wallet names in the detail text and the
            // transfer icon; other types look up the category icon, and requireNonNull throws
            // NullPointerException when the id has no entry.
            if (type == 2) {
                detail = walletName + context.getResources().getString(R.string.transfer_to) + transferWallet;
            }
            ViewUtil.setBackgroundTint(binding.colorView, android.graphics.Color.parseColor(color));
            int icon;
            if (type == 2) {
                icon = R.drawable.transfer;
            } else {
                icon = Objects.requireNonNull(DataUtil.getCategoryIcons().get(iconId));
            }
            binding.imageView.setImageResource(icon);
            binding.nameLabel.setText(note);
            binding.detailLabel.setText(detail);
            binding.timeLabel.setText(time);
            binding.amountLabel.setText(amount);
            // Transfers use the primary text colour; other amounts use expense when negative and
            // income otherwise, without reading the income colour preference.
            binding.amountLabel.setTextColor(trans.getType() == 2 ? Helper.getAttributeColor(context, R.attr.colorTextPrimary) : context.getResources().getColor(isNegative ? R.color.expense : R.color.income));
            binding.repeatImage.setVisibility(trans.isRecurring() ? View.VISIBLE : View.GONE);
            // A debt-linked transaction shows the debt's comma-separated media, and any other
            // transaction shows its own paths; at most three are loaded with Glide.
            if (trans.getDebtTransId() != 0) {
                String media = trans.getDebtMedia();
                if (media != null && media.length() > 0) {
                    String[] images = media.split(",");
                    binding.image1.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(images[0])).into(binding.image1);
                    if (images.length >= 2) {
                        binding.image2.setVisibility(View.VISIBLE);
                        Glide.with(context).load(new File(images[1])).into(binding.image2);
                    }
                    if (images.length >= 3) {
                        binding.image3.setVisibility(View.VISIBLE);
                        Glide.with(context).load(new File(images[2])).into(binding.image3);
                    }
                }
            } else if (imagePath != null && imagePath.trim().length() > 0) {
                String[] images = imagePath.split(",");
                binding.image1.setVisibility(View.VISIBLE);
                Glide.with(context).load(new File(images[0])).into(binding.image1);
                if (images.length >= 2) {
                    binding.image2.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(images[1])).into(binding.image2);
                }
                if (images.length >= 3) {
                    binding.image3.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(images[2])).into(binding.image3);
                }
            }

            // Tags 0 to 2 identify which thumbnail was tapped; the row itself also reports clicks
            // and long clicks.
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
        public void onClick(View view) {
            // Clicks are ignored when no listener is set; the reported index is the layout
            // position minus the summary row.
            if (listener != null) {
                listener.OnItemClick(view, getLayoutPosition() - 1);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (listener != null) {
                listener.OnItemLongClick(view, getLayoutPosition() - 1);
            }
            // Returning true consumes the long press.
            return true;
        }
    }

    private class OverallViewHolder extends RecyclerView.ViewHolder {

        ListTransactionWeeklyBinding binding;

        OverallViewHolder(@NonNull ListTransactionWeeklyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(List<TransList> list) {
            // Sums only the header entries, skipping transactions; the total is always shown in
            // the expense colour.
            long totalAmount = 0;
            for (TransList transList : list) {
                if (transList.isDailyHeader()) {
                    totalAmount = totalAmount + transList.getDailyTrans().getAmount();
                }
            }
            String currencySymbol = PreferencesUtil.getAccountSymbol(context);
            binding.expenseLabel.setText(Helper.getBeautifyAmount(context, currencySymbol, totalAmount));
            binding.expenseLabel.setTextColor(context.getResources().getColor(R.color.expense));
            // The label shows the adapter's date field, not a date taken from the list.
            binding.dateLabel.setText(DateUtil.formatDate(date, "EEE,dd MMM yyyy"));
        }

    }

    /**
     * Both callbacks receive the tapped View and a list index.
     */
    public interface TransactionWeeklyListener {
        void OnItemClick(View view, int position);

        void OnItemLongClick(View view, int position);
    }
}
