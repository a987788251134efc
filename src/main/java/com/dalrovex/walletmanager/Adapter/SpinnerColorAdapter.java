/*
 * ArrayAdapter builds each spinner and drop-down view from the given layout and text view id, and
 * paint then fills that view's colour swatch with the item's colour.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.dalrovex.walletmanager.databinding.ListDropDownColorBinding;

import java.util.List;

/**
 * A spinner of colours ("#RRGGBB"), each row a swatch of its colour beside its code. The row layout
 * is list_drop_down_color.
 */
public class SpinnerColorAdapter extends ArrayAdapter<String> {

    public SpinnerColorAdapter(Context context, int resource, int textViewResourceId, List<String> list) {
        super(context, resource, textViewResourceId, list);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return paint(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return paint(super.getDropDownView(position, convertView, parent), position);
    }

    private View paint(View view, int position) {
        // The layout passed to the constructor must contain colorView for bind to succeed. Each
        // item must be a string Color.parseColor accepts, such as "#4CAF50"; otherwise it throws
        // IllegalArgumentException.
        ListDropDownColorBinding.bind(view).colorView.setBackgroundColor(Color.parseColor(getItem(position)));
        return view;
    }
}
