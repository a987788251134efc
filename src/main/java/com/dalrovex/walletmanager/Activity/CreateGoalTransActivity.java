/*
 * Edits one saved goal deposit or withdrawal. onCreate gives the goal and entry ids from the
 * launching intent to the view model and builds the form. On a fresh start it loads the stored
 * entry on a worker thread and applies it on the main thread. Amount and date live in the view
 * model, whose LiveData drives the amount, date and time fields. The type spinner and note are
 * read straight from the views when saving. Save and delete go through the view model with close
 * as the callback, which finishes the screen on the main thread.
 */
package com.dalrovex.walletmanager.Activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.GoalTransEntity;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.CreateGoalTransViewModel;
import com.dalrovex.walletmanager.databinding.ActivityCreateGoalTransBinding;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Edits or deletes one deposit or withdrawal of a goal, named by the "goalId" and "goalTransId"
 * extras; "symbol" is the goal's currency symbol.
 */
public class CreateGoalTransActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityCreateGoalTransBinding binding;
    CreateGoalTransViewModel viewModel;

    /**
     * The calculator returns the new amount in the "amount" extra, and a negative result is
     * clamped to 0 (for example -500 becomes 0). A result with no data leaves the amount
     * unchanged.
     */
    private final ActivityResultLauncher<Intent> calculatorResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() != null) {
            viewModel.setAmount(Math.max(0, result.getData().getLongExtra("amount", 0)));
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ids must reach the view model before populateData runs, because the worker thread
        // reads the entry by viewModel.getId(). A missing extra gives 0.
        viewModel = new ViewModelProvider(this).get(CreateGoalTransViewModel.class);
        viewModel.setGoalId(getIntent().getIntExtra("goalId", 0));
        viewModel.setId(getIntent().getIntExtra("goalTransId", 0));
        // The binding is assigned here, before setUpLayout uses it.
        setContentView((binding = ActivityCreateGoalTransBinding.inflate(getLayoutInflater())).getRoot());
        setUpLayout();
        // After recreation the view model still holds amount and date, so reloading the stored row
        // would overwrite what the user had changed.
        if (savedInstanceState == null) populateData();

        // Back closes the screen with the same exit animation as up and close.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
            }
        });
    }

    private void setUpLayout() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.saving_goal);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Position 0 is a deposit (type 14), position 1 a withdrawal (type -14).
        binding.typeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                Arrays.asList(getString(R.string.deposit), getString(R.string.withdraw))));

        // These fields open a picker instead of a keyboard.
        for (View view : new View[]{binding.amountEditText, binding.dateEditText, binding.timeEditText}) {
            view.setFocusable(false);
            view.setLongClickable(false);
            view.setOnClickListener(this);
        }
        binding.deleteWrapper.setOnClickListener(this);
        binding.saveLabel.setOnClickListener(this);

        viewModel.formattedAmount.observe(this, amount -> binding.amountEditText.setText(amount));
        // One date value feeds both the date field and the time field, so a change from either
        // picker refreshes both.
        viewModel.date.observe(this, date -> {
            binding.dateEditText.setText(DateUtil.getFormattedDate(date));
            binding.timeEditText.setText(DateUtil.getFormattedTime(this, date));
        });

        // Only from API 35 up is the content view padded by the system bar, cutout and keyboard
        // insets, keeping the fields clear of them. Returning CONSUMED stops the insets from
        // reaching child views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    /**
     * Shows the stored entry, read off the main thread.
     */
    private void populateData() {
        String symbol = getIntent().getStringExtra("symbol");
        // Without a "symbol" extra, the account's currency symbol is used.
        viewModel.setSymbol(symbol == null ? PreferencesUtil.getAccountSymbol(this) : symbol);
        // The executor is created for a single read. shutdown lets the queued task finish and then
        // ends the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            GoalTransEntity entity = AppDatabaseObject.getInstance(getApplicationContext()).goalDaoObject().getGoalTransEntityById(viewModel.getId());
            // With no row for the id (for example id 0), the form keeps its defaults.
            if (entity == null) return;
            // Views are touched only from the main thread, so the loaded values are applied there.
            runOnUiThread(() -> {
                viewModel.setAmount(entity.getAmount());
                viewModel.setDate(entity.getDateTime());
                // A stored type of -14 selects the withdrawal position 1, and any other type shows
                // a deposit.
                binding.typeSpinner.setSelection(entity.getType() == -14 ? 1 : 0);
                binding.noteEditText.setText(entity.getNote() == null ? "" : entity.getNote());
            });
        });
        executor.shutdown();
    }

    /**
     * The view model may invoke this callback from any thread, so finishing is posted to the main
     * thread.
     */
    private void close() {
        runOnUiThread(() -> {
            finish();
            overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.amountEditText) {
            Intent intent = new Intent(this, CalculatorActivity.class);
            // The current amount is passed so the calculator opens on it.
            intent.putExtra("amount", viewModel.getAmount());
            calculatorResult.launch(intent);
            overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
        } else if (id == R.id.dateEditText) {
            new DatePickerDialog(this, (picker, year, month, day) -> viewModel.setDateFromPicker(year, month, day),
                    DateUtil.getYear(viewModel.getDate()), DateUtil.getMonth(viewModel.getDate()), DateUtil.getDayOfMonth(viewModel.getDate())).show();
        } else if (id == R.id.timeEditText) {
            // The clock style follows the device's 24-hour setting.
            new TimePickerDialog(this, (picker, hour, minute) -> viewModel.setTimeFromPicker(hour, minute),
                    DateUtil.getHour(viewModel.getDate()), DateUtil.getMinute(viewModel.getDate()), DateFormat.is24HourFormat(this)).show();
        } else if (id == R.id.deleteWrapper) {
            // Nothing is deleted unless the user confirms. The dialog is dismissed before the view
            // model deletes and then calls close.
            Helper.showDialog(this, "", getString(R.string.transaction_delete_message), getString(R.string.delete_positive), getString(R.string.cancel), (dialog, which) -> {
                dialog.dismiss();
                viewModel.deleteTransaction(viewModel.getGoalId(), viewModel.getId(), this::close);
            });
        } else if (id == R.id.saveLabel) {
            // Spinner position 1 saves as -14, and any other position saves as 14.
            int type = binding.typeSpinner.getSelectedItemPosition() == 1 ? -14 : 14;
            // The note is trimmed first, so "  lunch " is saved as "lunch".
            viewModel.saveTransaction(binding.noteEditText.getText().toString().trim(), type, this::close);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start of this screen, including a return from another screen or from the
        // background.
        PasscodeActivity.askAfterBackground(this);
    }
}
