/*
 * Binds achieved goals to rows showing name, formatted goal amount and achieve date. The currency
 * symbol comes from GoalOngoingAdapter.getSymbol, so both goal lists format amounts the same way.
 * The owner replaces the list and refreshes it. A click reports the row's position to the
 * listener, which maps it back into the list from getList.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Model.Goal;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ListGoalAchieveBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The achieved goals: name, goal amount and the day it was achieved.
 */
public class GoalAchieveAdapter extends RecyclerView.Adapter<GoalAchieveAdapter.ViewHolder> {

    private final Context context;
    /**
     * Starts empty, so the adapter shows no rows before setList.
     */
    private List<Goal> list = new ArrayList<>();
    private GoalAchieveListener listener;

    public GoalAchieveAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the held list itself, so a position from the listener indexes straight into it.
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
        return new ViewHolder(ListGoalAchieveBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    /**
     * Replaces the rows without notifying; the caller refreshes.
     */
    public void setList(List<Goal> list) {
        this.list = list;
    }

    public void setListener(GoalAchieveListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListGoalAchieveBinding binding;

        ViewHolder(ListGoalAchieveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Goal goal) {
            binding.nameLabel.setText(goal.getName());
            binding.goalLabel.setText(Helper.getBeautifyAmount(context, GoalOngoingAdapter.getSymbol(context, goal), goal.getAmount()));
            // A goal with no achieve date gets an empty label instead of a prefix with no date.
            binding.achieveDateLabel.setText(goal.getAchieveDate() == null ? ""
                    : context.getString(R.string.achieve_date) + " " + DateUtil.getFormattedDate(goal.getAchieveDate()));
            // Set on each bind; onClick reads the position when the click happens.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A null listener turns clicks into no-ops.
            if (listener != null) listener.onItemSelected(getLayoutPosition());
        }
    }

    public interface GoalAchieveListener {
        void onItemSelected(int position);
    }
}
