/*
 * Shows a fixed list of seven date modes from two parallel resource arrays and ticks the row whose
 * position equals the stored mode. The owner sets the mode and a listener; setMode does not
 * notify, so the caller refreshes. A click passes the row's layout position to the listener, which
 * is the mode the user picked.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ListDateModeBinding;

/**
 * The date modes a statistic screen offers, one row per mode; a row's position is its mode (0
 * daily, 1 weekly, 2 monthly, 3 quarterly, 4 yearly, 5 all, 6 custom). The current mode is ticked.
 */
public class DateModeAdapter extends RecyclerView.Adapter<DateModeAdapter.ViewHolder> {
    /**
     * titles and icons are indexed together by mode. The count comes from titles, so icons needs
     * at least as many entries.
     */
    private final int[] titles = {R.string.daily, R.string.weekly, R.string.monthly, R.string.quarterly, R.string.yearly, R.string.all, R.string.custom};
    private final int[] icons = {R.drawable.date_daily, R.drawable.date_weekly, R.drawable.date_monthly, R.drawable.date_quarterly, R.drawable.date_yearly, R.drawable.date_all, R.drawable.edit};
    private final Context context;
    private OnItemClickListener listener;
    /**
     * Starts at 0; a value outside 0..6 leaves every row unticked.
     */
    private int mode;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public DateModeAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListDateModeBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.imageView.setImageResource(icons[position]);
        holder.binding.textView.setText(titles[position]);
        boolean checked = position == mode;
        // The unchecked background is read from the theme attribute uncheckBackground, so it
        // follows the current theme; the checked one is a fixed drawable.
        holder.binding.doneWrapper.setBackground(checked ? ContextCompat.getDrawable(context, R.drawable.background_box_checked)
                : ContextCompat.getDrawable(context, Helper.getAttributeDrawable(context, R.attr.uncheckBackground)));
        holder.binding.doneImage.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListDateModeBinding binding;

        ViewHolder(ListDateModeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once at creation; the position is read at click time, so recycling needs no new
            // listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The layout position equals the mode index, because rows are never moved or removed.
            if (listener != null) listener.onItemClick(v, getLayoutPosition());
        }
    }
}
