/*
 * Shows the adapter's date modes as a list in a bottom sheet that opens fully expanded. The mode
 * from the "mode" argument is marked, or 2 when it is absent. A row tap arrives through
 * onItemClick, and that row's position goes to the DateModeListener as the mode number before the
 * sheet closes. So the adapter's row order has to match the mode numbers.
 */
package com.dalrovex.walletmanager.Widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrovex.walletmanager.Adapter.DateModeAdapter;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.databinding.BottomDateModeLayoutBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet listing the date modes. The "mode" argument is ticked; the picked mode goes to the
 * listener and the sheet closes.
 */
public class BottomDateModeDialog extends BottomSheetDialogFragment implements DateModeAdapter.OnItemClickListener {
    /**
     * Stays null until setListener is called; a tap then only closes the sheet.
     */
    private DateModeListener listener;

    public interface DateModeListener {
        void onModeSelected(int mode);
    }

    /**
     * The older screens' listener for a picked mode.
     */
    public interface OnItemClickListener {
        void onItemClick(int mode);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The listener is not saved, so a sheet recreated from saved state closes.
        if (savedInstanceState != null) dismiss();
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BottomDateModeLayoutBinding binding = BottomDateModeLayoutBinding.inflate(inflater, container, false);
        if (getDialog() != null) {
            // Runs once the sheet is on screen and its frame view exists; STATE_EXPANDED shows the
            // whole list at once instead of a peek height.
            getDialog().setOnShowListener(dialog -> {
                View sheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                if (sheet != null) BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            });
        }
        DateModeAdapter adapter = new DateModeAdapter(requireContext());
        // With no arguments at all, or a bundle without "mode", the adapter marks mode 2.
        adapter.setMode(getArguments() == null ? 2 : getArguments().getInt("mode", 2));
        // The fragment itself takes row taps, through its onItemClick below.
        adapter.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Example: a tap on the third row sends mode 2. The sheet closes whether or not a listener
        // is set.
        if (listener != null) listener.onModeSelected(position);
        dismiss();
    }

    public void setListener(DateModeListener listener) {
        this.listener = listener;
    }
}
