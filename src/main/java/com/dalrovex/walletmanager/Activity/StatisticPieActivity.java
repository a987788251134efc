/*
 * Shows a list of category totals and percentages for one account and one transaction type over a
 * chosen date range, and opens a per-category transaction screen when a row is picked. The view
 * model holds mode, date, custom range, type and the debt filter; the activity seeds it from the
 * intent on a fresh start and reacts to its dateMode observer. Each change of tab, date, mode or
 * filter ends in populateData, which reads the database on a single background thread, adds future
 * recurring amounts, filters, computes percentages, sorts, and posts the list to the adapter on
 * the UI thread. A passcode screen is shown when the app comes back from the background.
 */
package com.dalrovex.walletmanager.Activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.dalrovex.walletmanager.Adapter.StatisticPieAdapter;
import com.dalrovex.walletmanager.AppEngine;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.DateMode;
import com.dalrovex.walletmanager.Model.Recurring;
import com.dalrovex.walletmanager.Model.Stats;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.RecurringUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.StatisticPieViewModel;
import com.dalrovex.walletmanager.Widget.BottomDateModeDialog;
import com.dalrovex.walletmanager.databinding.ActivityStatisticPieBinding;
import com.dalrovex.walletmanager.databinding.DialogCustomDateBinding;
import com.dalrovex.walletmanager.databinding.PopupFilterStatisticBinding;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as its own listener for taps, the bottom date-mode sheet, adapter row picks and tab
 * changes, so every user action is routed through the methods below.
 */
public class StatisticPieActivity extends AppCompatActivity implements View.OnClickListener, BottomDateModeDialog.DateModeListener, StatisticPieAdapter.StatisticPieListener, TabLayout.OnTabSelectedListener {

    ActivityStatisticPieBinding binding;
    StatisticPieViewModel viewModel;
    StatisticPieAdapter adapter;
    /**
     * Milliseconds, compared against System.currentTimeMillis() in canShowBottomDialog.
     */
    private static final long CLICK_DEBOUNCE_DELAY = 500;
    /**
     * Time of the last accepted dialog tap. Rejected taps leave it unchanged.
     */
    private long lastDialogClickTime = 0;
    /**
     * Set by date and mode actions so the next load, started by the dateMode observer, scrolls the
     * list to the top. The UI callback in populateData clears it.
     */
    private boolean scrollToTop = false;
    /**
     * One worker thread, so loads run strictly one after another and a later load's result is
     * posted after an earlier one.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(StatisticPieViewModel.class);
        // Only a fresh start reads the intent. On recreation the view model already holds the
        // state and must not be overwritten.
        if (savedInstanceState == null) {
            // A missing extra or a stored -1 both mean no custom bound, giving null. The same -1
            // encoding is sent by onItemSelected.
            Date startDate = getIntent().getLongExtra("startDate", -1) == -1 ? null:DateUtil.getDateFromLong(getIntent().getLongExtra("startDate", 0));
            Date endDate = getIntent().getLongExtra("endDate", -1) == -1 ? null:DateUtil.getDateFromLong(getIntent().getLongExtra("endDate", 0));
            // Defaults when the caller sent nothing are mode 2 and the current time.
            viewModel.setMode(getIntent().getIntExtra("mode", 2));
            viewModel.setDate(DateUtil.getDateFromLong(getIntent().getLongExtra("date", new Date().getTime())));
            viewModel.setStartDate(startDate);
            viewModel.setEndDate(endDate);
        }

        binding = ActivityStatisticPieBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adapter = new StatisticPieAdapter(this);
        // This matches the tab selected in setUpLayout, which follows the type.
        adapter.setType(viewModel.getType());
        adapter.setListener(this);

        setUpLayout();
        setUpBackPressed();
    }

    /**
     * Debounces dialog taps. Example: taps at 1000, 1300 and 1600 ms give true, false (300 < 500)
     * and true (600 since the last accepted tap).
     */
    private boolean canShowBottomDialog() {
        long now = System.currentTimeMillis();
        if(now - lastDialogClickTime < CLICK_DEBOUNCE_DELAY) {
            return false;
        }
        lastDialogClickTime = now;
        return true;
    }


    /**
     * Loads rows for the given range and type in the background, then replaces the adapter list on
     * the UI thread. A null dateMode does nothing. The scrollToTop parameter is the value captured
     * at call time and shadows the field.
     */
    private void populateData(DateMode dateMode, int type, boolean scrollToTop) {
        if (dateMode == null) return;

        // The database is read off the main thread, one load at a time in call order.
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplicationContext());
            List<Stats> list;

            // Mode 5 reads every stat of the account with no date bounds, so recurring occurrences
            // are not added for it.
            if (dateMode.getMode() == 5) {
                list = db.statisticDaoObject().getAllPieStats(PreferencesUtil.getAccountId(getApplicationContext()), type);
            } else {
                Date startDate, endDate;

                // Mode 6 takes the bounds from the stored custom start and end dates with mode 0.
                // Other modes derive both bounds from the single current date and the mode itself.
                if (dateMode.getMode() == 6) {
                    startDate = DateUtil.getStartDate(this, dateMode.getStartDate(), 0);
                    endDate = DateUtil.getEndDate(this, dateMode.getEndDate(), 0);
                } else {
                    startDate = DateUtil.getStartDate(this, dateMode.getDate(), dateMode.getMode());
                    endDate = DateUtil.getEndDate(this, dateMode.getDate(), dateMode.getMode());
                }

                // Bounds are passed to the DAO as epoch milliseconds.
                list = db.statisticDaoObject().getPieStats(PreferencesUtil.getAccountId(getApplicationContext()), type, startDate.getTime(), endDate.getTime());

                // Add upcoming recurring transactions that fall within the selected range
                List<Recurring> recurringList = AppDatabaseObject.getInstance(this).recurringDaoObject().fetchRecurring(PreferencesUtil.getAccountId(this));
                for (Recurring recurring : recurringList) {

                    // Only recurring entries flagged future (getIsFuture() == 1) and of the same
                    // type as the tab contribute.
                    if (recurring.getIsFuture() != 1) continue;
                    if (type != recurring.getType()) continue;

                    // Rate for converting the entry's currency, looked up per account.
                    float recurringRate = AppDatabaseObject.getInstance(this).currencyDaoObject().getCurrencyRate(PreferencesUtil.getAccountId(this), recurring.getCurrency());

                    // Occurrences inside the range. With none, the entry adds nothing.
                    List<Date> recurringDates = RecurringUtil.getRecurringOccurrence(this, recurring, startDate, endDate);
                    if (recurringDates.isEmpty()) continue;

                    // The float goes through String.valueOf so BigDecimal holds its short decimal
                    // form and not the float's binary expansion.
                    BigDecimal recurringRateBigDecimal = new BigDecimal(String.valueOf(recurringRate));
                    // The converted amount is truncated to a long once and then multiplied by the
                    // number of occurrences. Example: amount 1000 at rate 1.5 gives 1500, and
                    // three dates give 4500.
                    long recurringAmount = new BigDecimal(recurring.getAmount()).multiply(recurringRateBigDecimal).longValue() * recurringDates.size();
                    boolean found = false;

                    // Merges into the existing row of the same category id, adding both amount and
                    // transaction count.
                    for (Stats stats : list) {
                        if (stats.getId() != recurring.getCategoryId()) continue;
                        stats.setAmount(stats.getAmount() + recurringAmount);
                        stats.setTrans(stats.getTrans() + recurringDates.size());
                        found = true;
                        break;
                    }

                    if (found) continue;
                    // No row for this category yet, so a new one is added with percent 0.0, which
                    // is recomputed below.
                    list.add(new Stats(recurring.getCategory(), recurring.getColor(), recurring.getIcon(), recurringAmount, 0.0, recurring.getCategoryId(), recurringDates.size(), recurring.getCategoryDefault()));
                }
            }

            // Debt categories are hidden unless the filter is on
            if (!viewModel.isDebtOn()) {
                // The iterator's remove is used so entries can be dropped while walking the list.
                // Rows with categoryDefault of 25 or more are removed.
                Iterator<Stats> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Stats stats = iterator.next();
                    if (stats.getCategoryDefault() >= 25) iterator.remove();
                }
            }

            // Sum of all remaining rows. Recurring additions and filtering are already included.
            long totalAmount = 0;
            for (Stats stats: list) totalAmount += stats.getAmount();

            // Both branches give each row its share of the total. Example: amounts 300 and 100
            // give 75 and 25. With amounts -300 and -100 the second branch negates both sides: 300
            // / 400 * 100 = 75.
            for (Stats stats : list) {
                if (totalAmount >= 0) {
                    stats.setPercent((float) stats.getAmount() / totalAmount * 100);
                } else {
                    stats.setPercent((float) - stats.getAmount() / -totalAmount * 100);
                }
            }

            // Largest share first.
            Collections.sort(list, (o1, o2) -> Double.compare(o2.getPercent(), o1.getPercent()));

            // The adapter and views may only be touched on the main thread. The whole list is
            // swapped, so the full data-set change is signalled.
            runOnUiThread(() -> {
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                if (scrollToTop) {
                    binding.recyclerView.scrollToPosition(0);
                    // Clears the field, not the captured parameter, so only the load that asked
                    // for it scrolls.
                    this.scrollToTop = false;
                }
            });
        });
    }

    private void setUpBackPressed() {
        // Back finishes with the same exit animation as the toolbar up button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
            }
        });
    }

    private void setUpLayout() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.structure);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The tab for the current type is selected before the listener is attached, so this
        // initial selection does not trigger a reload.
        binding.tabLayout.getTabAt(viewModel.getType() == 0 ? 0 : 1).select();
        // Tab changes after this point go to onTabSelected.
        binding.tabLayout.addOnTabSelectedListener(this);


        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.backImage.setOnClickListener(this);
        binding.nextImage.setOnClickListener(this);

        // Runs on every dateMode emission: updates the label and the arrow state, then reloads.
        viewModel.dateMode.observe(this, dateMode -> {

            if (dateMode == null) return;

            if (dateMode.getMode() == 6) {
                binding.dateLabel.setText(DateUtil.getFormattedCustomDate(dateMode.getStartDate(), dateMode.getEndDate()));
            } else {
                binding.dateLabel.setText(DateUtil.getFormattedDate(this, dateMode.getDate(), dateMode.getMode()));
            }

            // In modes 5 and 6 the arrows lose their listener and are dimmed to 0.35 alpha, since
            // stepping the date does not apply there.
            binding.backImage.setOnClickListener(dateMode.getMode() == 5 || dateMode.getMode() == 6 ? null:this);
            binding.nextImage.setOnClickListener(dateMode.getMode() == 5 || dateMode.getMode() == 6 ? null:this);
            binding.backImage.setAlpha(dateMode.getMode() == 5 || dateMode.getMode() == 6 ? 0.35f:1.0f);
            binding.nextImage.setAlpha(dateMode.getMode() == 5 || dateMode.getMode() == 6 ? 0.35f:1.0f);

            // The label is tappable only in mode 6, where it reopens the custom range dialog.
            binding.dateLabel.setOnClickListener(dateMode.getMode() == 6 ? this:null);

            // Passes the current field value, which was set by the action that changed the mode or
            // date.
            populateData(dateMode, viewModel.getType(), scrollToTop);
        });

        // On API 35 and above the content view is padded by the system bar and cutout insets so
        // nothing is drawn under them. The insets are then consumed.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    /**
     * Lets the user pick a custom start and end. Nothing is stored until Done is pressed, so
     * Cancel discards the picks.
     */
    private void showCustomDateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogCustomDateBinding customDateBinding = DialogCustomDateBinding.inflate(getLayoutInflater());

        // The fields are not focusable or long-clickable, so they open date pickers on tap and
        // cannot be typed into.
        customDateBinding.startDateEditText.setFocusable(false);
        customDateBinding.startDateEditText.setLongClickable(false);
        customDateBinding.endDateEditText.setFocusable(false);
        customDateBinding.endDateEditText.setLongClickable(false);

        // A two-slot array so the picker lambdas can change the dates. Without a saved custom
        // range, both defaults come from the mode-2 range around the current date.
        Date[] dates = {
                (viewModel.getStartDate() == null ? DateUtil.getStartDate(this, viewModel.getDate(), 2):viewModel.getStartDate()),
                (viewModel.getEndDate() == null ? DateUtil.incrementDate(DateUtil.getEndDate(this, viewModel.getDate(), 2), 0,-1):viewModel.getEndDate())
        };

        customDateBinding.startDateEditText.setText(DateUtil.formatDate(dates[0], "dd/MM/yyyy"));
        customDateBinding.endDateEditText.setText(DateUtil.formatDate(dates[1], "dd/MM/yyyy"));

        customDateBinding.startDateEditText.setOnClickListener(v1 -> new DatePickerDialog(this, (view, year, month, day) -> {
            dates[0] = DateUtil.getDateFromPicker(year, month, day);
            customDateBinding.startDateEditText.setText(DateUtil.formatDate(dates[0], "dd/MM/yyyy"));
            // If the new start makes the range invalid, the end is moved to the same day, leaving
            // a one-day range.
            if (!DateUtil.isCustomEndDateValid(dates[0], dates[1])) {
                dates[1] = DateUtil.getDateFromPicker(year, month, day);
                customDateBinding.endDateEditText.setText(DateUtil.formatDate(dates[1], "dd/MM/yyyy"));
            }
        }, DateUtil.getYear(dates[0]), DateUtil.getMonth(dates[0]), DateUtil.getDayOfMonth(dates[0])).show());

        customDateBinding.endDateEditText.setOnClickListener(v12 -> new DatePickerDialog(this, (view, year, month, day) -> {
            dates[1] = DateUtil.getDateFromPicker(year, month, day);
            customDateBinding.endDateEditText.setText(DateUtil.formatDate(dates[1], "dd/MM/yyyy"));
            // If the new end makes the range invalid, the start is moved to that day.
            if (!DateUtil.isCustomEndDateValid(dates[0], dates[1])) {
                dates[0] = DateUtil.getDateFromPicker(year, month, day);
                customDateBinding.startDateEditText.setText(DateUtil.formatDate(dates[0], "dd/MM/yyyy"));
            }
        }, DateUtil.getYear(dates[1]), DateUtil.getMonth(dates[1]), DateUtil.getDayOfMonth(dates[1])).show());

        builder.setView(customDateBinding.getRoot());

        // Commits both bounds and switches to mode 6. The menu is rebuilt so the date-mode icon
        // changes. No load is started here.
        builder.setPositiveButton(R.string.done, (dialog1, which) -> {
            viewModel.setStartDate(dates[0]);
            viewModel.setEndDate(dates[1]);
            viewModel.setMode(6);
            invalidateOptionsMenu();
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }
    /**
     * Popup with the debt checkbox. Toggling it stores the flag and reloads at once, scrolling to
     * the top.
     */
    private void showFilterPopup(View view) {
        PopupFilterStatisticBinding popupFilterStatisticBinding = PopupFilterStatisticBinding.inflate(getLayoutInflater());
        PopupWindow popupWindow = new PopupWindow(popupFilterStatisticBinding.getRoot(), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        popupFilterStatisticBinding.checkboxOption1.setChecked(viewModel.isDebtOn());
        popupFilterStatisticBinding.checkboxOption1.setOnCheckedChangeListener((compoundButton, b) -> {
            viewModel.setDebtOn(b);
            populateData(viewModel.getDateMode(), viewModel.getType(), true);
        });

        // Elevation casts a shadow. The popup is anchored just below the given view.
        popupWindow.setElevation(10.0f);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAsDropDown(view, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Back and next step the current date by one unit of the mode and request a scroll to the
        // top.
        if(v.getId() == R.id.backImage) {
            scrollToTop = true;
            viewModel.incrementDate(-1);
        } else if (v.getId() == R.id.nextImage) {
            scrollToTop = true;
            viewModel.incrementDate(1);
        } else if (v.getId() == R.id.dateLabel) {
            // Debounced so a quick double tap does not open two dialogs.
            if (canShowBottomDialog()) showCustomDateDialog();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_statistic_pie, menu);
        // Walks every item: it sets the date-mode icon from the current mode (0 to 6) and tints
        // every icon with the theme's primary text color.
        for (int i=0; i<menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.getItemId() == R.id.menu_action_date_mode) {
                switch (viewModel.getMode()) {
                    case 0: menuItem.setIcon(R.drawable.date_daily);break;
                    case 1: menuItem.setIcon(R.drawable.date_weekly);break;
                    case 2: menuItem.setIcon(R.drawable.date_monthly);break;
                    case 3: menuItem.setIcon(R.drawable.date_quarterly);break;
                    case 4: menuItem.setIcon(R.drawable.date_yearly);break;
                    case 5: menuItem.setIcon(R.drawable.date_all);break;
                    case 6: menuItem.setIcon(R.drawable.edit);break;
                }
            }
            Drawable drawable = menuItem.getIcon();
            if (drawable != null) {
                // mutate() gives this item its own drawable state, so the color filter does not
                // change other users of the same resource.
                drawable.mutate();
                drawable.setColorFilter(Helper.getAttributeColor(this, R.attr.colorTextPrimary), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return true;
    }

    @Override
    public void onItemSelected(int position) {
        // Adapter positions are one ahead of list indices, so position 1 is the first Stats row.
        Stats stats = adapter.getList().get(position-1);
        Intent intent = new Intent(this, TransactionPieActivity.class);

        // Null custom bounds are sent as -1, the same encoding onCreate reads back.
        long startDateLong = viewModel.getStartDate() == null ? -1 : viewModel.getStartDate().getTime();
        long endDateLong = viewModel.getEndDate() == null ? -1 : viewModel.getEndDate().getTime();
        intent.putExtra("categoryId", stats.getId());
        intent.putExtra("name", stats.getName(this));
        intent.putExtra("date", viewModel.getDate().getTime());
        intent.putExtra("startDate", startDateLong);
        intent.putExtra("endDate", endDateLong);
        intent.putExtra("mode", viewModel.getMode());
        intent.putExtra("type", viewModel.getType());

        startActivity(intent);
        overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }


    @Override
    public void onModeSelected(int mode) {
        // Mode 6 is not applied here. It is committed only by the dialog's Done button, so
        // cancelling keeps the old mode.
        if (mode == 6) {
            showCustomDateDialog();
            return;
        }

        scrollToTop = true;
        viewModel.setMode(mode);
        invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_date_mode) {
            // Debounced like the date label, so a second sheet is not stacked on a quick repeat
            // tap.
            if (!canShowBottomDialog()) return false;
            BottomDateModeDialog dialog = new BottomDateModeDialog();
            Bundle bundle = new Bundle();
            // The current mode is passed so the sheet can show it. The choice comes back through
            // onModeSelected.
            bundle.putInt("mode", viewModel.getMode());
            dialog.setArguments(bundle);
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), "date_mode");
        } else if (item.getItemId() == R.id.menu_action_filter) {
            showFilterPopup(findViewById(R.id.menu_action_filter));
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads without scrolling whenever the activity comes to the foreground. On first start
        // this also follows the observer's load, and the single-thread executor runs the two in
        // order.
        populateData(viewModel.getDateMode(), viewModel.getType(), false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppEngine application = (AppEngine) getApplication();
        // Acts only after a return from the background. The flag is cleared before the passcode
        // check, so the lock screen is requested once per return.
        if (!application.wasInBackground()) return;
        application.setWasInBackground(false);
        if (!PreferencesUtil.checkPasscode(getApplicationContext())) return;

        Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // NEW_TASK is added because the intent is started with the application context's component
        // setup. NO_ANIMATION makes the lock screen appear without a transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // shutdown stops new loads from being accepted. A load already queued or running still
        // completes.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab 0 maps to type 0 and any other tab to type 1. The adapter gets the same type.
        viewModel.setType(tab.getPosition() == 0 ? 0:1);
        adapter.setType(viewModel.getType());
        populateData(viewModel.getDateMode(), viewModel.getType(), true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}


}
