package com.dalrovex.walletmanager.Widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.databinding.BottomDateLayoutBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Date;

/**
 * Bottom sheet for a date range: a start and an end day, each from a date picker, starting from
 * the "startDate" and "endDate" arguments (epoch milliseconds) or today. Done hands both days to
 * the listener.
 */
public class BottomDateDialog extends BottomSheetDialogFragment {
    private BottomDateListener listener;
    private BottomDateLayoutBinding binding;
    private final Date[] dates = new Date[2];

    public interface BottomDateListener {
        void onDateSelected(Date startDate, Date endDate);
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
        binding = BottomDateLayoutBinding.inflate(inflater, container, false);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        Date today = DateUtil.getStartDate(requireContext(), new Date(), 0);
        dates[0] = args.containsKey("startDate") ? new Date(args.getLong("startDate")) : today;
        dates[1] = args.containsKey("endDate") ? new Date(args.getLong("endDate")) : today;
        showDates();

        binding.startDateEditText.setOnClickListener(v -> pickDate(0));
        binding.endDateEditText.setOnClickListener(v -> pickDate(1));
        binding.cancelButton.setOnClickListener(v -> dismiss());
        binding.doneButton.setOnClickListener(v -> {
            if (listener != null) listener.onDateSelected(dates[0], dates[1]);
            dismiss();
        });
        return binding.getRoot();
    }

    /**
     * Picks the start (0) or end (1) day. A pick that leaves the end before the start moves the
     * other day to the same day, so the range stays valid.
     */
    private void pickDate(int which) {
        Date date = dates[which];
        new DatePickerDialog(requireContext(), (view, year, month, day) -> {
            dates[which] = DateUtil.getDateFromPicker(year, month, day);
            if (!DateUtil.isCustomEndDateValid(dates[0], dates[1])) {
                dates[1 - which] = DateUtil.getDateFromPicker(year, month, day);
            }
            showDates();
        }, DateUtil.getYear(date), DateUtil.getMonth(date), DateUtil.getDayOfMonth(date)).show();
    }

    private void showDates() {
        binding.startDateEditText.setText(DateUtil.formatDate(dates[0], "dd/MM/yyyy"));
        binding.endDateEditText.setText(DateUtil.formatDate(dates[1], "dd/MM/yyyy"));
    }

    public void setListener(BottomDateListener listener) {
        this.listener = listener;
    }
}
