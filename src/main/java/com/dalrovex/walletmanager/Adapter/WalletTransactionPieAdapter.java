/*
 * A RecyclerView adapter for a category breakdown. It shows a total row, then one row per
 * subcategory stat, then day-header and transaction rows. Position 0 is the total, positions 1 to
 * stats.size() are stat rows, and any later position p reads list entry p - stats.size() - 1. The
 * mode field selects expense (1) or income presentation for notes, transfer icons and the total's
 * colour. The total is summed from the header entries of list and always shown as 100 percent.
 * Setters only store values, so callers must refresh the adapter themselves.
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

public class WalletTransactionPieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and replaced wholesale by setList. An empty list hides every row, including the stats
     * and the total.
     */
    public List<TransList> list = new ArrayList<>();
    /**
     * setSubcategoryStat fills this with the entries whose id is not 0. Its size offsets every
     * list index below the stat rows.
     */
    public List<SubcategoryStats> stats = new ArrayList<>();
    Context context;

    /**
     * Called when transaction rows or their images are tapped. It must be set before any tap
     * arrives, since onClick calls it directly.
     */
    WalletTransactionPieListener listener;

    String symbol = "";
    int walletId = 0;
    /**
     * A value of 1 selects the expense look: note variant 1, transfer-out icon and expense colour
     * on the total. Any other value selects income.
     */
    int mode = 1;

    public WalletTransactionPieAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type codes: 0 is a day header, 1 a transaction, 2 the total row, and anything else
        // a subcategory row.
        if (viewType == 0) {
            return new HeaderViewHolder(ListTransactionHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        } else if (viewType == 1) {
            return new TransactionViewHolder(ListTransactionBinding.inflate(LayoutInflater.from(context), parent, false));
        } else if (viewType == 2) {
            return new OverallViewHolder(ListTransactionPieBinding.inflate(LayoutInflater.from(context), parent, false));
        } else {
            return new SubcategoryViewHolder(ListStatSubcategoryBinding.inflate(LayoutInflater.from(context), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int type = getItemViewType(position);

        if (type == 0) {
            // Both the total row and the stat rows come before the list. With 3 stats, position 4
            // reads list index 0.
            DailyTrans dailyTrans = list.get(position - stats.size() - 1).getDailyTrans();
            ((HeaderViewHolder) holder).bind(dailyTrans);
        } else if (type == 1) {
            Trans trans = list.get(position - stats.size() - 1).getTrans();
            ((TransactionViewHolder) holder).bind(trans);
        } else if (type == 2) {
            ((OverallViewHolder) holder).bind(list);
        } else {
            // Stat rows occupy positions 1 to stats.size(), so subtracting 1 gives the stat index.
            SubcategoryStats item = stats.get(position - 1);
            ((SubcategoryViewHolder) holder).bind(item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 2;
        } else if (position <= stats.size()) {
            return 3;
        } else {
            TransList transList = list.get(position - stats.size() - 1);
            if (transList.isDailyHeader()) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Stats alone never produce rows. For example, 2 stats and 10 list entries give 13 rows.
        return list.isEmpty() ? 0 : list.size() + stats.size() + 1;
    }

    public void setListener(WalletTransactionPieListener listener) {
        this.listener = listener;
    }

    public void setList(List<TransList> list) {
        this.list = list;
    }

    public void setWalletId(int walletId) {
        this.walletId = walletId;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Builds a new list without id-0 entries rather than keeping the caller's list. A null
     * argument would throw while iterating.
     */
    public void setSubcategoryStat(List<SubcategoryStats> stats) {
        List<SubcategoryStats> substats = new ArrayList<>();
        for (SubcategoryStats subcategoryStats : stats) {
            if (subcategoryStats.getId() != 0) {
                substats.add(subcategoryStats);
            }
        }
        this.stats = substats;
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        ListTransactionHeaderBinding binding;

        HeaderViewHolder(ListTransactionHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(DailyTrans dailyTrans) {
            Date date = dailyTrans.getDateTime();
            binding.dayLabel.setText(new SimpleDateFormat("dd", Locale.getDefault()).format(date));
            binding.monthLabel.setText(DateUtil.formatDate(date, "MMM yyyy"));
            binding.amountLabel.setText(Helper.getBeautifyAmount(context, symbol, dailyTrans.getAmount()));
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

        public void bind(Trans trans) {
            binding.image1.setVisibility(View.GONE);
            binding.image2.setVisibility(View.GONE);
            binding.image3.setVisibility(View.GONE);
            binding.repeatImage.setVisibility(View.GONE);
            String media = trans.getMedia();
            // The note variant follows mode rather than the amount's sign.
            String note = trans.getNote(context, mode == 1 ? 1 : 0);
            String color = trans.getColor() == null ? "#808080" : trans.getColor();
            String wallet = trans.getWallet();
            int type = trans.getType();
            long amount = trans.getAmount();
            // Only the destination side swaps to the transferred amount. The source side keeps its
            // stored amount unchanged, so its colour follows the stored sign.
            if (type == 2) {
                if (walletId == trans.getTransferWalletId()) {
                    amount = trans.getTransAmount();
                }
            }

            boolean isNegative = 0L > amount;
            // Uses a 24-hour or 12-hour pattern to match the device's clock setting.
            String time = DateUtil.formatDate(trans.getDateTime(), DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm aa");

            if (type == 2) {
                // The detail line becomes the source wallet, the transfer_to text, then the
                // destination wallet name.
                wallet += context.getResources().getString(R.string.transfer_to) + trans.getTransferWallet();
            }

            String amountStr = Helper.getBeautifyAmount(context, symbol, amount);

            ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(color));
            // The transfer arrow is picked by mode, not by the amount's sign.
            binding.imageView.setImageResource(type == 2 ? (mode == 1 ? R.drawable.transfer_out : R.drawable.transfer_in) : DataUtil.getCategoryIcons().get(trans.getIcon()));
            binding.nameLabel.setText(note);
            binding.detailLabel.setText(wallet);
            binding.timeLabel.setText(time);
            binding.amountLabel.setText(amountStr);
            // Negative amounts use the expense colour. Otherwise the colour follows the income
            // preference, where 0 selects income and any other value selects income_green.
            binding.amountLabel.setTextColor(ContextCompat.getColor(context, isNegative ? R.color.expense : PreferencesUtil.getIncomeExpenseColorSettings(context) == 0 ? R.color.income : R.color.income_green));
            binding.repeatImage.setVisibility(trans.isRecurring() ? View.VISIBLE : View.GONE);

            // Debt-linked transactions show up to three of the debt's media paths, and their own
            // media is ignored. Unlinked ones use their own non-blank media the same way.
            if (trans.getDebtTransId() != 0) {
                String debtMedia = trans.getDebtMedia();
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

            // Slot indexes go into the tags so the listener can identify which image was tapped.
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
            // Subtracting the stat rows and the total row yields the index into list.
            listener.onItemSelected(view, getLayoutPosition() - stats.size() - 1);
        }

        @Override
        public boolean onLongClick(View view) {
            // The index passed along excludes the total and stat rows, just as in onClick.
            listener.onItemLongSelected(view, getLayoutPosition() - stats.size() - 1);
            // Returning true consumes the long press, so no click follows on release.
            return true;
        }
    }

    private class OverallViewHolder extends RecyclerView.ViewHolder {

        ListTransactionPieBinding binding;

        OverallViewHolder(ListTransactionPieBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sums only day-header amounts and skips transaction entries. For example, headers of 300
         * and 200 give a total of 500.
         */
        public void bind(List<TransList> list) {
            long amount = 0;
            for (TransList trans : list) {
                if (trans.isDailyHeader()) {
                    amount += trans.getDailyTrans().getAmount();
                }
            }
            binding.expenseLabel.setText(Helper.getBeautifyAmount(context, symbol, amount));
            // With mode 1 the total uses the expense colour. Otherwise it takes the preferred
            // income colour.
            binding.expenseLabel.setTextColor(ContextCompat.getColor(context, mode == 1 ? R.color.expense : PreferencesUtil.getIncomeExpenseColorSettings(context) == 0 ? R.color.income : R.color.income_green));
            binding.expenseTitleLabel.setText(R.string.all);
            // The total row stands for the whole set, so its percentage is fixed at 100.
            binding.percentLabel.setText(Helper.formatPercent(100));
        }
    }

    private class SubcategoryViewHolder extends RecyclerView.ViewHolder {

        ListStatSubcategoryBinding binding;

        public SubcategoryViewHolder(ListStatSubcategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Percent and amount are shown as stored in the stat and are not recomputed from list.
         */
        public void bind(SubcategoryStats stats) {
            binding.percentLabel.setText(Helper.formatPercent(stats.getPercent()));
            binding.amountLabel.setText(Helper.getBeautifyAmount(context, symbol, stats.getAmount()));
            binding.titleLabel.setText(stats.getName());
        }
    }

    /**
     * Positions given to both callbacks are indexes into list, with the total and stat rows
     * already excluded.
     */
    public interface WalletTransactionPieListener {
        void onItemSelected(View view, int position);

        void onItemLongSelected(View view, int position);
    }
}
