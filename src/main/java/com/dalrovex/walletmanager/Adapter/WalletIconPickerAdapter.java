/*
 * Shows the selectable wallet icons from DataUtil's picker list and highlights the entry equal to
 * the current icon, using the current colour. A tap reports the tapped icon value to the listener.
 * The adapter does not change its own selection, so the caller must call setIcon and refresh the
 * adapter to move the highlight.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ListIconBinding;

import java.util.List;

public class WalletIconPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Fetched once, when the adapter is constructed.
     */
    List<Integer> iconList = DataUtil.getWalletPickerList();

    /**
     * The selected icon value; it defaults to 0 until setIcon is called.
     */
    int icon;
    /**
     * Used only as the background of the selected entry, so it must be a string that
     * Color.parseColor accepts.
     */
    String color = "#000000";
    WalletIconPickerListener listener;

    public WalletIconPickerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return iconList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListIconBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setListener(WalletIconPickerListener listener) {
        this.listener = listener;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        ListIconBinding binding;

        ViewHolder(@NonNull ListIconBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            int icon = iconList.get(position);

            binding.imageView.setImageResource(DataUtil.getWalletIcon(icon));

            // The selected entry gets the wallet colour with a light glyph. Every other entry uses
            // the theme's secondary background and primary text colours.
            ViewUtil.setBackgroundTint(binding.wrapper, WalletIconPickerAdapter.this.icon == icon ? Color.parseColor(color) : Helper.getAttributeColor(context, R.attr.colorBackgroundSecondary));
            binding.imageView.setColorFilter(WalletIconPickerAdapter.this.icon == icon ? Color.parseColor("#F8F8F8") : Helper.getAttributeColor(context, R.attr.colorTextPrimary), PorterDuff.Mode.SRC_IN);

            binding.wrapper.setOnClickListener(v -> {
                // Reports the icon value, not the position.
                if (listener != null) listener.onItemSelected(icon);
            });
        }
    }

    public interface WalletIconPickerListener {
        void onItemSelected(int icon);
    }
}
