package com.dalrovex.walletmanager.Widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The record list of the day sheet (BottomTransactionLayoutBinding): a RecyclerView under the
 * app's own type, so the binding's typed lookup finds it.
 */
public class CustomRecyclerView extends RecyclerView {
    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
