/*
 * Shows six premium feature names, one string resource per row, from a fixed array. Each row's
 * root view is a TextView, and binding only sets its text.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.R;

/**
 * The premium screen's list: one row for each feature that premium unlocks.
 */
public class ProAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row order and count come from this array.
     */
    private static final int[] FEATURES = {
            R.string.pro_feature_no_ads,
            R.string.pro_feature_recurring,
            R.string.pro_feature_photos,
            R.string.pro_feature_budget_period,
            R.string.pro_feature_first_day,
            R.string.pro_feature_startup_screen
    };

    Context context;

    public ProAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return FEATURES.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(FEATURES[position]);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract and no fields are
        // needed.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_pro, parent, false)) {
        };
    }
}
