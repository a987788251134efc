/*
 * A bottom sheet for editing a recurrence rule, kept as a RecurringTemp in
 * BottomRecurringDialogViewModel. onCreateView does the setup: it seeds the rule from the
 * arguments or a default, fills the step and repeat fields once, and wires the listeners. It then
 * observes viewModel.recurring and redraws the type checkmarks, weekday chips, until spinners and
 * count fields after every change. Taps, spinner choices, the until-date picker and the month
 * radio group all write back to the view model. Done reads the step and count fields for the
 * chosen type, stores them on the rule, and passes the rule to the listener. Type codes 0 to 4
 * stand for none, daily, weekly, monthly and yearly.
 */
package com.dalrovex.walletmanager.Widget;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalrovex.walletmanager.Model.RecurringTemp;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.BottomRecurringDialogViewModel;
import com.dalrovex.walletmanager.databinding.BottomRecurringDialogBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * One instance acts as the click, spinner-selection, touch and radio-group listener. Each callback
 * tells its sources apart by view id or by position.
 */
public class BottomRecurringDialog extends BottomSheetDialogFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener, RadioGroup.OnCheckedChangeListener {

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialog;
    }

    BottomRecurringDialogBinding binding;
    BottomRecurringDialogViewModel viewModel;

    /**
     * Set only through setListener. It is a plain field, so an instance rebuilt by the system
     * starts with it null.
     */
    BottomRecurringDialogListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // When the fragment is being recreated from saved state, it dismisses itself straight away
        // rather than showing again without a listener.
        if (savedInstanceState != null) dismiss();
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomRecurringDialogBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(BottomRecurringDialogViewModel.class);

        if (getDialog() != null) {
            // Once the sheet is shown, its peek height is set to the screen height and it is
            // forced to the expanded state. This makes it open fully instead of at a partial
            // height.
            getDialog().setOnShowListener(dialog -> {

                View bottomSheetInternal = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);

                BottomSheetBehavior.from(bottomSheetInternal).setPeekHeight(Helper.getScreenHeight());
                BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED);
            });
        }

        // Dates arrive as epoch milliseconds. A missing long key reads as 0, and onItemSelected
        // later treats an until date of 0 as unset.
        if (getArguments() != null) {
            RecurringTemp recurringTemp = new RecurringTemp(getActivity());
            recurringTemp.setStartDate(DateUtil.getDateFromLong(getArguments().getLong("startDate")));
            recurringTemp.setUntilDate(DateUtil.getDateFromLong(getArguments().getLong("untilDate")));
            recurringTemp.setDaysOfWeek(getArguments().getString("daysOfWeek"));
            recurringTemp.setType(getArguments().getInt("type"));
            recurringTemp.setMonthType(getArguments().getInt("monthType"));
            recurringTemp.setUntilType(getArguments().getInt("untilType"));
            recurringTemp.setStep(getArguments().getInt("step"));
            recurringTemp.setNumberOfTime(getArguments().getInt("numberOfTime"));
            viewModel.setRecurring(recurringTemp);
        } else {
            viewModel.setRecurring(new RecurringTemp(getActivity()));
        }

        binding.noneView.setOnClickListener(this);
        binding.dailyView.setOnClickListener(this);
        binding.weeklyView.setOnClickListener(this);
        binding.monthlyView.setOnClickListener(this);
        binding.yearlyView.setOnClickListener(this);
        // sunView is registered twice. Setting the same listener again simply replaces it.
        binding.sunView.setOnClickListener(this);
        binding.monView.setOnClickListener(this);
        binding.tueView.setOnClickListener(this);
        binding.wedView.setOnClickListener(this);
        binding.thuView.setOnClickListener(this);
        binding.friView.setOnClickListener(this);
        binding.satView.setOnClickListener(this);
        binding.sunView.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.doneButton.setOnClickListener(this);

        // The same step is copied into all four type sections, so switching type keeps the value.
        // The observer never rewrites these fields, so edits stay in the EditTexts until Done
        // reads them.
        binding.dailyEditText.setText(String.valueOf(viewModel.getRecurring().getStep()));
        binding.weeklyEditText.setText(String.valueOf(viewModel.getRecurring().getStep()));
        binding.monthlyEditText.setText(String.valueOf(viewModel.getRecurring().getStep()));
        binding.yearlyEditText.setText(String.valueOf(viewModel.getRecurring().getStep()));

        // The same repeat count is put into each section's field. Done picks the one that belongs
        // to the chosen type.
        binding.dailyRepeatEditText.setText(String.valueOf(viewModel.getRecurring().getNumberOfTime()));
        binding.weeklyRepeatEditText.setText(String.valueOf(viewModel.getRecurring().getNumberOfTime()));
        binding.monthlyRepeatEditText.setText(String.valueOf(viewModel.getRecurring().getNumberOfTime()));
        binding.yearlyRepeatEditText.setText(String.valueOf(viewModel.getRecurring().getNumberOfTime()));

        // A monthType of 1 checks radio2, and any other value checks radio1.
        if (viewModel.getRecurring().getMonthType() == 1)
            binding.radio2.setChecked(true);
        else
            binding.radio1.setChecked(true);

        // The listener is attached only after the initial check, so restoring the saved state does
        // not call setMonthType.
        binding.radioGroup.setOnCheckedChangeListener(this);

        // The order matters: positions 0, 1 and 2 (forever, until, for) are exactly the untilType
        // values set in onItemSelected. All four type spinners share this adapter.
        List<String> untilList = new ArrayList<>(Arrays.asList(getActivity().getString(R.string.forever), getActivity().getString(R.string.until), getActivity().getString(R.string.for_)));
        ArrayAdapter<String> untilAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, untilList);

        binding.dailySpinner.setAdapter(untilAdapter);
        binding.weeklySpinner.setAdapter(untilAdapter);
        binding.monthlySpinner.setAdapter(untilAdapter);
        binding.yearlySpinner.setAdapter(untilAdapter);

        // The until-date spinners respond to touch rather than selection. Touching one opens a
        // date picker instead of the spinner's own dropdown.
        binding.dailyUntilSpinner.setOnTouchListener(this);
        binding.weeklyUntilSpinner.setOnTouchListener(this);
        binding.monthlyUntilSpinner.setOnTouchListener(this);
        binding.yearlyUntilSpinner.setOnTouchListener(this);

        // Any of the four until spinners reports here. Whichever one changes, it sets the single
        // shared untilType.
        binding.dailySpinner.setOnItemSelectedListener(this);
        binding.weeklySpinner.setOnItemSelectedListener(this);
        binding.monthlySpinner.setOnItemSelectedListener(this);
        binding.yearlySpinner.setOnItemSelectedListener(this);

        // Runs after each change to the rule and redraws the whole sheet from it. This keeps every
        // section consistent with the one shared RecurringTemp.
        viewModel.recurring.observe(this, recurringTemp -> {
            if (recurringTemp != null) {

                // The first monthly option's label includes the start date's day of month. For
                // example, a start date on the 15th puts 15 into the string.
                binding.radio1.setText(getResources().getString(R.string.same_day_each_month, DateUtil.getDayOfMonth(recurringTemp.getStartDate())));

                // Exactly one type row gets the checked circle: the one whose code (0 to 4) equals
                // getType().
                binding.noneDoneView.setBackgroundResource(recurringTemp.getType() == 0 ? R.drawable.background_circle_checked : R.drawable.background_circle_uncheck);
                binding.dailyDoneView.setBackgroundResource(recurringTemp.getType() == 1 ? R.drawable.background_circle_checked : R.drawable.background_circle_uncheck);
                binding.weeklyDoneView.setBackgroundResource(recurringTemp.getType() == 2 ? R.drawable.background_circle_checked : R.drawable.background_circle_uncheck);
                binding.monthlyDoneView.setBackgroundResource(recurringTemp.getType() == 3 ? R.drawable.background_circle_checked : R.drawable.background_circle_uncheck);
                binding.yearlyDoneView.setBackgroundResource(recurringTemp.getType() == 4 ? R.drawable.background_circle_checked : R.drawable.background_circle_uncheck);

                binding.noneDoneImageView.setVisibility(recurringTemp.getType() == 0 ? View.VISIBLE : View.GONE);
                binding.dailyDoneImage.setVisibility(recurringTemp.getType() == 1 ? View.VISIBLE : View.GONE);
                binding.weeklyDoneImage.setVisibility(recurringTemp.getType() == 2 ? View.VISIBLE : View.GONE);
                binding.monthlyDoneImage.setVisibility(recurringTemp.getType() == 3 ? View.VISIBLE : View.GONE);
                binding.yearlyDoneImage.setVisibility(recurringTemp.getType() == 4 ? View.VISIBLE : View.GONE);

                // Only the settings panel of the chosen type is shown. Type 0 has no panel, so
                // none are shown for it.
                binding.dailyBottomView.setVisibility(recurringTemp.getType() == 1 ? View.VISIBLE : View.GONE);
                binding.weeklyBottomView.setVisibility(recurringTemp.getType() == 2 ? View.VISIBLE : View.GONE);
                binding.monthlyBottomView.setVisibility(recurringTemp.getType() == 3 ? View.VISIBLE : View.GONE);
                binding.yearlyBottomView.setVisibility(recurringTemp.getType() == 4 ? View.VISIBLE : View.GONE);

                // daysOfWeek is read as seven characters, with index 0 for Sunday through 6 for
                // Saturday. '0' means unchecked and any other character means checked. For
                // example, "0100010" highlights Monday and Friday.
                binding.sunView.setBackgroundResource(recurringTemp.getDaysOfWeek().charAt(0) == '0' ? R.drawable.background_weekday_uncheck : R.drawable.background_weekyday_checked);
                binding.monView.setBackgroundResource(recurringTemp.getDaysOfWeek().charAt(1) == '0' ? R.drawable.background_weekday_uncheck : R.drawable.background_weekyday_checked);
                binding.tueView.setBackgroundResource(recurringTemp.getDaysOfWeek().charAt(2) == '0' ? R.drawable.background_weekday_uncheck : R.drawable.background_weekyday_checked);
                binding.wedView.setBackgroundResource(recurringTemp.getDaysOfWeek().charAt(3) == '0' ? R.drawable.background_weekday_uncheck : R.drawable.background_weekyday_checked);
                binding.thuView.setBackgroundResource(recurringTemp.getDaysOfWeek().charAt(4) == '0' ? R.drawable.background_weekday_uncheck : R.drawable.background_weekyday_checked);
                binding.friView.setBackgroundResource(recurringTemp.getDaysOfWeek().charAt(5) == '0' ? R.drawable.background_weekday_uncheck : R.drawable.background_weekyday_checked);
                binding.satView.setBackgroundResource(recurringTemp.getDaysOfWeek().charAt(6) == '0' ? R.drawable.background_weekday_uncheck : R.drawable.background_weekyday_checked);

                // Checked days get white text on the filled chip. Unchecked days use the theme's
                // primary text color.
                binding.sunLabel.setTextColor(recurringTemp.getDaysOfWeek().charAt(0) == '0' ? Helper.getAttributeColor(getActivity(), R.attr.colorTextPrimary) : Color.parseColor("#FFFFFF"));
                binding.monLabel.setTextColor(recurringTemp.getDaysOfWeek().charAt(1) == '0' ? Helper.getAttributeColor(getActivity(), R.attr.colorTextPrimary) : Color.parseColor("#FFFFFF"));
                binding.tueLabel.setTextColor(recurringTemp.getDaysOfWeek().charAt(2) == '0' ? Helper.getAttributeColor(getActivity(), R.attr.colorTextPrimary) : Color.parseColor("#FFFFFF"));
                binding.wedLabel.setTextColor(recurringTemp.getDaysOfWeek().charAt(3) == '0' ? Helper.getAttributeColor(getActivity(), R.attr.colorTextPrimary) : Color.parseColor("#FFFFFF"));
                binding.thuLabel.setTextColor(recurringTemp.getDaysOfWeek().charAt(4) == '0' ? Helper.getAttributeColor(getActivity(), R.attr.colorTextPrimary) : Color.parseColor("#FFFFFF"));
                binding.friLabel.setTextColor(recurringTemp.getDaysOfWeek().charAt(5) == '0' ? Helper.getAttributeColor(getActivity(), R.attr.colorTextPrimary) : Color.parseColor("#FFFFFF"));
                binding.satLabel.setTextColor(recurringTemp.getDaysOfWeek().charAt(6) == '0' ? Helper.getAttributeColor(getActivity(), R.attr.colorTextPrimary) : Color.parseColor("#FFFFFF"));


                // Rebuilt on every change so the until spinner's only item is the current until
                // date, formatted as day, short month, year.
                String untilDateFormatted = DateUtil.formatDate(viewModel.getRecurring().getUntilDate(), "dd MMM yyyy");

                ArrayAdapter<String> dateAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, new ArrayList<>(Collections.singletonList(untilDateFormatted)));

                binding.dailyUntilSpinner.setAdapter(dateAdapter);
                binding.weeklyUntilSpinner.setAdapter(dateAdapter);
                binding.monthlyUntilSpinner.setAdapter(dateAdapter);
                binding.yearlyUntilSpinner.setAdapter(dateAdapter);

                // untilType 1 (until a date) shows the date spinner. untilType 2 (a number of
                // times) shows the count field and its label. untilType 0 shows neither.
                binding.dailyUntilSpinner.setVisibility(recurringTemp.getUntilType() == 1 ? View.VISIBLE : View.GONE);
                binding.weeklyUntilSpinner.setVisibility(recurringTemp.getUntilType() == 1 ? View.VISIBLE : View.GONE);
                binding.monthlyUntilSpinner.setVisibility(recurringTemp.getUntilType() == 1 ? View.VISIBLE : View.GONE);
                binding.yearlyUntilSpinner.setVisibility(recurringTemp.getUntilType() == 1 ? View.VISIBLE : View.GONE);

                binding.dailyRepeatEditText.setVisibility(recurringTemp.getUntilType() == 2 ? View.VISIBLE : View.GONE);
                binding.weeklyRepeatEditText.setVisibility(recurringTemp.getUntilType() == 2 ? View.VISIBLE : View.GONE);
                binding.monthlyRepeatEditText.setVisibility(recurringTemp.getUntilType() == 2 ? View.VISIBLE : View.GONE);
                binding.yearlyRepeatEditText.setVisibility(recurringTemp.getUntilType() == 2 ? View.VISIBLE : View.GONE);

                binding.dailyTimeLabel.setVisibility(recurringTemp.getUntilType() == 2 ? View.VISIBLE : View.GONE);
                binding.weeklyTimeLabel.setVisibility(recurringTemp.getUntilType() == 2 ? View.VISIBLE : View.GONE);
                binding.monthlyTimeLabel.setVisibility(recurringTemp.getUntilType() == 2 ? View.VISIBLE : View.GONE);
                binding.yearlyTimeLabel.setVisibility(recurringTemp.getUntilType() == 2 ? View.VISIBLE : View.GONE);

                // Maps untilType to a spinner position. 0 and 1 map to themselves, and any other
                // value maps to 2.
                int spinnerSelection = viewModel.getRecurring().getUntilType() == 0 ? 0 : viewModel.getRecurring().getUntilType() == 1 ? 1 : 2;

                binding.dailySpinner.setSelection(spinnerSelection);
                binding.weeklySpinner.setSelection(spinnerSelection);
                binding.monthlySpinner.setSelection(spinnerSelection);
                binding.yearlySpinner.setSelection(spinnerSelection);

            }
        });
        return binding.getRoot();
    }

    /**
     * Does nothing unless a listener is set. The Done click still dismisses the sheet either way.
     */
    private void onDoneClick() {
        if (listener != null) {

            EditText stepEditText = null;
            EditText repeatEditText = null;

            RecurringTemp recurringTemp = viewModel.getRecurring();

            // For type 0, or any code outside 1 to 4, both fields stay null. The defaults below
            // (step 1, count 5) then apply.
            switch (recurringTemp.getType()) {
                case 1:
                    stepEditText = binding.dailyEditText;
                    repeatEditText = binding.dailyRepeatEditText;
                    break;
                case 2:
                    stepEditText = binding.weeklyEditText;
                    repeatEditText = binding.weeklyRepeatEditText;
                    // A weekly rule with no day checked gets the start date's weekday. The 1 after
                    // the string prefix is concatenated as a character. For example, dayOfWeek 3
                    // gives "00" + "1" + "0000" = "0010000", and dayOfWeek 1 gives "1000000".
                    if (recurringTemp.getDaysOfWeek().equals("0000000")) {
                        int dayOfWeek = DateUtil.getDayOfWeek(recurringTemp.getStartDate());
                        recurringTemp.setDaysOfWeek(((dayOfWeek - 1) == 0 ? "" : recurringTemp.getDaysOfWeek().substring(0, dayOfWeek - 1)) + 1 + recurringTemp.getDaysOfWeek().substring(dayOfWeek));
                    }
                    break;
                case 3:
                    stepEditText = binding.monthlyEditText;
                    repeatEditText = binding.monthlyRepeatEditText;
                    break;
                case 4:
                    stepEditText = binding.yearlyEditText;
                    repeatEditText = binding.yearlyRepeatEditText;
                    break;
            }

            // Defaults used when no type section applies.
            int step = 1;
            int repeat = 5;

            if (stepEditText != null) {
                // An empty step or "0" becomes 1. An empty count becomes 5 and "0" becomes 1. For
                // example, a step of "" and a count of "12" yield step 1 and 12 repetitions.
                step = (stepEditText.getText().toString().isEmpty() || stepEditText.getText().toString().equals("0")) ? 1 : Integer.parseInt(stepEditText.getText().toString());
                repeat = repeatEditText.getText().toString().isEmpty() ? 5 : repeatEditText.getText().toString().equals("0") ? 1 : Integer.parseInt(repeatEditText.getText().toString());
            }

            recurringTemp.setStep(step);
            recurringTemp.setNumberOfTime(repeat);

            // Hands back the rule from the view model, with the step and count just set, plus any
            // weekday filled in above.
            listener.onItemSelected(recurringTemp);
        }
    }

    @Override
    public void onClick(View v) {
        // Each click is dispatched by view id. Type rows set the type code, weekday chips pass
        // their index 0 to 6, and the two buttons close the sheet.
        switch (v.getId()) {
            case R.id.noneView:
                viewModel.setType(0);
                break;
            case R.id.dailyView:
                viewModel.setType(1);
                break;
            case R.id.weeklyView:
                viewModel.setType(2);
                // When weekly is chosen with no day set, the start date's weekday is passed at
                // once, so one chip appears checked. The index is getDayOfWeek minus 1, matching
                // the Sunday-first string positions.
                RecurringTemp recurringTemp = viewModel.getRecurring();

                if (recurringTemp.getDaysOfWeek().equals("0000000")) {
                    int dayOfWeek = DateUtil.getDayOfWeek(recurringTemp.getStartDate()) - 1;
                    viewModel.updateDaysOfWeek(dayOfWeek);
                }
                break;
            case R.id.monthlyView:
                viewModel.setType(3);
                break;
            case R.id.yearlyView:
                viewModel.setType(4);
                break;
            case R.id.sunView:
                // Each chip passes its position in the daysOfWeek string: Sunday 0 through
                // Saturday 6.
                viewModel.updateDaysOfWeek(0);
                break;
            case R.id.monView:
                viewModel.updateDaysOfWeek(1);
                break;
            case R.id.tueView:
                viewModel.updateDaysOfWeek(2);
                break;
            case R.id.wedView:
                viewModel.updateDaysOfWeek(3);
                break;
            case R.id.thuView:
                viewModel.updateDaysOfWeek(4);
                break;
            case R.id.friView:
                viewModel.updateDaysOfWeek(5);
                break;
            case R.id.satView:
                viewModel.updateDaysOfWeek(6);
                break;
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.doneButton:
                // Done reports the rule first and then closes. Cancel closes without reporting
                // anything.
                onDoneClick();
                dismiss();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position is stored directly as untilType: 0 forever, 1 until a date, 2 a
        // number of times.
        if (position == 0) {
            viewModel.setUntilType(0);
        } else if (position == 1) {
            viewModel.setUntilType(1);
            // An until date of 0 milliseconds counts as unset. A default is then derived from
            // DateUtil.getStartDate on the start date, moved by 1 on the field coded 4 and then by
            // -1 on the field coded 0.
            if (viewModel.getRecurring().getUntilDate().getTime() == 0) {
                Date date = DateUtil.incrementDate(DateUtil.getStartDate(getActivity(), viewModel.getRecurring().getStartDate(), 0), 4, 1);
                date = DateUtil.incrementDate(date, 0, -1);
                viewModel.setUntilDate(date);
            }
        } else {
            viewModel.setUntilType(2);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acts only on ACTION_UP and returns true there, which consumes the touch so the spinner
        // does not open its own list. Every other action returns false.
        if (event.getAction() == MotionEvent.ACTION_UP) {

            Date date = viewModel.getRecurring().getUntilDate();

            // The picker starts on the current until date. The chosen date goes through
            // setUntilDate, which triggers a redraw by the observer.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
                Date newDate = DateUtil.getDateFromPicker(year, month , dayOfMonth);
                viewModel.setUntilDate(newDate);
            }, DateUtil.getYear(date), DateUtil.getMonth(date), DateUtil.getDayOfMonth(date));

            // The minimum date is the current moment, so days before today cannot be picked.
            datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());

            datePickerDialog.show();

            return true;
        }
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // radio1 (same day each month) stores monthType 0, and any other checked id stores 1.
        viewModel.setMonthType(checkedId == R.id.radio1 ? 0 : 1);
    }

    /**
     * Needs to be set before Done is tapped, otherwise onDoneClick reports nothing.
     */
    public void setListener(BottomRecurringDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the edited rule when Done is tapped.
     */
    public interface BottomRecurringDialogListener {
        void onItemSelected(RecurringTemp recurringTemp);
    }

}
