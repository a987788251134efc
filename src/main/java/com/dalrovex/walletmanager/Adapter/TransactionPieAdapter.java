/*
 * Feeds a RecyclerView that shows one summary row, then a row per subcategory statistic, then a
 * run of daily header rows and transaction rows taken from a flat TransList list. getItemViewType
 * maps each position onto that layout, and onBindViewHolder uses the same offset (stats.size() +
 * 1) to index into list, so the two must change together. The summary row totals the header
 * amounts and picks its colour from mode, while click and long-click callbacks report list indices
 * rather than adapter positions. The setters only swap references, so the caller has to notify the
 * adapter before the display changes.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalrovex.walletmanager.Model.DailyTrans;
import com.dalrovex.walletmanager.Model.SubcategoryStats;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.Model.TransList;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ListStatSubcategoryBinding;
import com.dalrovex.walletmanager.databinding.ListTransactionBinding;
import com.dalrovex.walletmanager.databinding.ListTransactionHeaderBinding;
import com.dalrovex.walletmanager.databinding.ListTransactionPieBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * View types used throughout: 0 is a daily header, 1 a transaction, 2 the summary row at position
 * 0 and 3 a subcategory row.
 */
public class TransactionPieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each entry is either a daily header or a transaction, told apart by isDailyHeader; the rows
     * after the subcategory block index into this list.
     */
    public List<TransList> list = new ArrayList<>();
    public List<SubcategoryStats> stats = new ArrayList<>();
    Context context;
    /**
     * A value of 1 colours the summary total with the expense colour; any other value uses the
     * income colour chosen in preferences.
     */
    int mode = 1;

    public TransactionPieAdapter(Context context) {
        this.context = context;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Keeps only the stats whose id is not 0 and stores them in a new list, so the caller's list
     * is not changed; an empty or fully filtered input leaves no subcategory rows.
     */
    public void setSubcategoryStat(List<SubcategoryStats> stat) {
        List<SubcategoryStats> subcategoryStats = new ArrayList<>();
        for (SubcategoryStats subcategoryStat : stat) {
            if (subcategoryStat.getId() != 0)
                subcategoryStats.add(subcategoryStat);
        }
        this.stats = subcategoryStats;
    }
    TransactionPieListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These viewType values must match the ones getItemViewType returns; any value other than
        // 0, 1 or 2 inflates a subcategory row.
        if (viewType == 0)
            return new HeaderViewHolder(ListTransactionHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        else if (viewType == 1)
            return new TransactionViewHolder(ListTransactionBinding.inflate(LayoutInflater.from(context), parent, false));
        else if (viewType == 2) {
            return new OverallViewHolder(ListTransactionPieBinding.inflate(LayoutInflater.from(context), parent, false));
        } else {
            return new SubcategoryViewHolder(ListStatSubcategoryBinding.inflate(LayoutInflater.from(context), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            // Example: with 2 subcategory stats, position 3 maps to list index 0, because
            // positions 0 to 2 hold the summary row and the two stats.
            DailyTrans dailyTrans = list.get(position - stats.size() - 1).getDailyTrans();
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.bind(dailyTrans);
        } else if (viewType == 1) {
            Trans trans = list.get(position - stats.size() - 1).getTrans();
            TransactionViewHolder viewHolder = (TransactionViewHolder) holder;
            viewHolder.bind(trans);
        } else if (viewType == 2) {
            OverallViewHolder viewHolder = (OverallViewHolder) holder;
            // The summary row gets the whole list because it totals every header in it.
            viewHolder.bind(list);
        } else {
            // Subcategory rows start at position 1, so position 1 binds stats index 0.
            SubcategoryStats subcategoryStats = stats.get(position - 1);
            SubcategoryViewHolder viewHolder = (SubcategoryViewHolder) holder;
            viewHolder.bind(subcategoryStats);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list hides everything, including the summary row and any subcategory rows;
        // otherwise the count is entries plus stats plus the summary row, e.g. 10 + 2 + 1 = 13.
        if (list.size() == 0)
            return 0;
        return list.size() + stats.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 2;
        } else if (position <= stats.size()) {
            return 3;
        }
        // Past the subcategory block the row type depends on the entry: headers give 0 and
        // transactions give 1.
        return list.get(position - stats.size() - 1).isDailyHeader() ? 0 : 1;
    }


    /**
     * Stores the reference as given, with no copy and no notify call.
     */
    public void setList(List<TransList> list) {
        this.list = list;
    }

    public void setListener(TransactionPieListener listener) {
        this.listener = listener;
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        ListTransactionHeaderBinding binding;

        HeaderViewHolder(@NonNull ListTransactionHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The day number and the month come from the header's date, and the amount uses the
         * account symbol from preferences rather than a per-transaction currency.
         */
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
         * Thumbnails and the repeat icon are hidden first because holders are reused; otherwise a
         * row without media would keep the images of a row bound earlier.
         */
        public void bind(Trans trans) {
            binding.image1.setVisibility(View.GONE);
            binding.image2.setVisibility(View.GONE);
            binding.image3.setVisibility(View.GONE);
            binding.repeatImage.setVisibility(View.GONE);

            // A wallet id of 0 marks a carry-over entry, which is drawn with a fixed colour, the
            // transfer icon, the carry-over name and the all-wallets label instead of wallet, note
            // or media data.
            if (trans.getWalletId() == 0) {
                //Carry over
                Date date = new Date();
                // The carry-over time is the start date that DateUtil.getStartDate derives from
                // the current moment, shown in 24-hour form when the device uses it.
                date = DateUtil.getStartDate(context, date, 0);
                String time = DateUtil.formatDate(date, "hh:mm aa");
                if (DateFormat.is24HourFormat(context))
                    time = DateUtil.formatDate(date, "HH:mm");
                String amount = Helper.getBeautifyAmount(context, PreferencesUtil.getAccountSymbol(context), trans.getAmount());
                boolean isNegative = 0 > trans.getAmount();
                ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor("#66757f"));
                binding.imageView.setImageResource(R.drawable.transfer);
                binding.nameLabel.setText(R.string.carry_over);
                binding.detailLabel.setText(R.string.all_wallets);
                binding.timeLabel.setText(time);
                binding.amountLabel.setText(amount);
                Resources resources = context.getResources();
                // A zero carry-over uses the primary text colour; a negative amount uses the
                // expense colour, and a positive one uses income when the preference value is 0
                // and income_green otherwise.
                if (trans.getAmount() == 0) {
                    binding.amountLabel.setTextColor(Helper.getAttributeColor(context, R.attr.colorTextPrimary));
                } else {
                    binding.amountLabel.setTextColor(isNegative ? resources.getColor(R.color.expense) : resources.getColor(PreferencesUtil.getIncomeExpenseColorSettings(context) == 0 ? R.color.income : R.color.income_green));
                }
            } else {
                // The symbol is found by position: the index of the transaction's currency code in
                // getCurrencyCode selects the entry at the same index in getCurrencySymbolList, so
                // the two lists must stay aligned.
                String currencySymbol = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(trans.getCurrency()));
                String imagePath = trans.getMedia();
                String note = trans.getNote(context);
                String color = trans.getColor();
                // A missing colour falls back to a fixed colour string, so parseColor below always
                // receives a value.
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
                // Type 2 is handled as a transfer: the detail text names both wallets, and the
                // transfer icon replaces the category icon.
                if (type == 2) {
                    detail = walletName + context.getResources().getString(R.string.transfer_to) + transferWallet;
                }
                ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(color));
                int icon;
                if (type == 2) {
                    icon = R.drawable.transfer;
                } else {
                    // For other types the icon id is looked up in the category icon map;
                    // requireNonNull throws NullPointerException when the id has no entry.
                    icon = Objects.requireNonNull(DataUtil.getCategoryIcons().get(iconId));
                }
                binding.imageView.setImageResource(icon);
                binding.nameLabel.setText(note);
                binding.detailLabel.setText(detail);
                binding.timeLabel.setText(time);
                binding.amountLabel.setText(amount);
                Resources resources = context.getResources();
                binding.amountLabel.setTextColor(isNegative ? resources.getColor(R.color.expense) : resources.getColor(PreferencesUtil.getIncomeExpenseColorSettings(context) == 0 ? R.color.income : R.color.income_green));
                binding.repeatImage.setVisibility(trans.isRecurring() ? View.VISIBLE : View.GONE);
                // A transaction linked to a debt (debt id not 0) shows the debt's media instead of
                // its own.
                if (trans.getDebtTransId() != 0) {
                    String media = trans.getDebtMedia();
                    if (media != null && media.length() > 0) {
                        // The media string is a comma-separated list of file paths; the first
                        // three are loaded with Glide into the three thumbnails, and any further
                        // paths are not shown.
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
            }

            // The tags give each thumbnail its index, 0 to 2, which can be read from the View
            // passed to the listener; the whole row shares the same click handlers.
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
            // Converts the layout position back to a list index by removing the summary row and
            // the subcategory rows; e.g. with 2 stats, layout position 5 reports index 2.
            listener.onItemSelected(view, getLayoutPosition() - stats.size() - 1);
        }

        @Override
        public boolean onLongClick(View view) {
            listener.onItemLongSelected(view, getLayoutPosition() - stats.size() - 1);
            // Returning true consumes the long press.
            return true;
        }
    }

    private class OverallViewHolder extends RecyclerView.ViewHolder {

        ListTransactionPieBinding binding;

        OverallViewHolder(@NonNull ListTransactionPieBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(List<TransList> list) {
            String currency = PreferencesUtil.getAccountSymbol(context);
            // Only header entries add to the total; transaction entries are skipped.
            long totalAmount = 0;
            for (TransList transList : list) {
                if (transList.isDailyHeader()) {
                    totalAmount = totalAmount + transList.getDailyTrans().getAmount();
                }
            }
            binding.expenseLabel.setText(Helper.getBeautifyAmount(context, currency, totalAmount));
            // A preference value of 0 selects the income colour and any other value income_green;
            // mode 1 overrides both with the expense colour.
            int color = PreferencesUtil.getIncomeExpenseColorSettings(context) == 0 ? R.color.income : R.color.income_green;
            if (mode == 1)
                color = R.color.expense;
            binding.expenseLabel.setTextColor(ContextCompat.getColor(context, color));
            binding.expenseTitleLabel.setText(R.string.all);
            // This row stands for the whole set, so its percent is fixed at 100.
            binding.percentLabel.setText(Helper.formatPercent(100.0));
        }

    }

    private class SubcategoryViewHolder extends RecyclerView.ViewHolder {

        ListStatSubcategoryBinding binding;

        public SubcategoryViewHolder(@NonNull ListStatSubcategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SubcategoryStats subcategoryStats) {
            String currency = PreferencesUtil.getAccountSymbol(context);
            // Shows the stat's own percent, its amount in the account currency and its name; no
            // text colour is set here.
            binding.percentLabel.setText(Helper.formatPercent(subcategoryStats.getPercent()));
            binding.amountLabel.setText(Helper.getBeautifyAmount(context, currency, subcategoryStats.getAmount()));
            binding.titleLabel.setText(subcategoryStats.getName());
        }

    }


    /**
     * The positions passed to both callbacks are indices into list, not adapter positions.
     */
    public interface TransactionPieListener {

        void onItemSelected(View view, int position);

        void onItemLongSelected(View view, int position);
    }

}
