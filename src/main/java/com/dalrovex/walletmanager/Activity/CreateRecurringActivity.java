/*
 * Form for a recurring record: it is new when the recurringId extra is 0 or missing, and otherwise
 * loaded from the database. The view model holds the type, amount, separate expense and income
 * category ids, wallet, symbol and schedule. The calculator, category and wallet pickers and the
 * schedule sheet write into the view model, and LiveData observers render the fields and re-check
 * the save label. The description, note and future switch are read straight from the views at save
 * time. Loading happens only on a fresh start, on a worker thread whose results are applied on the
 * main thread.
 */
package com.dalrovex.walletmanager.Activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.Recurring;
import com.dalrovex.walletmanager.Model.RecurringTemp;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.ViewModel.CreateRecurringViewModel;
import com.dalrovex.walletmanager.Widget.BottomRecurringDialog;
import com.dalrovex.walletmanager.databinding.ActivityCreateRecurringBinding;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Creates a recurring record, or edits the one named by the "recurringId" extra: expense or
 * income, amount, category, wallet, first date, schedule, description, note and whether its
 * coming records show as future records.
 */
public class CreateRecurringActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityCreateRecurringBinding binding;
    CreateRecurringViewModel viewModel;

    /**
     * A negative calculator result is clamped to 0. The save label is re-checked because the
     * amount is one of its conditions.
     */
    private final ActivityResultLauncher<Intent> calculatorResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() != null) {
            viewModel.setAmount(Math.max(0, result.getData().getLongExtra("amount", 0)));
            updateSaveButton();
        }
    });

    /**
     * A returned type of 1 fills the expense category, any other the income one, as on the
     * record screen.
     */
    private final ActivityResultLauncher<Intent> categoryResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // The type defaults to 1 (expense) when the extra is missing. The category is stored under
        // the returned type, and that type then becomes the form's type, so picking an income
        // category switches the form to income.
        if (result.getData() != null) {
            Intent data = result.getData();
            int type = data.getIntExtra("type", 1);
            setCategory(type, data.getIntExtra("id", 0), data.getIntExtra("subcategoryId", 0), data.getStringExtra("name"));
            viewModel.setType(type);
            updateSaveButton();
        }
    });

    private final ActivityResultLauncher<Intent> walletResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() != null) {
            // A missing id gives -1, which fails the walletId > 0 check in updateSaveButton.
            viewModel.setWalletId(result.getData().getIntExtra("id", -1));
            viewModel.setWallet(result.getData().getStringExtra("name"));
            // The chosen wallet's symbol replaces the account symbol set in populateData.
            viewModel.setSymbol(result.getData().getStringExtra("symbol"));
            updateSaveButton();
        }
    });

    /**
     * The schedule of a stored recurring record, as the schedule sheet edits it. An end time
     * becomes an end date.
     */
    static RecurringTemp getRecurringTemp(Context context, Recurring recurring) {
        // Field mapping: the recurring type becomes type, increment becomes step, repeatType
        // becomes monthType and repeatDate becomes daysOfWeek.
        RecurringTemp temp = new RecurringTemp(context);
        temp.setStartDate(recurring.getDateTime());
        temp.setType(recurring.getRecurringType());
        temp.setStep(recurring.getIncrement());
        temp.setMonthType(recurring.getRepeatType());
        temp.setDaysOfWeek(recurring.getRepeatDate());
        // An until time that is null, or at or before epoch 0, counts as no end: untilType is 0
        // and the end date keeps RecurringTemp's own default. Any later time gives untilType 1.
        boolean hasEnd = recurring.getUntilTime() != null && recurring.getUntilTime().getTime() > 0;
        temp.setUntilType(hasEnd ? 1 : 0);
        if (hasEnd) temp.setUntilDate(recurring.getUntilTime());
        return temp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(CreateRecurringViewModel.class);
        // An id of 0, including a missing extra, means a new record.
        viewModel.setId(getIntent().getIntExtra("recurringId", 0));
        setContentView((binding = ActivityCreateRecurringBinding.inflate(getLayoutInflater())).getRoot());
        setUpLayout();
        // Passing whether the state was restored lets populateData skip reloading after a
        // rotation.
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
            // A new record gets the create title, and an existing one the plain recurring title.
            getSupportActionBar().setTitle(viewModel.getId() == 0 ? R.string.create_recurring : R.string.recurring);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // These fields open a picker instead of a keyboard.
        for (View view : new View[]{binding.amountEditText, binding.categoryEditText, binding.walletEditText, binding.dateEditText, binding.recurringEditText}) {
            view.setFocusable(false);
            view.setLongClickable(false);
            view.setOnClickListener(this);
        }
        binding.expenseWrapper.setOnClickListener(this);
        binding.incomeWrapper.setOnClickListener(this);
        binding.futureWrapper.setOnClickListener(this);
        binding.saveLabel.setOnClickListener(this);

        // Type 1 is expense. Whichever of expense or income is not selected is dimmed to 35%
        // opacity.
        viewModel.type.observe(this, type -> {
            binding.expenseWrapper.setAlpha(type == 1 ? 1f : .35f);
            binding.incomeWrapper.setAlpha(type == 1 ? .35f : 1f);
            updateSaveButton();
        });
        viewModel.formattedAmount.observe(this, amount -> binding.amountEditText.setText(amount));
        viewModel.formattedCategory.observe(this, category -> binding.categoryEditText.setText(category));
        viewModel.wallet.observe(this, wallet -> binding.walletEditText.setText(wallet));
        // The date field is refreshed here too, from viewModel.getDate(), each time the schedule
        // changes. A null schedule shows the no-repeat text.
        viewModel.recurring.observe(this, temp -> {
            binding.dateEditText.setText(DateUtil.getFormattedDate(viewModel.getDate()));
            binding.recurringEditText.setText(temp == null ? getString(R.string.no_repeat) : temp.getRepeatSummary(this));
            updateSaveButton();
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    /**
     * On a fresh start only: a stored record's values are read off the main thread and shown.
     */
    private void populateData(boolean isRestored) {
        // After recreation the view model already holds every value, and loading again would undo
        // the user's edits.
        if (isRestored) return;
        // The account symbol is the default. A stored record replaces it with the symbol of its
        // own currency.
        viewModel.setSymbol(PreferencesUtil.getAccountSymbol(this));
        // A new record has nothing to load.
        if (viewModel.getId() == 0) return;

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplicationContext());
            Recurring recurring = db.recurringDaoObject().fetchRecurringById(viewModel.getId());
            // If no row matches the id, the form keeps its defaults.
            if (recurring == null) return;
            // The description field is filled from the entity's note, while the note field takes
            // the record's memo: they are two separate stored fields.
            String note = db.recurringDaoObject().getRecurringEntity(viewModel.getId()).getNote();
            runOnUiThread(() -> {
                // The category goes into the slot matching the record's type before the type
                // itself is set.
                setCategory(recurring.getType(), recurring.getCategoryId(), recurring.getSubcategoryId(), recurring.getCategory(this));
                viewModel.setType(recurring.getType());
                // Expenses are stored negative; the form holds the amount itself.
                viewModel.setAmount(Math.abs(recurring.getAmount()));
                viewModel.setWalletId(recurring.getWalletId());
                viewModel.setWallet(recurring.getWallet());
                // The symbol is taken from the symbol list at the same index as the record's
                // currency code in the code list, so the two lists must stay in the same order.
                viewModel.setSymbol(DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(recurring.getCurrency())));
                viewModel.setRecurring(getRecurringTemp(this, recurring));
                binding.descriptionEditText.setText(note == null ? "" : note);
                binding.noteEditText.setText(recurring.getMemo() == null ? "" : recurring.getMemo());
                // An isFuture of 1 turns the switch on, and any other value leaves it off.
                binding.switchView.setChecked(recurring.getIsFuture() == 1);
                // The label is re-checked once everything is set, because all four conditions may
                // have changed together.
                updateSaveButton();
            });
        });
        executor.shutdown();
    }

    /**
     * Type 1 writes only the expense slots and any other type writes only the income slots. The
     * other side's choice is kept, so switching type back restores it.
     */
    private void setCategory(int type, int id, int subcategoryId, String name) {
        if (type == 1) {
            viewModel.setExpenseCategoryId(id);
            viewModel.setExpenseSubcategoryId(subcategoryId);
            viewModel.setExpenseCategory(name);
        } else {
            viewModel.setIncomeCategoryId(id);
            viewModel.setIncomeSubcategoryId(subcategoryId);
            viewModel.setIncomeCategory(name);
        }
    }

    /**
     * Dims the save label until the fields that saving needs are set; a tap still tries to save.
     */
    private void updateSaveButton() {
        // Example: an amount of 0, a wallet id of -1, a category id of 0 or no schedule each leave
        // the label at 35% opacity.
        boolean isValid = viewModel.getAmount() > 0 && viewModel.getCategoryId() != 0 && viewModel.getWalletId() > 0 && viewModel.getRecurring() != null;
        binding.saveLabel.setAlpha(isValid ? 1f : .35f);
    }

    private void showRecurringDialog() {
        BottomRecurringDialog dialog = new BottomRecurringDialog();
        RecurringTemp recurring = viewModel.getRecurring();
        // An existing schedule is passed as arguments. With no schedule yet, the sheet gets no
        // arguments.
        if (recurring != null) {
            Bundle args = new Bundle();
            args.putLong("startDate", recurring.getStartDate().getTime());
            args.putLong("untilDate", recurring.getUntilDate().getTime());
            args.putString("daysOfWeek", recurring.getDaysOfWeek());
            args.putInt("type", recurring.getType());
            args.putInt("monthType", recurring.getMonthType());
            args.putInt("untilType", recurring.getUntilType());
            args.putInt("step", recurring.getStep());
            args.putInt("numberOfTime", recurring.getNumberOfTime());
            dialog.setArguments(args);
        }
        // No repeat leaves nothing to save, so it is held as no schedule.
        dialog.setListener(temp -> viewModel.setRecurring(temp.getType() == 0 ? null : temp));
        dialog.show(getSupportFragmentManager(), "recurring");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.expenseWrapper || id == R.id.incomeWrapper) {
            // The expense row sets type 1 and the income row sets type 0.
            viewModel.setType(id == R.id.expenseWrapper ? 1 : 0);
        } else if (id == R.id.amountEditText) {
            Intent intent = new Intent(this, CalculatorActivity.class);
            intent.putExtra("amount", viewModel.getAmount());
            calculatorResult.launch(intent);
            overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
        } else if (id == R.id.categoryEditText) {
            Intent intent = new Intent(this, CategoryPickerActivity.class);
            // The current category and subcategory ids are passed to the picker.
            intent.putExtra("id", viewModel.getCategoryId());
            intent.putExtra("subcategoryId", viewModel.getSubcategoryId());
            // The picker is given 2 for expense and 1 for income.
            intent.putExtra("type", viewModel.getType() == 1 ? 2 : 1);
            categoryResult.launch(intent);
            overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
        } else if (id == R.id.walletEditText) {
            Intent intent = new Intent(this, WalletPickerActivity.class);
            intent.putExtra("id", viewModel.getWalletId());
            walletResult.launch(intent);
            overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
        } else if (id == R.id.dateEditText) {
            // The picked day replaces the view model's date through DateUtil.getDateFromPicker.
            // The dialog opens on the current date.
            new DatePickerDialog(this, (picker, year, month, day) -> viewModel.setDate(DateUtil.getDateFromPicker(year, month, day)),
                    DateUtil.getYear(viewModel.getDate()), DateUtil.getMonth(viewModel.getDate()), DateUtil.getDayOfMonth(viewModel.getDate())).show();
        } else if (id == R.id.recurringEditText) {
            showRecurringDialog();
        } else if (id == R.id.futureWrapper) {
            // Tapping anywhere on the row flips the switch.
            binding.switchView.toggle();
        } else if (id == R.id.saveLabel) {
            // Nothing is saved, and the screen stays, until amount, category, wallet and schedule
            // are set.
            viewModel.saveRecurring(binding.descriptionEditText.getText().toString().trim(), binding.noteEditText.getText().toString().trim(),
                    binding.switchView.isChecked(), () -> runOnUiThread(() -> {
                        // The save callback may come from a background thread, which is why
                        // finishing is wrapped in runOnUiThread.
                        finish();
                        overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
                    }));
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
        // Runs on every start of this screen, including a return from the background.
        PasscodeActivity.askAfterBackground(this);
    }
}
