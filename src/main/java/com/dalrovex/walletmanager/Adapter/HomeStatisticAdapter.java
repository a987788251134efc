/*
 * Fills a fixed five-row statistic list from values the owner sets, with null amounts and a null
 * summary shown as zero. Row 3's view type depends on whether the pie list is empty, so a change
 * between empty and filled makes RecyclerView build the other holder when the row is rebound. Both
 * navigation rows share MoreHolder and tell apart by position. Clicks report that position to the
 * listener.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Model.CalendarSummary;
import com.dalrovex.walletmanager.Model.Stats;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ListStatisticBalanceBinding;
import com.dalrovex.walletmanager.databinding.ListStatisticMoreBinding;
import com.dalrovex.walletmanager.databinding.ListStatisticOverviewBinding;
import com.dalrovex.walletmanager.databinding.ListStatisticPieBinding;
import com.dalrovex.walletmanager.databinding.ListStatisticPieEmptyBinding;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The home statistic list, in fixed rows: 0 the balances at the period's start and end, 1 its
 * income, expense and net, 2 a row on to the period overview, 3 the expense categories' pie with
 * the five largest shares (or an empty row), 4 a row on to the category statistic. The fragment
 * opens the screens of rows 2 and 4.
 */
public class HomeStatisticAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int BALANCE = 0, OVERVIEW = 1, MORE = 2, PIE = 3, PIE_EMPTY = 4;
    private final Context context;
    /**
     * Boxed so an unset balance stays null, which amount shows as zero.
     */
    private Long openingBalance, endingBalance;
    private CalendarSummary overviewSummary;
    private List<Stats> pieStatsList = new ArrayList<>();
    private OnItemClickListener listener;

    public HomeStatisticAdapter(Context context) {
        this.context = context;
    }

    private String amount(Long amount) {
        // Every amount uses the account symbol from preferences.
        return Helper.getBeautifyAmount(context, PreferencesUtil.getAccountSymbol(context), amount == null ? 0 : amount);
    }

    @Override
    public int getItemCount() {
        // Always five rows, whatever data is set.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return BALANCE;
        if (position == 1) return OVERVIEW;
        // Positions 2 and 4 fall through to MORE.
        if (position == 3) return pieStatsList.isEmpty() ? PIE_EMPTY : PIE;
        return MORE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BalanceHolder) {
            ListStatisticBalanceBinding binding = ((BalanceHolder) holder).binding;
            binding.openingLabel.setText(amount(openingBalance));
            binding.endingLabel.setText(amount(endingBalance));
        } else if (holder instanceof OverviewHolder) {
            ListStatisticOverviewBinding binding = ((OverviewHolder) holder).binding;
            // A missing summary is shown as a zero income and zero expense summary.
            CalendarSummary summary = overviewSummary == null ? new CalendarSummary(0, 0) : overviewSummary;
            binding.incomeLabel.setText(amount(summary.getIncome()));
            binding.expenseLabel.setText(amount(summary.getExpense()));
            binding.netLabel.setText(amount(summary.getNetIncome()));
        } else if (holder instanceof MoreHolder) {
            ((MoreHolder) holder).binding.moreLabel.setText(position == 2 ? R.string.overview : R.string.structure);
        } else if (holder instanceof PieHolder) {
            ((PieHolder) holder).bind();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case BALANCE:
                return new BalanceHolder(ListStatisticBalanceBinding.inflate(inflater, parent, false));
            case OVERVIEW:
                return new OverviewHolder(ListStatisticOverviewBinding.inflate(inflater, parent, false));
            case PIE:
                return new PieHolder(ListStatisticPieBinding.inflate(inflater, parent, false));
            case PIE_EMPTY:
                // An anonymous holder because RecyclerView.ViewHolder is abstract; this row binds
                // nothing.
                return new RecyclerView.ViewHolder(ListStatisticPieEmptyBinding.inflate(inflater, parent, false).getRoot()) {};
            default:
                return new MoreHolder(ListStatisticMoreBinding.inflate(inflater, parent, false));
        }
    }

    public void setBalance(Long openingBalance, Long endingBalance) {
        this.openingBalance = openingBalance;
        this.endingBalance = endingBalance;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOverviewSummary(CalendarSummary overviewSummary) {
        this.overviewSummary = overviewSummary;
    }

    public void setPieStatsList(List<Stats> pieStatsList) {
        this.pieStatsList = pieStatsList;
    }

    public interface OnItemClickListener {
        void OnItemClick(View v, int position);
    }

    private static class BalanceHolder extends RecyclerView.ViewHolder {
        ListStatisticBalanceBinding binding;

        BalanceHolder(ListStatisticBalanceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class OverviewHolder extends RecyclerView.ViewHolder {
        ListStatisticOverviewBinding binding;

        OverviewHolder(ListStatisticOverviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class MoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListStatisticMoreBinding binding;

        MoreHolder(ListStatisticMoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports 2 or 4, so the owner can tell which screen to open.
            if (listener != null) listener.OnItemClick(view, getBindingAdapterPosition());
        }
    }

    private class PieHolder extends RecyclerView.ViewHolder {
        ListStatisticPieBinding binding;

        PieHolder(ListStatisticPieBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind() {
            List<PieEntry> entries = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();
            // Every entry goes into the pie; only the first five also get legend rows.
            for (Stats stats : pieStatsList) {
                entries.add(new PieEntry((float) stats.getPercent(), stats.getName(context)));
                colors.add(Color.parseColor(stats.getColor()));
            }
            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setColors(colors);
            // No value text on the slices; the legend rows show the percents.
            dataSet.setDrawValues(false);
            binding.pieChart.setData(new PieData(dataSet));
            // Tells the chart its data changed, so it draws the new data set.
            binding.pieChart.notifyDataSetChanged();

            View[] rows = {binding.pieStat1, binding.pieStat2, binding.pieStat3, binding.pieStat4, binding.pieStat5};
            View[] colorViews = {binding.pieStatView1, binding.pieStatView2, binding.pieStatView3, binding.pieStatView4, binding.pieStatView5};
            TextView[] names = {binding.pieStatLabel1, binding.pieStatLabel2, binding.pieStatLabel3, binding.pieStatLabel4, binding.pieStatLabel5};
            TextView[] percents = {binding.pieStatPercentLabel1, binding.pieStatPercentLabel2, binding.pieStatPercentLabel3, binding.pieStatPercentLabel4, binding.pieStatPercentLabel5};
            // Legend rows beyond the list size are hidden, so two stats show rows 1 and 2 and hide
            // rows 3 to 5. They follow the list's own order.
            for (int i = 0; i < rows.length; i++) {
                rows[i].setVisibility(i < pieStatsList.size() ? View.VISIBLE : View.GONE);
                if (i < pieStatsList.size()) {
                    Stats stats = pieStatsList.get(i);
                    colorViews[i].setBackgroundColor(Color.parseColor(stats.getColor()));
                    names[i].setText(stats.getName(context));
                    percents[i].setText(Helper.formatPercent(stats.getPercent()));
                }
            }
        }
    }
}
