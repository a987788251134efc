package com.dalrovex.walletmanager.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Model.Budget;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.BudgetDateUtil;
import com.dalrovex.walletmanager.Util.BudgetUtil;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ListBudgetBinding;
import com.dalrovex.walletmanager.databinding.ListBudgetHeaderBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The budgets of one period (a period spinner position, 0 weekly to 3 yearly) with what each has
 * spent and has left in its current period. Position 0 is the header that names the period and
 * totals the budgets; the budgets follow, so click positions are list indexes plus one and the
 * listener gets the list index.
 */
public class BudgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<Budget> list = new ArrayList<>();
    int mode = 1;
    OnItemClickListener listener;

    public BudgetAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    public List<Budget> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) ((HeaderHolder) holder).bind();
        else ((BudgetHolder) holder).bind(list.get(position - 1));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0)
            return new HeaderHolder(ListBudgetHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        return new BudgetHolder(ListBudgetBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<Budget> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The period spinner position the header names.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        /**
         * The header was tapped, to choose another period.
         */
        default void onPeriodClick(View view) {
        }
    }

    private class HeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListBudgetHeaderBinding binding;

        HeaderHolder(ListBudgetHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind() {
            String symbol = PreferencesUtil.getAccountSymbol(context);
            long amount = 0, spent = 0;
            for (Budget budget : list) {
                amount += budget.getAmount();
                spent += budget.getSpent();
            }
            binding.titleLabel.setText(DataUtil.getPeriodList(context).get(mode));
            binding.dateLabel.setText(DateUtil.getFormattedDate(context, new Date(), BudgetUtil.getBudgetModeFromSpinner(mode)));
            binding.totalLabel.setText(context.getString(R.string.amount_of_amount,
                    Helper.getBeautifyAmount(context, symbol, spent), Helper.getBeautifyAmount(context, symbol, amount)));
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) listener.onPeriodClick(view);
        }
    }

    private class BudgetHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListBudgetBinding binding;

        BudgetHolder(ListBudgetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Budget budget) {
            String symbol = PreferencesUtil.getAccountSymbol(context);
            long left = budget.getAmount() - budget.getSpent();
            Date now = new Date();
            Date start = BudgetDateUtil.getStartDate(now, budget.getDate(), budget.getPeriod());
            Date end = BudgetDateUtil.getEndDate(now, budget.getDate(), budget.getPeriod());

            binding.nameLabel.setText(budget.getName());
            // The end is the start of the next period, so the last day is the one before it.
            binding.dateLabel.setText(DateUtil.getFormattedCustomDate(start, DateUtil.incrementDate(end, 0, -1)));
            binding.percentLabel.setText(Helper.getProgressDoubleValue(budget.getAmount(), budget.getSpent()));
            binding.progressBar.setColor(Color.parseColor(budget.getColor()));
            binding.progressBar.setMaxValue(budget.getAmount());
            binding.progressBar.setSpentValue(budget.getSpent());
            binding.spentTitleLabel.setText(R.string.spent);
            binding.spentLabel.setText(Helper.getBeautifyAmount(context, symbol, budget.getSpent()));
            binding.remainTitleLabel.setText(left < 0 ? R.string.overspent : R.string.left);
            binding.remainLabel.setText(Helper.getBeautifyAmount(context, symbol, Math.abs(left)));
            binding.remainLabel.setTextColor(left < 0 ? context.getResources().getColor(R.color.expense) : Helper.getAttributeColor(context, R.attr.colorTextPrimary));
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) listener.onItemClick(view, getLayoutPosition() - 1);
        }
    }
}
