/*
 * Shows a category breakdown as a RecyclerView whose first row is a pie chart and whose other rows
 * are per-category details. The caller sets the list, type, symbol and listener and then notifies
 * the adapter itself, because none of the setters refresh any rows. Binding reads the fields at
 * bind time, so values set before the notify apply to every row drawn after it. The chart holder
 * and the row holders read the same list and type, which keeps the slices and the rows in step.
 * Row clicks go back to the listener with the adapter position.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Model.Stats;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.Widget.CustomPieChartRenderer;
import com.dalrovex.walletmanager.databinding.ListStatisticPieEmptyBinding;
import com.dalrovex.walletmanager.databinding.ListStatisticPieHeaderBinding;
import com.dalrovex.walletmanager.databinding.ListStatisticPieItemBinding;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The category pie of a period: position 0 is the chart, then one row per category with its
 * share, total and number of records (position p shows list index p - 1), or an empty row.
 */
public class StatisticPieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Starts empty so getItemCount and binding work before setList is ever called.
     */
    private List<Stats> list = new ArrayList<>();
    private StatisticPieListener listener;
    // 0 income, 1 expense: the colour of the totals and the direction of a transfer slice.
    private int type = 1;
    private String symbol;

    public interface StatisticPieListener {
        void onItemSelected(int position);
    }

    public StatisticPieAdapter(Context context) {
        this.context = context;
    }

    public List<Stats> getList() {
        return list;
    }

    /**
     * Keeps the list itself; the caller notifies the adapter.
     */
    public void setList(List<Stats> list) {
        // Later changes the caller makes to this list show up at the next bind, so they need a
        // notify as well.
        this.list = list;
    }

    public void setListener(StatisticPieListener listener) {
        this.listener = listener;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The currency symbol of the totals; without one the account's symbol is used.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    private String getSymbol() {
        // With no symbol set, the account symbol is read from preferences on every row bind.
        return symbol == null ? PreferencesUtil.getAccountSymbol(context) : symbol;
    }

    @Override
    public int getItemCount() {
        // One extra row for the chart, plus one more for the empty row when there are no
        // categories. For example, three categories give 4 rows, and none give 2.
        return list.size() + (list.isEmpty() ? 2 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // 0 the chart, 1 a category, 2 the empty row.
        if (position == 0) return 0;
        // With an empty list only position 1 exists past the chart, and that row is the empty row.
        return list.isEmpty() ? 2 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 0) return new HeaderViewHolder(ListStatisticPieHeaderBinding.inflate(inflater, parent, false));
        if (viewType == 1) return new ItemViewHolder(ListStatisticPieItemBinding.inflate(inflater, parent, false));
        // The empty row has nothing to bind, so it gets a plain anonymous holder, which
        // onBindViewHolder passes over.
        return new RecyclerView.ViewHolder(ListStatisticPieEmptyBinding.inflate(inflater, parent, false).getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, so the empty-row holder matches neither branch.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind();
        } else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(list.get(position - 1));
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        ListStatisticPieHeaderBinding binding;

        HeaderViewHolder(ListStatisticPieHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            PieChart chart = binding.pieChart;
            // Chart settings are applied once per holder; bind() only replaces the data, so a
            // rebound holder keeps its renderer and its settings.
            chart.setRenderer(new CustomPieChartRenderer(context, chart, chart.getAnimator(), chart.getViewPortHandler()));
            chart.getDescription().setEnabled(false);
            chart.getLegend().setEnabled(false);
            chart.setTouchEnabled(false);
            chart.setDrawHoleEnabled(true);
            chart.setHoleRadius(60f);
        }

        /**
         * One slice per category, sized by its share and drawn in its colour.
         */
        void bind() {
            List<PieEntry> entries = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();
            for (Stats stats : list) {
                // The chart sizes each slice by its value against the sum of all values, and the
                // category name is the slice label.
                entries.add(new PieEntry((float) stats.getPercent(), stats.getName(context, type)));
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                colors.add(Color.parseColor(stats.getColor()));
            }
            PieDataSet dataSet = new PieDataSet(entries, "");
            if (!colors.isEmpty()) dataSet.setColors(colors);
            dataSet.setSliceSpace(Helper.convertDpToPixel(context, 2f));
            dataSet.setValueLineColor(Helper.getAttributeColor(context, R.attr.colorTextPrimary));
            dataSet.setUsingSliceColorAsValueLineColor(true);
            dataSet.setDrawValues(false);
            // Null data leaves the chart in its no-data state instead of drawing an empty ring.
            binding.pieChart.setData(list.isEmpty() ? null : new PieData(dataSet));
            binding.pieChart.invalidate();
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListStatisticPieItemBinding binding;

        ItemViewHolder(ListStatisticPieItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the wrapper view reacts to taps.
            binding.wrapper.setOnClickListener(this);
        }

        void bind(Stats stats) {
            ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(stats.getColor()));
            // The transfer slice of a wallet's pie (id 0) has no category icon.
            binding.imageView.setImageResource(stats.getId() == 0 ? (type == 1 ? R.drawable.transfer_out : R.drawable.transfer_in)
                    : DataUtil.getCategoryIcons().get(stats.getIcon()));
            binding.nameLabel.setText(stats.getName(context, type));
            binding.detailLabel.setText(Helper.formatPercent(stats.getPercent()));
            // A count of exactly 1 (or 0) uses the singular string, and 2 or more the plural.
            binding.transLabel.setText(context.getString(stats.getTrans() > 1 ? R.string.total_transactions : R.string.total_transaction, stats.getTrans()));
            binding.amountLabel.setText(Helper.getBeautifyAmount(context, getSymbol(), stats.getAmount()));
            // Expense totals always use the expense colour; income totals use one of two colours,
            // picked by the income/expense colour setting (0 gives the default income colour).
            binding.amountLabel.setTextColor(ContextCompat.getColor(context, type == 1 ? R.color.expense
                    : PreferencesUtil.getIncomeExpenseColorSettings(context) == 0 ? R.color.income : R.color.income_green));
        }

        @Override
        public void onClick(View v) {
            // The layout position counts the chart row, so the listener receives p and the
            // category is list index p - 1.
            if (listener != null) listener.onItemSelected(getLayoutPosition());
        }
    }
}
