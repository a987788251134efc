/*
 * Shows one debt and its payoff transactions in a RecyclerView: position 0 is a header row, and
 * each later position p shows list entry p - 1. setDebtEntity supplies the header's name, amounts
 * and color, and setList supplies the transactions; each setter redraws everything. Both kinds of
 * row are filled only while debtEntity is non-null. Until it is set, views keep their inflated or
 * last-bound content, so the two setters may be called in either order. Only transaction rows
 * react to taps, and they report a position that counts the header.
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

import com.dalrovex.walletmanager.Database.Entity.DebtEntity;
import com.dalrovex.walletmanager.Database.Entity.DebtTransEntity;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Utility.DateHelper;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.Utility.SharePreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class DebtTransAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Starts empty, so before setList the adapter still has one item, the header.
     */
    List<DebtTransEntity> list = new ArrayList<>();
    Context context;
    LayoutInflater inflater;

    /**
     * Supplies the header text and the color used by every transaction row, not only the header.
     */
    private DebtEntity debtEntity;

    OnItemClickListener listener;

    public DebtTransAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setDebtEntity(DebtEntity debtEntity) {
        this.debtEntity = debtEntity;
        notifyDataSetChanged();
    }

    public List<DebtTransEntity> getList() {
        return list;
    }


    public void setList(List<DebtTransEntity> list) {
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
            return new HeaderHolder(inflater.inflate(R.layout.list_trans_header, parent, false));
        return new ViewHolder(inflater.inflate(R.layout.list_trans, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0){
            HeaderHolder headerHolder = (HeaderHolder) holder;
            if (debtEntity != null){
                String currency = SharePreferenceHelper.getAccountSymbol(context);
                String amountLabel, leftLabel;
                // The pay amount goes to progressLabel and the remaining amount (amount minus pay)
                // goes to totalLabel.
                amountLabel = context.getResources().getString(R.string.pay) + ": "  +Helper.getShortenBeautifyAmount(currency, debtEntity.getPay());
                leftLabel = context.getResources().getString(R.string.left) + ": "  +Helper.getShortenBeautifyAmount(currency, debtEntity.getAmount() - debtEntity.getPay());

                headerHolder.nameLabel.setText(debtEntity.getName());
                headerHolder.progressLabel.setText(amountLabel);
                headerHolder.totalLabel.setText(leftLabel);
                // Color.parseColor throws for an unparseable string, so the debt's color must be a
                // valid color string.
                headerHolder.progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(debtEntity.getColor())));
                headerHolder.progressBar.setProgress(Helper.getProgressValue(debtEntity.getAmount(), debtEntity.getPay()));
            }
        }else{
            ViewHolder viewHolder = (ViewHolder) holder;
            // Shift by one to skip the header: position 1 reads list index 0.
            DebtTransEntity model = list.get(position - 1);
            if (debtEntity != null) {
                String currency = SharePreferenceHelper.getAccountSymbol(context);
                String nameLabel, amountLabel, detailLabel, colorLabel;
                colorLabel = debtEntity.getColor();
                // Every row is labelled as a payoff, whatever the transaction holds.
                nameLabel = context.getResources().getString(R.string.payoff);
                amountLabel = Helper.getShortenBeautifyAmount(currency, model.getAmount());
                detailLabel = DateHelper.getFormattedDateTime(context, model.getDateTime());

                viewHolder.colorView.getBackground().setColorFilter(Color.parseColor(colorLabel), PorterDuff.Mode.SRC_OVER);
                viewHolder.nameLabel.setText(nameLabel);
                viewHolder.amountLabel.setText(amountLabel);
                // Payoff amounts are always drawn in the income color.
                viewHolder.amountLabel.setTextColor(context.getResources().getColor(R.color.income));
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
        // One extra item for the header, so an empty transaction list still shows the debt header.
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
