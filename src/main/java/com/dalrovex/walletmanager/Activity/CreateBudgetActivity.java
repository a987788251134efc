/*
 * Screen for creating or editing a budget: name, color, period, amount, category set and a start
 * day picked from period-specific spinners. A nonzero "id" extra makes populateData read the
 * stored budget on a background thread, then push it into the view model and spinners on the UI
 * thread. Amount and categories come back from the calculator and multi-picker screens through
 * result launchers, and reach the fields through view-model observers set in setUpLayout. Billing
 * callbacks re-run checkSubscription, which locks the start-day spinners unless the stored premium
 * value is 2. Saving builds a Date from the visible spinners and finishes with the period position
 * as the result.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dalrovex.walletmanager.Adapter.SpinnerColorAdapter;
import com.dalrovex.walletmanager.Adapter.SpinnerTextAdapter;
import com.dalrovex.walletmanager.AppEngine;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.Budget;
import com.dalrovex.walletmanager.Model.BudgetCategory;
import com.dalrovex.walletmanager.Model.BudgetCategoryName;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.BillingUtil;
import com.dalrovex.walletmanager.Util.BudgetUtil;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.CreateBudgetViewModel;
import com.dalrovex.walletmanager.databinding.ActivityCreateBudgetBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The activity is its own click, name-text, period-selection, billing and touch listener, so each
 * callback below serves only the views that register it in setUpLayout.
 */
public class CreateBudgetActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher, AdapterView.OnItemSelectedListener, BillingUtil.BillingListener, View.OnTouchListener {

    ActivityCreateBudgetBinding binding;
    SpinnerColorAdapter colorAdapter;
    SpinnerTextAdapter modeAdapter, dayOfWeekAdapter, dayOfMonthAdapter, dayOfQuarterAdapter, dayOfYearAdapter, monthOfYearAdapter, monthOfQuarterAdapter;
    /**
     * The six start-day and start-month spinners that checkSubscription dims and locks; the color
     * and period spinners are not in it. It is filled in setUpLayout, so a checkSubscription call
     * before that touches no spinner.
     */
    List<Spinner> spinners = new ArrayList<>();

    BillingUtil billingUtil;

    /**
     * Holds the id, amount, category list and category name; populateData skips reloading on
     * recreation and relies on this state still being there.
     */
    CreateBudgetViewModel viewModel;

    /**
     * Registered as a field initializer so registration happens before the activity starts. A
     * result with no data leaves the amount as it was; a missing "amount" extra yields 0, which
     * keeps the save label dimmed.
     */
    private ActivityResultLauncher<Intent> calculatorResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() != null) {
            long amount = result.getData().getLongExtra("amount", 0);
            viewModel.setAmount(amount);
            updateSaveButton();
        }
    });

    /**
     * Stores both the picked list and its display name; the name reaches categoryEditText through
     * the categoryName observer, not directly.
     */
    private ActivityResultLauncher<Intent> categoriesPickerResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() != null) {
            ArrayList<BudgetCategory> budgetCategory = result.getData().getParcelableArrayListExtra("budgetCategory");
            String categoryName = result.getData().getStringExtra("categoryName");
            viewModel.setCategoryName(categoryName);
            viewModel.setBudgetCategory(budgetCategory);
            updateSaveButton();
        }
    });

    /**
     * Counts as active only when the stored premium value is exactly 2. Active spinners get full
     * opacity and no touch listener, so they open normally; otherwise they drop to 0.35 alpha and
     * onTouch swallows their touches. updateDateMode then re-runs so the pro icons follow the
     * billing status, and the options menu is rebuilt.
     */
    private void checkSubscription() {
        boolean isActive = PreferencesUtil.getPremium(this) == 2;
        for (Spinner spinner : spinners) {
            spinner.setAlpha(isActive ? 1 : 0.35f);
            spinner.setOnTouchListener(isActive ? null : this);
        }

        if (binding != null) updateDateMode(binding.periodSpinner.getSelectedItemPosition());
        invalidateOptionsMenu();
    }

    /**
     * Runs only when editing an existing budget (id not 0) and the activity is not being
     * recreated, since a recreated screen already has its view-model values. The reads run on a
     * one-off single-thread executor; shutdown after execute lets the queued task finish and then
     * frees the thread.
     */
    private void populateData(boolean isRestoreActivity) {
        if (viewModel.getId() != 0 && !isRestoreActivity) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                AppDatabaseObject db = AppDatabaseObject.getInstance(this);
                Budget budget = db.budgetDaoObject().getBudgetById(viewModel.getId());
                List<BudgetCategory> budgetCategory = db.budgetDaoObject().getBudgetCategoryByBudgetId(viewModel.getId());
                List<BudgetCategoryName> budgetCategoryName = db.budgetDaoObject().getBudgetCategoryName(viewModel.getId());
                List<String> names = new ArrayList<>();
                String categoryName;

                // No category rows means the budget covers all categories. A placeholder
                // BudgetCategory(0, 0, 0) is added so the list is not empty and updateSaveButton
                // does not dim the save label.
                if (budgetCategory.isEmpty()) {
                    categoryName = getResources().getString(R.string.all_category);
                    budgetCategory.add(new BudgetCategory(0, 0, 0));
                } else {
                    for (BudgetCategoryName i : budgetCategoryName) names.add(i.getName(this));
                    // For names "Food" and "Rent" the field shows "Food • Rent".
                    categoryName = String.join(" • ", names);
                }

                // The stored period is converted to a period spinner position; the switch below
                // reads 0 as week, 1 as month, 2 as quarter and any other value as year.
                int modeSpinnerPosition = BudgetUtil.getBudgetMode(budget.getPeriod());
                // Views and the view model are touched only from here, on the main thread, after
                // the database reads finish.
                runOnUiThread(() -> {
                    viewModel.setAmount(budget.getAmount());
                    viewModel.setBudgetCategory(budgetCategory);
                    viewModel.setCategoryName(categoryName);
                    binding.nameEditText.setText(budget.getName());
                    binding.colorSpinner.setSelection(colorAdapter.getPosition(budget.getColor()));
                    binding.periodSpinner.setSelection(modeSpinnerPosition);

                    // Called directly so the right date fields are visible before the spinner's
                    // selection callback arrives.
                    updateDateMode(modeSpinnerPosition);
                    switch (modeSpinnerPosition) {
                        case 0:
                            // The day value is shifted down by one to a position, the inverse of
                            // the +1 onClick adds when saving; a value of 3 selects position 2.
                            binding.dayOfWeekSpinner.setSelection(DateUtil.getDayOfWeek(budget.getDate()) - 1);
                            break;
                        case 1:
                            // Day 15 of the month selects position 14, and onClick turns 14 back
                            // into 15.
                            binding.dayOfMonthSpinner.setSelection(DateUtil.getDayOfMonth(budget.getDate()) - 1);
                            break;
                        case 2:
                            binding.dayOfQuarterSpinner.setSelection(DateUtil.getDayOfMonth(budget.getDate()) - 1);
                            // The month's place in its quarter is the position, the same way
                            // onClick passes the position back unchanged.
                            binding.monthOfQuarterSpinner.setSelection(DateUtil.getMonth(budget.getDate()) % 3);
                            break;
                        default:
                            binding.dayOfYearSpinner.setSelection(DateUtil.getDayOfMonth(budget.getDate()) - 1);
                            // The month value is used as the position with no shift, matching
                            // onClick, which passes the month position to BudgetUtil unchanged.
                            binding.monthOfYearSpinner.setSelection(DateUtil.getMonth(budget.getDate()));
                            break;
                    }
                    // Re-checks the save label once amount and categories are set; the setText on
                    // the name above also triggers it through afterTextChanged.
                    updateSaveButton();
                });
            });
            executor.shutdown();
        }
    }

    private void setUpBackPressed() {
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed. It closes with the same exit animation as onSupportNavigateUp.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
            }
        });
    }

    /**
     * Hides all six labels, six wrappers and six pro icons, then shows the label and wrapper for
     * the chosen type: 0 day of week, 1 day of month, 2 day and month of quarter, any other value
     * day and month of year. Pro icons appear only when the billing status is not 2.
     */
    private void updateDateMode(int type) {
        binding.dayOfWeekLabel.setVisibility(View.GONE);
        binding.dayOfMonthLabel.setVisibility(View.GONE);
        binding.dayOfQuarterLabel.setVisibility(View.GONE);
        binding.dayOfYearLabel.setVisibility(View.GONE);
        binding.monthOfQuarterLabel.setVisibility(View.GONE);
        binding.monthOfYearLabel.setVisibility(View.GONE);
        binding.dayOfWeekWrapper.setVisibility(View.GONE);
        binding.dayOfMonthWrapper.setVisibility(View.GONE);
        binding.dayOfQuarterWrapper.setVisibility(View.GONE);
        binding.dayOfYearWrapper.setVisibility(View.GONE);
        binding.monthOfQuarterWrapper.setVisibility(View.GONE);
        binding.monthOfYearWrapper.setVisibility(View.GONE);
        binding.dayOfWeekProIcon.setVisibility(View.GONE);
        binding.dayOfMonthProIcon.setVisibility(View.GONE);
        binding.dayOfQuarterProIcon.setVisibility(View.GONE);
        binding.dayOfYearProIcon.setVisibility(View.GONE);
        binding.monthOfQuarterProIcon.setVisibility(View.GONE);
        binding.monthOfYearProIcon.setVisibility(View.GONE);
        if (type == 0) {
            binding.dayOfWeekLabel.setVisibility(View.VISIBLE);
            binding.dayOfWeekWrapper.setVisibility(View.VISIBLE);
            if (billingUtil.getBillingStatus() != 2) {
                binding.dayOfWeekProIcon.setVisibility(View.VISIBLE);
            }
        } else if (type == 1) {
            binding.dayOfMonthLabel.setVisibility(View.VISIBLE);
            binding.dayOfMonthWrapper.setVisibility(View.VISIBLE);
            if (billingUtil.getBillingStatus() != 2) {
                binding.dayOfMonthProIcon.setVisibility(View.VISIBLE);
            }
        } else if (type == 2) {
            binding.dayOfQuarterLabel.setVisibility(View.VISIBLE);
            binding.monthOfQuarterLabel.setVisibility(View.VISIBLE);
            binding.dayOfQuarterWrapper.setVisibility(View.VISIBLE);
            binding.monthOfQuarterWrapper.setVisibility(View.VISIBLE);
            binding.dayOfQuarterLabel.setVisibility(View.VISIBLE);
            binding.monthOfQuarterLabel.setVisibility(View.VISIBLE);
            if (billingUtil.getBillingStatus() != 2) {
                binding.dayOfQuarterProIcon.setVisibility(View.VISIBLE);
                binding.monthOfQuarterProIcon.setVisibility(View.VISIBLE);
            }
        } else {
            binding.dayOfYearLabel.setVisibility(View.VISIBLE);
            binding.monthOfYearLabel.setVisibility(View.VISIBLE);
            binding.dayOfYearWrapper.setVisibility(View.VISIBLE);
            binding.monthOfYearWrapper.setVisibility(View.VISIBLE);
            binding.dayOfYearLabel.setVisibility(View.VISIBLE);
            binding.monthOfYearLabel.setVisibility(View.VISIBLE);
            if (billingUtil.getBillingStatus() != 2) {
                binding.dayOfYearProIcon.setVisibility(View.VISIBLE);
                binding.monthOfYearProIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only changes the save label's opacity: full when the trimmed name is non-empty, the amount
     * is above 0 and the category list has an entry. A name of "  " trims to empty and gives 0.35.
     */
    private void updateSaveButton() {
        String name = binding.nameEditText.getText().toString().trim();
        long amount = viewModel.getAmount();
        List<BudgetCategory> budgetCategory = viewModel.getBudgetCategory();
        if (name.isEmpty() || amount <= 0 || budgetCategory.isEmpty()) {
            binding.saveLabel.setAlpha(0.35f);
        } else binding.saveLabel.setAlpha(1);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        updateSaveButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.saveLabel:
                // The name is trimmed here the same way updateSaveButton trims it.
                String name = binding.nameEditText.getText().toString().trim();
                // The color comes by position from DataUtil.getColorList, the same list that backs
                // colorAdapter, so spinner position and list index match.
                String color = DataUtil.getColorList().get(binding.colorSpinner.getSelectedItemPosition());
                // Converts the period spinner position into the period type passed to the view
                // model.
                int type = BudgetUtil.getBudgetModeFromSpinner(binding.periodSpinner.getSelectedItemPosition());
                Date date;

                // Only the spinners for the chosen period are read. Day positions get +1 to become
                // day numbers, and month positions are passed as they are; monthly with position 4
                // asks for day 5.
                switch (binding.periodSpinner.getSelectedItemPosition()) {
                    case 0:
                        date = BudgetUtil.getBudgetCreationWeeklyDate(binding.dayOfWeekSpinner.getSelectedItemPosition() + 1);
                        break;
                    case 1:
                        date = BudgetUtil.getBudgetCreationMonthlyDate(binding.dayOfMonthSpinner.getSelectedItemPosition() + 1);
                        break;
                    case 2:
                        date = BudgetUtil.getBudgetCreationQuarterlyDate(binding.dayOfQuarterSpinner.getSelectedItemPosition() + 1, binding.monthOfQuarterSpinner.getSelectedItemPosition());
                        break;
                    default:
                        date = BudgetUtil.getBudgetCreationYearlyDate(binding.dayOfYearSpinner.getSelectedItemPosition() + 1, binding.monthOfYearSpinner.getSelectedItemPosition());
                        break;
                }

                // The save callback is wrapped in runOnUiThread, so setting the result and
                // finishing run on the main thread whichever thread calls it. The "type" extra
                // returns the period spinner position.
                viewModel.saveBudget(name, color, type, date, () -> runOnUiThread(() -> {
                    Intent intent = new Intent();
                    intent.putExtra("type", binding.periodSpinner.getSelectedItemPosition());
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
                }));
                break;
            case R.id.categoryEditText:
                // The current category list is sent so the picker opens with it pre-selected; its
                // answer arrives in categoriesPickerResult.
                Intent intent = new Intent(this, CategoryMultiplePickerActivity.class);
                intent.putParcelableArrayListExtra("budgetCategory", (ArrayList<? extends Parcelable>) viewModel.getBudgetCategory());
                categoriesPickerResult.launch(intent);
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;
            case R.id.amountEditText:
                // The current amount is passed so the calculator starts from it; its answer
                // arrives in calculatorResult.
                Intent calculatorIntent = new Intent(getApplicationContext(), CalculatorActivity.class);
                calculatorIntent.putExtra("amount", viewModel.getAmount());
                calculatorResult.launch(calculatorIntent);
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model and its id come first because populateData reads the id.
        viewModel = new ViewModelProvider(this).get(CreateBudgetViewModel.class);
        viewModel.setId(getIntent().getIntExtra("id", 0));
        binding = ActivityCreateBudgetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // BillingUtil is created before setUpLayout because the spinner selection there leads to
        // updateDateMode, which reads the billing status.
        billingUtil = new BillingUtil(this);
        billingUtil.setListener(this);
        billingUtil.setUpBillingClient();
        setUpLayout();
        // A non-null bundle means the activity is being recreated, so the stored budget is not
        // reloaded over the kept state.
        populateData(savedInstanceState != null);
        // A "type" extra replaces the default period position 1 set in setUpLayout.
        if (getIntent().hasExtra("type")) {
            binding.periodSpinner.setSelection(getIntent().getIntExtra("type", 0));
        }
        setUpBackPressed();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Only periodSpinner registers this listener, so i is always a period position.
        updateDateMode(i);
    }

    @Override
    public void onLoaded() {
        // Billing data is ready, so the lock state and pro icons are refreshed.
        checkSubscription();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the broadcast receiver is only active while
        // this screen is in the foreground.
        billingUtil.unregisterBroadCast(this);
    }

    @Override
    public void onPurchaseUpdated(int newStatus) {

    }

    @Override
    public void onPurchasedPending() {
        checkSubscription();
    }

    @Override
    public void onPurchasedSucceed() {
        checkSubscription();
    }

    @Override
    public void onReceiveBroadCast() {
        checkSubscription();
    }

    @Override
    protected void onResume() {
        // Registering and querying on each resume refreshes the lock state when the user returns,
        // for example from PremiumActivity.
        billingUtil.registerBroadCast(this);
        billingUtil.queryPurchases();
        super.onResume();
    }

    @Override
    public void onSkuReady() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        AppEngine appEngine = (AppEngine) getApplication();

        // The flag is cleared before anything else, so one return from the background asks for the
        // passcode at most once. The passcode screen opens only when the passcode preference check
        // passes.
        if (appEngine.wasInBackground()) {
            appEngine.setWasInBackground(false);
            if (PreferencesUtil.checkPasscode(getApplicationContext())) {
                Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
        return true;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    // Locked period spinners send non-premium users to the premium screen instead of opening
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_UP opens the premium screen, so one tap starts one activity. Returning true
        // for every event consumes the touch, so a locked spinner never opens its drop-down.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && billingUtil.getBillingStatus() != 2) {
            startActivity(new Intent(getApplicationContext(), PremiumActivity.class));
            overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
        }
        return true;
    }

    public void setUpLayout() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.create_budget));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The day-of-quarter and day-of-year spinners reuse the day-of-month data, so their
        // positions map to day numbers the same way as the monthly spinner.
        modeAdapter = new SpinnerTextAdapter(this, R.layout.list_drop_down_text, R.id.label, DataUtil.getPeriodList(this));
        colorAdapter = new SpinnerColorAdapter(this, R.layout.list_drop_down_color, R.id.label, DataUtil.getColorList());
        dayOfWeekAdapter = new SpinnerTextAdapter(this, R.layout.list_drop_down_text, R.id.label, DataUtil.getDayOfWeekData(this));
        dayOfMonthAdapter = new SpinnerTextAdapter(this, R.layout.list_drop_down_text, R.id.label, DataUtil.getDayOfMonthData(this));
        dayOfQuarterAdapter = new SpinnerTextAdapter(this, R.layout.list_drop_down_text, R.id.label, DataUtil.getDayOfMonthData(this));
        dayOfYearAdapter = new SpinnerTextAdapter(this, R.layout.list_drop_down_text, R.id.label, DataUtil.getDayOfMonthData(this));
        monthOfQuarterAdapter = new SpinnerTextAdapter(this, R.layout.list_drop_down_text, R.id.label, DataUtil.getMonthOfQuarterData(this));
        monthOfYearAdapter = new SpinnerTextAdapter(this, R.layout.list_drop_down_text, R.id.label, DataUtil.getMonthOfYearData(this));

        // Fills the list that checkSubscription iterates when locking or unlocking spinners.
        spinners.add(binding.dayOfWeekSpinner);
        spinners.add(binding.dayOfMonthSpinner);
        spinners.add(binding.dayOfQuarterSpinner);
        spinners.add(binding.dayOfYearSpinner);
        spinners.add(binding.monthOfQuarterSpinner);
        spinners.add(binding.monthOfYearSpinner);

        binding.colorSpinner.setAdapter(colorAdapter);
        binding.periodSpinner.setAdapter(modeAdapter);
        binding.dayOfWeekSpinner.setAdapter(dayOfWeekAdapter);
        binding.dayOfMonthSpinner.setAdapter(dayOfMonthAdapter);
        binding.dayOfQuarterSpinner.setAdapter(dayOfQuarterAdapter);
        binding.dayOfYearSpinner.setAdapter(dayOfYearAdapter);
        binding.monthOfQuarterSpinner.setAdapter(monthOfQuarterAdapter);
        binding.monthOfYearSpinner.setAdapter(monthOfYearAdapter);

        binding.nameEditText.addTextChangedListener(this);
        // Both fields are made non-focusable and not long-clickable, so a tap reaches onClick and
        // opens the picker or calculator instead of a keyboard.
        binding.categoryEditText.setFocusable(false);
        binding.categoryEditText.setLongClickable(false);
        binding.amountEditText.setFocusable(false);
        binding.amountEditText.setLongClickable(false);

        // Defaults come from the first-day preferences, shifted down by one to positions; a first
        // day of 1 selects position 0.
        binding.dayOfWeekSpinner.setSelection(PreferencesUtil.getFirstDayOfWeek(this) - 1);
        binding.dayOfMonthSpinner.setSelection(PreferencesUtil.getFirstDayOfMonth(this) - 1);
        binding.dayOfQuarterSpinner.setSelection(PreferencesUtil.getFirstDayOfMonth(this) - 1);
        binding.dayOfYearSpinner.setSelection(PreferencesUtil.getFirstDayOfMonth(this) - 1);

        // The listener is attached before selecting position 1, so the monthly date fields are
        // shown when that selection is delivered.
        binding.periodSpinner.setOnItemSelectedListener(this);
        binding.periodSpinner.setSelection(1);

        binding.saveLabel.setOnClickListener(this);
        binding.categoryEditText.setOnClickListener(this);
        binding.amountEditText.setOnClickListener(this);

        // The amount is shown formatted with the account symbol; both observers are bound to this
        // activity's lifecycle.
        viewModel.amount.observe(this, amount -> binding.amountEditText.setText(Helper.getBeautifyAmount(this, PreferencesUtil.getAccountSymbol(this), amount)));
        viewModel.categoryName.observe(this, s -> binding.categoryEditText.setText(s));

        // From API 35 on, contentView is padded by the insets of the system bars, display cutout
        // and keyboard, and the insets are consumed so child views get none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }

        // Sets the starting opacity of the save label before any input arrives.
        updateSaveButton();
    }
}
