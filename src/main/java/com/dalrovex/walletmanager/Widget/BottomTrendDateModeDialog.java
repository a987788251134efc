/*
 * Bottom sheet dialog fragment that lets the user pick a trend period. It shows the
 * TrendDateModeDialog adapter, with the current mode highlighted, in a RecyclerView. setMode can
 * be called before or after the view exists: the value is kept in a field and handed to the
 * adapter once it is created. A tapped row index 0..3 is turned into mode 1..4, sent to the
 * listener set by setListener, and the sheet then dismisses itself. When shown, the sheet opens
 * fully expanded.
 */
package com.dalrovex.walletmanager.Widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalrovex.walletmanager.Adapter.DateModeAdapter;
import com.dalrovex.walletmanager.Adapter.TrendDateModeDialog;
import com.dalrovex.walletmanager.R;

public class BottomTrendDateModeDialog extends BottomSheetDialogFragment implements DateModeAdapter.OnItemClickListener {

    RecyclerView recyclerView;
    TrendDateModeDialog adapter;
    OnItemClickListener listener;
    int mode;

    public interface OnItemClickListener {

        void onItemClick(int i);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Neither listener nor mode is written to the bundle, so a sheet recreated from saved
        // state would start without them; it is dismissed at once instead.
        if (savedInstanceState != null) {
            dismiss();
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void setMode(int mode) {
        this.mode = mode;
        // The adapter is null until onCreateView runs, so an early call only stores the mode and
        // onCreateView applies it later.
        if (adapter != null) {
            adapter.setMode(mode);
            adapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.bottom_date_mode_layout, container, false);

        // expand the sheet fully when it is shown
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                // Sets the peek height to the inflated layout's height, measured by the time the
                // sheet is shown, so the whole list is visible at once.
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(view.getHeight());
            }
        });

        adapter = new TrendDateModeDialog(this.getActivity());
        adapter.setMode(mode);
        adapter.notifyDataSetChanged();

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        recyclerView.setAdapter(adapter);
        // This fragment receives the row clicks and translates them before anything reaches the
        // outer listener.
        adapter.setListener(this);
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Stays 1 (weekly) for any position outside 0..3, such as -1 when the row no longer has a
        // layout position.
        int mode = 1;
        switch (position) {
            case 0:
                mode = 1;
                break;
            case 1:
                mode = 2;
                break;
            case 2:
                mode = 3;
                break;
            case 3:
                mode = 4;
                break;
        }
        // Called without a null check, so setListener must be called before the user can tap a
        // row.
        listener.onItemClick(mode);
        dismiss();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
