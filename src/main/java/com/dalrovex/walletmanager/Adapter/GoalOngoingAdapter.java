/*
 * Binds ongoing goals to rows with name, expected date, amount left and a progress ring tinted in
 * the goal's color. getSymbol picks the goal's currency symbol and is shared with
 * GoalAchieveAdapter. The owner sets the list and refreshes. A click reports the row position,
 * which the owner resolves through getList.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Model.Goal;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ListGoalBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The ongoing goals: name, goal date, what is left to save and a ring of the saved share.
 */
public class GoalOngoingAdapter extends RecyclerView.Adapter<GoalOngoingAdapter.ViewHolder> {

    private final Context context;
    private List<Goal> list = new ArrayList<>();
    private GoalOngoingListener listener;

    public GoalOngoingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the held list, so listener positions index into it directly.
     */
    public List<Goal> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListGoalBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    /**
     * Replaces the rows without notifying; the caller refreshes.
     */
    public void setList(List<Goal> list) {
        this.list = list;
    }

    public void setListener(GoalOngoingListener listener) {
        this.listener = listener;
    }

    /**
     * The symbol of a goal's own currency, or the account's when it has none.
     */
    static String getSymbol(Context context, Goal goal) {
        // Null or empty currency falls back to the account's symbol from preferences.
        if (goal.getCurrency() == null || goal.getCurrency().isEmpty()) return PreferencesUtil.getAccountSymbol(context);
        // The symbol is found at the same index as the code, so the code and symbol lists must
        // share one order and the code must be in the list.
        return DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(goal.getCurrency()));
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListGoalBinding binding;

        ViewHolder(ListGoalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Goal goal) {
            String symbol = getSymbol(context, goal);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            int color = Color.parseColor(goal.getColor());

            binding.nameLabel.setText(goal.getName());
            binding.dateLabel.setText(goal.getExpectDate() == null ? "" : DateUtil.getFormattedDate(goal.getExpectDate()));
            // Savings above the goal are clamped: amount 1000 with saved 1200 gives 1000 - 1200 =
            // -200, shown as 0.
            binding.remainingLabel.setText(context.getString(R.string.remain_amount, Helper.getBeautifyAmount(context, symbol, Math.max(0, goal.getAmount() - goal.getSaved()))));
            // The goal color tints both the ring's text and its finished stroke.
            binding.progressBar.setTextColor(color);
            binding.progressBar.setFinishedStrokeColor(color);
            binding.progressBar.setProgress(Helper.getProgressValue(goal.getAmount(), goal.getSaved()));
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) listener.onItemSelected(getLayoutPosition());
        }
    }

    public interface GoalOngoingListener {
        void onItemSelected(int position);
    }
}
