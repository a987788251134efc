/*
 * Shows debts in a RecyclerView, one list_debt row per Debt. setList swaps in a new backing list
 * and redraws every row. For each row, onBindViewHolder reads the account currency symbol from
 * shared preferences and builds the name, paid and remaining amounts, and date text. It also tints
 * and fills the progress bar from the debt's color and amounts. A tap on a row goes to the
 * listener given to setListener, with the row's layout position; with no listener set, taps do
 * nothing.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrovex.walletmanager.Model.Debt;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Utility.DateHelper;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.Utility.SharePreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class DebtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Starts empty so getItemCount is 0 until setList is called, and it is public, so callers can
     * read or replace it directly.
     */
    public List<Debt> list = new ArrayList<>();
    Context context;
    LayoutInflater inflater;

    OnItemClickListener listener;

    public DebtAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * only after another notify call.
     */
    public void setList(List<Debt> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<Debt> getList() {
        return list;
    }

    /**
     * The position passed is an index straight into list, as this adapter has no header row.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ProgressBar progressBar;
        TextView nameLabel, dateLabel, leftLabel, payLabel, dueLabel;

        public ViewHolder(View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.progressBar);
            nameLabel = itemView.findViewById(R.id.nameLabel);
            dateLabel = itemView.findViewById(R.id.dateLabel);
            leftLabel = itemView.findViewById(R.id.leftLabel);
            payLabel = itemView.findViewById(R.id.payLabel);
            dueLabel = itemView.findViewById(R.id.dueLabel);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition is read at click time, so it reflects the row's current place even
            // after the list was reset.
            if (listener != null)
                listener.onItemClick(view, getLayoutPosition());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.list_debt, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position){
        ViewHolder viewHolder = (ViewHolder) holder;
        Debt model = list.get(position);
        String currency = SharePreferenceHelper.getAccountSymbol(context);
        String nameLabel, dueLabel, dueDate, finalDueDate, payLabel, leftLabel;
        // The lender is appended in parentheses only when it has non-blank text, e.g. name "Car"
        // with lender "Bank" gives "Car(Bank)", while lender "  " gives just "Car".
        nameLabel = model.getName() + (model.getLender().trim().length() > 0 ? "("+model.getLender() + ")" : "");
        // This holds the debt's color string, not due text; it tints the progress bar below.
        dueLabel = model.getColor();

        dueDate = DateHelper.getFormattedDate(context, model.getDueDate());
        // Status 1 picks the paid_at text; any other status shows the due_date text and a colon,
        // both followed by the formatted due date.
        finalDueDate = model.getStatus() == 1 ? context.getResources().getString(R.string.paid_at) + " " + dueDate :
                context.getResources().getString(R.string.due_date) + ": " + DateHelper.getFormattedDate(context, model.getDueDate());

        payLabel = context.getResources().getString(R.string.pay) + ": " + Helper.getShortenBeautifyAmount(currency, model.getPay());
        // The remaining amount is amount minus pay, e.g. amount 100 and pay 30 show 70 after the
        // currency symbol.
        leftLabel = context.getResources().getString(R.string.left) + ": " + Helper.getShortenBeautifyAmount(currency, model.getAmount() - model.getPay());

        viewHolder.nameLabel.setText(nameLabel);
        viewHolder.payLabel.setText(payLabel);
        viewHolder.leftLabel.setText(leftLabel);
        viewHolder.dueLabel.setText(finalDueDate);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // debt must carry a valid color string such as "#RRGGBB".
        viewHolder.progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(dueLabel)));
        viewHolder.progressBar.setProgress(Helper.getProgressValue(model.getAmount(), model.getPay()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
