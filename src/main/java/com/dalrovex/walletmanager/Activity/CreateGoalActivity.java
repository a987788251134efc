/*
 * Gathers a goal's fields from different places: the name from the text field, the amount from a
 * calculator screen, the currency from a picker, the date from a date dialog and the colour from
 * the spinner. Amount, currency and date live in CreateGoalViewModel, whose formatted LiveData
 * values fill the read-only fields. populateData loads the starting values once in the background.
 * updateSaveButton re-dims the save label after changes to the name or amount. Saving hands the
 * name and colour to the view model, which closes the screen through its callback.
 */
package com.dalrovex.walletmanager.Activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dalrovex.walletmanager.Adapter.SpinnerColorAdapter;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.AccountEntity;
import com.dalrovex.walletmanager.Database.Entity.GoalEntity;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.ViewModel.CreateGoalViewModel;
import com.dalrovex.walletmanager.databinding.ActivityCreateGoalBinding;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Creates a saving goal, or edits the one named by the "goalId" extra: name, target amount, its
 * currency, the date it should be reached and a colour.
 */
public class CreateGoalActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher {

    ActivityCreateGoalBinding binding;
    CreateGoalViewModel viewModel;
    SpinnerColorAdapter colorAdapter;

    private final ActivityResultLauncher<Intent> calculatorResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() != null) {
            // Any result carrying data is taken, whatever its result code, and a negative amount
            // is stored as 0.
            viewModel.setAmount(Math.max(0, result.getData().getLongExtra("amount", 0)));
            updateSaveButton();
        }
    });

    /**
     * The picker answers with the chosen currency's index in DataUtil's lists.
     */
    private final ActivityResultLauncher<Intent> currencyResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() != null) {
            // A result without data leaves the currency as it was.
            viewModel.setCurrencyCode(DataUtil.getCurrencyCode().get(result.getData().getIntExtra("index", 0)));
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(CreateGoalViewModel.class);
        // Read on every creation, including after a recreation, so setUpLayout can tell a new goal
        // from an edited one before any data loads.
        viewModel.setId(getIntent().getIntExtra("goalId", 0));
        setContentView((binding = ActivityCreateGoalBinding.inflate(getLayoutInflater())).getRoot());
        // Built over DataUtil.getColorList in its own order, so a spinner position and a list
        // index name the same colour at save time.
        colorAdapter = new SpinnerColorAdapter(this, R.layout.list_drop_down_color, R.id.label, DataUtil.getColorList());
        setUpLayout();
        populateData(savedInstanceState != null);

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
            getSupportActionBar().setTitle(viewModel.getId() == 0 ? R.string.create_saving_goal : R.string.saving_goal);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.colorSpinner.setAdapter(colorAdapter);
        // These fields open a picker instead of a keyboard.
        for (View view : new View[]{binding.amountEditText, binding.currencyEditText, binding.expectEditText}) {
            view.setFocusable(false);
            view.setLongClickable(false);
            view.setOnClickListener(this);
        }
        binding.nameEditText.addTextChangedListener(this);
        binding.saveLabel.setOnClickListener(this);

        viewModel.formattedAmount.observe(this, amount -> binding.amountEditText.setText(amount));
        viewModel.formattedCurrency.observe(this, currency -> binding.currencyEditText.setText(currency));
        viewModel.date.observe(this, date -> binding.expectEditText.setText(DateUtil.getFormattedDate(date)));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, windowInsets) -> {
                // Besides the system bars and cutout, the keyboard's inset is included, so the
                // padding grows while the keyboard is shown and the form stays above it.
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }
        // Sets the first dimming before any data arrives.
        updateSaveButton();
    }

    /**
     * On a fresh start only: a new goal takes the account's currency, an edited one its stored
     * values, both read off the main thread.
     */
    private void populateData(boolean isRestored) {
        // After a recreation the view model keeps the amount, date and currency, and the name
        // field and spinner restore their own state.
        if (isRestored) return;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplicationContext());
            if (viewModel.getId() == 0) {
                AccountEntity account = db.accountDaoObject().getEntityById(PreferencesUtil.getAccountId(getApplicationContext()));
                // Without a matching account, the currency is left unset.
                if (account != null) runOnUiThread(() -> viewModel.setCurrencyCode(account.getCurrency()));
                return;
            }
            GoalEntity goal = db.goalDaoObject().getGoalEntityById(viewModel.getId());
            // A goal id with no stored row leaves the form empty.
            if (goal == null) return;
            runOnUiThread(() -> {
                binding.nameEditText.setText(goal.getName());
                // getPosition gives -1 for a colour not in the list, which then falls back to the
                // first colour.
                binding.colorSpinner.setSelection(Math.max(0, colorAdapter.getPosition(goal.getColor())));
                viewModel.setAmount(goal.getAmount());
                viewModel.setDate(goal.getExpectDate());
                viewModel.setCurrencyCode(goal.getCurrency());
                updateSaveButton();
            });
        });
        executor.shutdown();
    }

    /**
     * Dims the save label until a name and an amount above 0 are set; a tap still tries to save.
     */
    private void updateSaveButton() {
        // For example, the name "Car" with an amount of 0 stays at 35% opacity; setting an amount
        // of 500 through the calculator brings the label to full opacity.
        binding.saveLabel.setAlpha(!binding.nameEditText.getText().toString().trim().isEmpty() && viewModel.getAmount() > 0 ? 1f : .35f);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.amountEditText) {
            Intent intent = new Intent(this, CalculatorActivity.class);
            // The calculator opens on the current amount.
            intent.putExtra("amount", viewModel.getAmount());
            calculatorResult.launch(intent);
            overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
        } else if (id == R.id.currencyEditText) {
            currencyResult.launch(new Intent(this, CurrencyPickerActivity.class).putExtra("currency", viewModel.getCurrencyCode()));
            overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
        } else if (id == R.id.expectEditText) {
            // The dialog opens on the goal's current date, and the picked date goes back through
            // the view model, whose date observer rewrites the field.
            new DatePickerDialog(this, (picker, year, month, day) -> viewModel.setDate(DateUtil.getDateFromPicker(year, month, day)),
                    DateUtil.getYear(viewModel.getDate()), DateUtil.getMonth(viewModel.getDate()), DateUtil.getDayOfMonth(viewModel.getDate())).show();
        } else if (id == R.id.saveLabel) {
            // An empty name or a zero amount saves nothing and keeps the screen open.
            String color = DataUtil.getColorList().get(binding.colorSpinner.getSelectedItemPosition());
            // The spinner position indexes the same colour list the adapter was built from.
            viewModel.saveGoal(binding.nameEditText.getText().toString().trim(), color, () -> runOnUiThread(() -> {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
            }));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the name field is watched; amount changes call updateSaveButton themselves.
        updateSaveButton();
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
        // Runs on each start, so a return from the background reaches it as well.
        PasscodeActivity.askAfterBackground(this);
    }
}
