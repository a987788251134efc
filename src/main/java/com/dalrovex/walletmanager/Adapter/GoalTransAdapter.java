/*
 * Shows one savings goal and its deposit and withdrawal transactions in a RecyclerView: position 0
 * is a header and each later position p shows list entry p - 1. setGoalEntity supplies the
 * header's name, saved and remaining amounts and color, and setList supplies the transactions;
 * each setter redraws everything. Rows are filled only while goalEntity is non-null, so the
 * setters may come in either order. Until then, views keep their inflated or last-bound content.
 * Only transaction rows react to taps, and they report a position that counts the header.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrovex.walletmanager.Database.Entity.GoalEntity;
import com.dalrovex.walletmanager.Database.Entity.GoalTransEntity;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Utility.DateHelper;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.Utility.SharePreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class GoalTransAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Starts empty, so before setList the adapter still has one item, the header.
     */
    List<GoalTransEntity> list = new ArrayList<>();
    Context context;
    LayoutInflater inflater;

    /**
     * Supplies the header text and the color drawn on every transaction row.
     */
    private GoalEntity goalEntity;

    OnItemClickListener listener;

    public GoalTransAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setGoalEntity(GoalEntity goalEntity) {
        this.goalEntity = goalEntity;
        notifyDataSetChanged();
    }

    public List<GoalTransEntity> getList() {
        return list;
    }


    public void setList(List<GoalTransEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener{
        /**
         * The position includes the header row, so a tap on the first transaction reports 1 and
         * the listener must subtract 1 to index list.
         */
        void OnItemClick(View view, int position);
    }

    /**
     * Has no click listener, so taps on the header never reach OnItemClickListener.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder{
        TextView nameLabel, totalLabel, progressLabel;
        ProgressBar progressBar;

        HeaderHolder(View itemView) {
            super(itemView);

            nameLabel = itemView.findViewById(R.id.nameLabel);
            totalLabel = itemView.findViewById(R.id.totalLabel);
            progressBar = itemView.findViewById(R.id.progressBar);
            progressLabel = itemView.findViewById(R.id.progressLabel);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView nameLabel, amountLabel, detailLabel;
        View colorView;

        public ViewHolder(View itemView) {
            super(itemView);

            nameLabel = itemView.findViewById(R.id.nameLabel);
            amountLabel = itemView.findViewById(R.id.amountLabel);
            detailLabel = itemView.findViewById(R.id.detailLabel);
            colorView = itemView.findViewById(R.id.colorView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null)
                listener.OnItemClick(view, getLayoutPosition());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        // View type 0 comes from getItemViewType only for position 0, so exactly one header is
        // inflated.
        if (viewType == 0)
            return new GoalTransAdapter.HeaderHolder(inflater.inflate(R.layout.list_trans_header, parent, false));
        return new GoalTransAdapter.ViewHolder(inflater.inflate(R.layout.list_trans, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0){
            HeaderHolder headerHolder = (HeaderHolder) holder;
            if (goalEntity != null){
                String currency = SharePreferenceHelper.getAccountSymbol(context);
                String amountLabel, leftLabel;
                // Full amounts are used here rather than the shortened form used in the debt
                // screens. The remainder is amount minus saved, e.g. amount 500 and saved 200 show
                // 300.
                amountLabel = context.getResources().getString(R.string.saved) + ": "  + Helper.getBeautifyAmount(currency, goalEntity.getSaved());
                leftLabel = context.getResources().getString(R.string.remain) + ": "  + Helper.getBeautifyAmount(currency, goalEntity.getAmount() - goalEntity.getSaved());

                headerHolder.nameLabel.setText(goalEntity.getName());
                headerHolder.progressLabel.setText(amountLabel);
                headerHolder.totalLabel.setText(leftLabel);
                // Color.parseColor throws for an unparseable string, so the goal's color must be a
                // valid color string.
                headerHolder.progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(goalEntity.getColor())));
                headerHolder.progressBar.setProgress(Helper.getProgressValue(goalEntity.getAmount(), goalEntity.getSaved()));
            }
        }else{
            ViewHolder viewHolder = (ViewHolder) holder;
            // Shift by one to skip the header: position 1 reads list index 0.
            GoalTransEntity model = list.get(position - 1);
            if (goalEntity != null) {
                String currency = SharePreferenceHelper.getAccountSymbol(context);
                String nameLabel, amountLabel, detailLabel, colorLabel;
                colorLabel = goalEntity.getColor();
                // type 14 is a deposit, anything else a withdrawal
                nameLabel = model.getType() == 14 ? context.getResources().getString(R.string.deposit) : context.getResources().getString(R.string.withdraw);
                // Non-deposit amounts are negated for display, e.g. a withdrawal stored as 50 is
                // shown as -50. This assumes stored amounts are positive for both types.
                amountLabel = Helper.getBeautifyAmount(currency, model.getType() == 14 ? model.getAmount() : -model.getAmount());
                detailLabel = DateHelper.getFormattedDateTime(context, model.getDateTime());

                viewHolder.colorView.getBackground().setColorFilter(Color.parseColor(colorLabel), PorterDuff.Mode.SRC_OVER);
                viewHolder.nameLabel.setText(nameLabel);
                viewHolder.amountLabel.setText(amountLabel);
                // The same type 14 test picks the income color for deposits and the expense color
                // for everything else.
                viewHolder.amountLabel.setTextColor(model.getType() == 14 ? context.getResources().getColor(R.color.income) : context.getResources().getColor(R.color.expense));
                viewHolder.detailLabel.setText(detailLabel);

                // Picks the rounded box shape from the row's place in the group. With 3
                // transactions, position 1 gets the top shape, 2 the middle and 3 (equal to
                // list.size()) the bottom. A single transaction gets the full box.
                if (list.size() == 1)
                    viewHolder.itemView.setBackground(context.getDrawable(R.drawable.background_full_box));
                else if (position - 1 == 0)
                    viewHolder.itemView.setBackground(context.getDrawable(R.drawable.background_top_box));
                else if (position == list.size())
                    viewHolder.itemView.setBackground(context.getDrawable(R.drawable.background_bottom_box));
                else
                    viewHolder.itemView.setBackground(context.getDrawable(R.drawable.background_medium_box));
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the header, so an empty transaction list still shows the goal header.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0)
            return 0;
        return 1;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
