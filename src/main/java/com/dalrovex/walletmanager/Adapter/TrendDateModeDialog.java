/*
 * RecyclerView adapter for a list of four fixed period choices: weekly, monthly, quarterly and
 * yearly, each with an icon. The row that matches the current mode gets a checked background and a
 * visible done image, and every other row gets the theme's unchecked background. Callers set the
 * mode as 1..4 with setMode and must then call notifyDataSetChanged to redraw the rows. Row clicks
 * go to the listener set by setListener, which receives the clicked row's layout position.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Utility.Helper;

public class TrendDateModeDialog extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts outside 1..4, so until setMode is called, getPositionMode falls through to row 0 and
     * weekly shows as checked.
     */
    private int mode = 6;
    private LayoutInflater inflater;
    private DateModeAdapter.OnItemClickListener listener;
    /**
     * Parallel arrays indexed by adapter position, so both must stay in the same order and have as
     * many entries as getItemCount returns.
     */
    int[] dateTitles = {R.string.weekly, R.string.monthly, R.string.quarterly, R.string.yearly};
    int[] iconIds = {R.drawable.weekly, R.drawable.monthly, R.drawable.quarterly, R.drawable.yearly};
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView;
        ImageView done, imageView;
        ConstraintLayout doneWrapper;

        ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            done = itemView.findViewById(R.id.doneImage);
            doneWrapper = itemView.findViewById(R.id.doneWrapper);
            imageView = itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(this);
        }

        public void onClick(View v) {
            if (TrendDateModeDialog.this.listener != null) {
                // The listener gets the row index (0..3), not the mode value, so the receiver has
                // to map it back to a mode.
                TrendDateModeDialog.this.listener.onItemClick(v, getLayoutPosition());
            }
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public DateModeAdapter.OnItemClickListener getListener() {
        return this.listener;
    }

    public TrendDateModeDialog(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this.inflater.inflate(R.layout.list_date_mode, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrendDateModeDialog.ViewHolder viewholder = (TrendDateModeDialog.ViewHolder) holder;
        viewholder.imageView.setImageResource(iconIds[position]);
        viewholder.textView.setText(dateTitles[position]);

        // Compares list positions, not modes; for example, mode 3 (quarterly) highlights row 2.
        if (position == getPositionMode()) {
            viewholder.doneWrapper.setBackground(context.getResources().getDrawable(R.drawable.background_box_checked));
            viewholder.done.setVisibility(View.VISIBLE);
        } else {
            // The unchecked background comes from a theme attribute resolved through Helper, so it
            // follows the current theme.
            viewholder.doneWrapper.setBackground(ContextCompat.getDrawable(context, Helper.getAttributeDrawable(context, R.attr.uncheckBackground)));
            viewholder.done.setVisibility(View.GONE);
        }
    }

    // Maps the date mode (1 weekly .. 4 yearly) to its list position
    private int getPositionMode() {
        if (mode == 1) {
            return 0;
        } else if (mode == 2) {
            return 1;
        } else if (mode == 3) {
            return 2;
        } else if (mode == 4) {
            return 3;
        } else {
            // Any other value, such as the default 6 or 0, highlights row 0 rather than leaving
            // every row unchecked.
            return 0;
        }
    }

    public void setListener(DateModeAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public int getItemCount() {
        // Fixed count that must match the length of dateTitles and iconIds, or onBindViewHolder
        // would index past the arrays.
        return 4;
    }
}
