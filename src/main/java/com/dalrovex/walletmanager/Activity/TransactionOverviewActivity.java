/*
 * Shows one account's transactions for a chosen period, grouped under a header row per day, with a
 * summary and future occurrences of recurring entries added in. Changes to the ViewModel's date
 * mode reach the observer set in setUpLayout, which updates the period label and arrow controls
 * and then calls populateData. populateData queries the database on a single background thread,
 * builds the header-and-row list and hands it to the adapter on the UI thread. onResume and
 * EventBus events also trigger reloads. User actions set scrollToTop before changing the
 * ViewModel, so the next load scrolls to the first row and clears the flag.
 */
package com.dalrovex.walletmanager.Activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrovex.walletmanager.Adapter.TransactionOverviewAdapter;
import com.dalrovex.walletmanager.AppEngine;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.AddRecordEvent;
import com.dalrovex.walletmanager.Model.CalendarSummary;
import com.dalrovex.walletmanager.Model.DailyTrans;
import com.dalrovex.walletmanager.Model.DataChangesEvent;
import com.dalrovex.walletmanager.Model.DateMode;
import com.dalrovex.walletmanager.Model.Recurring;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.Model.TransList;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.RecurringUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.Utility.TransactionHelper;
import com.dalrovex.walletmanager.ViewModel.TransactionOverviewViewModel;
import com.dalrovex.walletmanager.Widget.BottomDateModeDialog;
import com.dalrovex.walletmanager.databinding.ActivityTransactionOverviewBinding;
import com.dalrovex.walletmanager.databinding.DialogCustomDateBinding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransactionOverviewActivity extends AppCompatActivity implements TransactionOverviewAdapter.TransactionOverviewListener, View.OnClickListener, BottomDateModeDialog.DateModeListener {
    ActivityTransactionOverviewBinding binding;
    TransactionOverviewAdapter adapter;
    TransactionOverviewViewModel viewModel;

    /**
     * Minimum gap in milliseconds between two accepted taps on the date-mode menu item or the date
     * label.
     */
    private static final long CLICK_DEBOUNCE_DELAY = 500;
    private long lastDialogClickTime = 0;

    /**
     * Accepts a tap only if at least CLICK_DEBOUNCE_DELAY has passed since the last accepted one.
     * A rejected tap leaves the timestamp alone. With the last accepted tap at 1000, a tap at 1300
     * is refused (300 < 500) and a tap at 1600 is accepted.
     */
    private boolean canShowBottomDialog() {
        long now = System.currentTimeMillis();
        if (now - lastDialogClickTime < CLICK_DEBOUNCE_DELAY) {
            return false;
        }
        lastDialogClickTime = now;
        return true;
    }

    /**
     * Set by navigation actions just before the ViewModel changes; the observer passes it to
     * populateData, which resets it after scrolling.
     */
    private boolean scrollToTop = false;

    /**
     * One worker thread, so reloads run one at a time in the order they were requested and post
     * their results to the UI in that order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Runs off the UI thread because every DAO call here blocks. Local lists are built inside the
     * task and only read on the UI thread after the task finishes with them.
     */
    private void populateData(DateMode mode, boolean scrollTop) {
        executor.execute(() -> {
            AppDatabaseObject database = AppDatabaseObject.getInstance(getApplicationContext());
            int accountId = PreferencesUtil.getAccountId(getApplicationContext());
            List<TransList> transList = new ArrayList<>();
            List<Trans> myTransList = new ArrayList<>();

            List<DailyTrans> dailyTransList;
            CalendarSummary summary;
            Date startDate;
            Date endDate;

            // Mode 5 reads every daily total and summary for the account with no date range, so no
            // recurring projections are added in that mode.
            if (mode.getMode() == 5) {
                dailyTransList = database.statisticDaoObject().getAllOverviewTrans(accountId);
                summary = database.statisticDaoObject().getAllSummary(accountId);
            } else {
                // Mode 6 takes the custom start and end dates and widens each one with the mode-0
                // bounds; other modes derive both bounds from the single ViewModel date and the
                // mode.
                if (mode.getMode() == 6) {
                    startDate = DateUtil.getStartDate(this, mode.getStartDate(), 0);
                    endDate = DateUtil.getEndDate(this, mode.getEndDate(), 0);
                } else {
                    startDate = DateUtil.getStartDate(this, mode.getDate(), mode.getMode());
                    endDate = DateUtil.getEndDate(this, mode.getDate(), mode.getMode());
                }
                dailyTransList = database.statisticDaoObject().getOverviewTrans(accountId, startDate.getTime(), endDate.getTime());
                summary = database.statisticDaoObject().getSummary(accountId, startDate.getTime(), endDate.getTime());

                // Only recurring entries flagged getIsFuture() == 1 are projected, and only their
                // occurrences that RecurringUtil finds between startDate and endDate.
                List<Recurring> recurringList = AppDatabaseObject.getInstance(this).recurringDaoObject().fetchRecurring(PreferencesUtil.getAccountId(this));
                for (Recurring recurring : recurringList) {
                    if (recurring.getIsFuture() == 1) {
                        float rate = AppDatabaseObject.getInstance(this).currencyDaoObject().getCurrencyRate(
                                PreferencesUtil.getAccountId(this), recurring.getCurrency());
                        for (Date futureDate : RecurringUtil.getRecurringOccurrence(this, recurring, startDate, endDate)) {
                            // The float rate goes through String.valueOf so BigDecimal gets its
                            // short decimal form instead of the float's full binary expansion.
                            // longValue drops any fraction: amount 333 at rate 1.5 gives 499.5,
                            // stored as 499.
                            BigDecimal rateBig = new BigDecimal(String.valueOf(rate));
                            long amount = new BigDecimal(recurring.getAmount()).multiply(rateBig).longValue();
                            // The sign decides the bucket. At rate 1, 1000 adds 1000 to income and
                            // 0 to expense, while -200 adds 0 to income and -200 to expense.
                            summary.addIncome(amount > 0 ? amount : 0);
                            summary.addExpense(amount > 0 ? 0 : amount);
                            myTransList.add(RecurringUtil.getFutureRecurringTransaction(this, futureDate, recurring));
                            // An occurrence on a day that already has a DailyTrans increases that
                            // day's total. Otherwise a new DailyTrans is added, with getMonth plus
                            // one passed as the month argument.
                            boolean dailyTransAdded = false;
                            for (DailyTrans dailyTrans : dailyTransList) {
                                if (DateUtil.isSameDate(futureDate, dailyTrans.getDateTime())) {
                                    dailyTrans.setAmount(dailyTrans.getAmount() + amount);
                                    dailyTransAdded = true;
                                    break;
                                }
                            }
                            if (!dailyTransAdded) {
                                dailyTransList.add(new DailyTrans(DateUtil.getDayOfMonth(futureDate), DateUtil.getMonth(futureDate) + 1, DateUtil.getYear(futureDate), amount));
                            }
                        }
                    }
                }
            }

            // Newest day first. Any pair with a null date compares equal, so those entries keep no
            // defined place.
            Collections.sort(dailyTransList, (c1, c2) -> {
                if (c1.getDateTime() != null && c2.getDateTime() != null) {
                    return c2.getDateTime().compareTo(c1.getDateTime());
                } else {
                    return 0;
                }
            });
            // Each day becomes a header row (true, no Trans) followed by its stored transactions,
            // looked up by the mode-0 bounds of that day, and then by any projected recurring rows
            // on the same date.
            for (DailyTrans dailyTrans : dailyTransList) {
                transList.add(new TransList(true, null, dailyTrans));
                Date date = dailyTrans.getDateTime();
                Date startDateLocal = DateUtil.getStartDate(this, date, 0);
                Date endDateLocal = DateUtil.getEndDate(this, date, 0);
                for (Trans trans : database.statisticDaoObject().getOverviewTransFromDate(accountId, startDateLocal.getTime(), endDateLocal.getTime())) {
                    transList.add(new TransList(false, trans, null));
                }

                for (Trans trans : myTransList) {
                    if (DateUtil.isSameDate(trans.getDateTime(), dailyTrans.getDateTime())) {
                        transList.add(new TransList(false, trans, null));
                    }
                }
            }

            // All adapter and view updates happen here on the UI thread. An empty result shows the
            // empty view and switches the list to the primary background colour.
            runOnUiThread(() -> {
                binding.emptyWrapper.setVisibility(transList.isEmpty() ? View.VISIBLE : View.GONE);
                binding.recyclerView.setBackgroundColor(Helper.getAttributeColor(this, transList.isEmpty() ? R.attr.colorBackgroundPrimary : R.attr.colorBackgroundSecondary));
                adapter.setList(transList);
                adapter.setSummary(summary);
                adapter.notifyDataSetChanged();
                if (scrollTop) {
                    binding.recyclerView.scrollToPosition(0);
                    scrollToTop = false;
                }
            });
        });


    }

    /**
     * Back closes the screen with the same exit animation as the toolbar's up button in
     * onSupportNavigateUp.
     */
    private void setUpBackPressed() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
            }
        });
    }

    /**
     * Needs adapter and viewModel already set, which onCreate does before calling it.
     */
    private void setUpLayout() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.transaction);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.fab.setOnClickListener(this);
        binding.backImage.setOnClickListener(this);
        binding.nextImage.setOnClickListener(this);
        // Runs for the current value and for every later mode or date change, and each run starts
        // a reload.
        viewModel.dateMode.observe(this, mode -> {
            if (mode != null) {
                if (mode.getMode() == 6) {
                    binding.dateLabel.setText(DateUtil.getFormattedCustomDate(mode.getStartDate(), mode.getEndDate()));
                } else {
                    binding.dateLabel.setText(DateUtil.getFormattedDate(this, mode.getDate(), mode.getMode()));
                }
                // Previous and next are disabled and dimmed to 0.35 alpha in modes 5 and 6, which
                // have no single date to step from. In mode 6 only, the date label becomes
                // clickable to reopen the custom range dialog.
                binding.backImage.setOnClickListener(mode.getMode() == 5 || mode.getMode() == 6 ? null : this);
                binding.nextImage.setOnClickListener(mode.getMode() == 5 || mode.getMode() == 6 ? null : this);
                binding.backImage.setAlpha(mode.getMode() == 5 || mode.getMode() == 6 ? 0.35f : 1);
                binding.nextImage.setAlpha(mode.getMode() == 5 || mode.getMode() == 6 ? 0.35f : 1);
                binding.dateLabel.setOnClickListener(mode.getMode() == 6 ? this : null);
                populateData(mode, scrollToTop);
            }
        });

        // On API 35 and above, the content view is padded by the system bar and display cutout
        // insets so it is not drawn under them.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                // Apply the insets paddings to the view.
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                // Return CONSUMED so the window insets are not passed down to descendant views.
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    /**
     * The two edit texts are made non-focusable and not long-clickable so they act only as buttons
     * that open date pickers.
     */
    private void showCustomDateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogCustomDateBinding customDateBinding = DialogCustomDateBinding.inflate(getLayoutInflater());
        customDateBinding.startDateEditText.setFocusable(false);
        customDateBinding.startDateEditText.setLongClickable(false);
        customDateBinding.endDateEditText.setFocusable(false);
        customDateBinding.endDateEditText.setLongClickable(false);
        // One-element-per-end array so the picker lambdas can replace the dates. With no stored
        // custom range, start is the mode-2 start bound of the ViewModel date and end is the
        // mode-2 end bound passed through incrementDate(…, 0, -1).
        Date[] customDate = {viewModel.getStartDate() == null ? DateUtil.getStartDate(this, viewModel.getDate(), 2) : viewModel.getStartDate(), viewModel.getEndDate() == null ? DateUtil.incrementDate(DateUtil.getEndDate(this, viewModel.getDate(), 2), 0, -1) : viewModel.getEndDate()};
        customDateBinding.startDateEditText.setText(DateUtil.formatDate(customDate[0], "dd/MM/yyyy"));
        customDateBinding.endDateEditText.setText(DateUtil.formatDate(customDate[1], "dd/MM/yyyy"));
        customDateBinding.startDateEditText.setOnClickListener(view -> new DatePickerDialog(this, (datePicker, year, month, day) -> {
            customDate[0] = DateUtil.getDateFromPicker(year, month, day);
            customDateBinding.startDateEditText.setText(DateUtil.formatDate(customDate[0], "dd/MM/yyyy"));
            // If the new start fails isCustomEndDateValid against the current end, the end is
            // moved to the same picked day so the range stays consistent.
            if (!DateUtil.isCustomEndDateValid(customDate[0], customDate[1])) {
                customDate[1] = DateUtil.getDateFromPicker(year, month, day);
                customDateBinding.endDateEditText.setText(DateUtil.formatDate(customDate[1], "dd/MM/yyyy"));
            }

        }, DateUtil.getYear(customDate[0]), DateUtil.getMonth(customDate[0]), DateUtil.getDayOfMonth(customDate[0])).show());

        customDateBinding.endDateEditText.setOnClickListener(view -> new DatePickerDialog(this, (datePicker, year, month, day) -> {
            customDate[1] = DateUtil.getDateFromPicker(year, month, day);
            customDateBinding.endDateEditText.setText(DateUtil.formatDate(customDate[1], "dd/MM/yyyy"));
            // Mirror of the start picker: an end that fails the check pulls the start onto the
            // same picked day.
            if (!DateUtil.isCustomEndDateValid(customDate[0], customDate[1])) {
                customDate[0] = DateUtil.getDateFromPicker(year, month, day);
                customDateBinding.startDateEditText.setText(DateUtil.formatDate(customDate[0], "dd/MM/yyyy"));
            }
        }, DateUtil.getYear(customDate[1]), DateUtil.getMonth(customDate[1]), DateUtil.getDayOfMonth(customDate[1])).show());

        builder.setView(customDateBinding.getRoot());
        // Nothing is applied until Done. The dates are stored before setMode(6) so they are
        // already in place when the mode changes, and the menu is rebuilt to show the mode-6 icon.
        builder.setPositiveButton(R.string.done, (dialogInterface, i) -> {
            scrollToTop = true;
            viewModel.setStartDate(customDate[0]);
            viewModel.setEndDate(customDate[1]);
            viewModel.setMode(6);
            invalidateOptionsMenu();
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * Taps on any of the three image views open the photo viewer with the comma-separated media
     * list. Debt-linked transactions use their debt media instead of their own.
     */
    @Override
    public void OnItemClick(View view, int position) {
        Trans trans = adapter.getList().get(position).getTrans();
        if ((view.getId() == R.id.image1 || view.getId() == R.id.image2 || view.getId() == R.id.image3)) {
            if (trans.getDebtTransId() != 0) {
                String media = trans.getDebtMedia();
                String[] result = media.split(",");
                ArrayList<String> list = new ArrayList<>(Arrays.asList(result));
                ViewUtil.showPhotoViewer(this, (ImageView) view, list, true);
            } else {
                String media = trans.getMedia();
                String[] result = media.split(",");
                ArrayList<String> list = new ArrayList<>(Arrays.asList(result));
                ViewUtil.showPhotoViewer(this, (ImageView) view, list, true);
            }
        } else {
            // Projected recurring rows open the recurring detail only when they carry a non-zero
            // recurring id. Debt rows without a debt transaction id open the debt detail, and
            // every other row opens the transaction detail by id.
            if (trans.isRecurring()) {
                if (trans.getRecurringId() != 0) {
                    Intent intent = new Intent(this, RecurringDetailActivity.class);
                    intent.putExtra("recurringId", trans.getRecurringId());
                    startActivity(intent);
                    overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                }
            } else if (trans.getDebtId() != 0 && trans.getDebtTransId() == 0) {
                Intent intent = new Intent(this, DebtDetailActivity.class);
                intent.putExtra("debtId", trans.getDebtId());
                startActivity(intent);
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
            } else {
                Intent intent = new Intent(this, DetailActivity.class);
                intent.putExtra("transId", trans.getId());
                startActivity(intent);
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
            }
        }
    }

    /**
     * Projected recurring rows get no popup menu; only stored transactions can be acted on.
     */
    @Override
    public void OnItemLongClick(View view, int position) {
        Trans trans = adapter.getList().get(position).getTrans();
        if (!trans.isRecurring())
            TransactionHelper.showPopupMenu(this, trans, view);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImage:
                // The flag is raised before incrementDate so the reload that follows the date
                // change scrolls to the top.
                scrollToTop = true;
                viewModel.incrementDate(-1);
                break;
            case R.id.dateLabel:
                // Debounced so a quick double tap cannot open two custom date dialogs.
                if (canShowBottomDialog())
                    showCustomDateDialog();
                break;
            case R.id.fab:
                Intent intent = new Intent(getApplicationContext(), CreateTransactionActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
                break;
            case R.id.nextImage:
                scrollToTop = true;
                viewModel.incrementDate(1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel survives configuration changes, so intent extras are applied only on a
        // fresh start and not after a recreation.
        viewModel = new ViewModelProvider(this).get(TransactionOverviewViewModel.class);
        if (savedInstanceState == null) {
            Date startDate = null;
            Date endDate = null;
            // A value of -1 means the extra is absent, leaving that custom bound null. Mode
            // defaults to 2 and date defaults to now.
            if (getIntent().getLongExtra("startDate", -1) != -1) {
                startDate = DateUtil.getDateFromLong(getIntent().getLongExtra("startDate", 0));
            }
            if (getIntent().getLongExtra("endDate", -1) != -1) {
                endDate = DateUtil.getDateFromLong(getIntent().getLongExtra("endDate", 0));
            }
            viewModel.setMode(getIntent().getIntExtra("mode", 2));
            viewModel.setDate(DateUtil.getDateFromLong(getIntent().getLongExtra("date", new Date().getTime())));
            viewModel.setStartDate(startDate);
            viewModel.setEndDate(endDate);
        }
        binding = ActivityTransactionOverviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroy, so events reach this screen for its whole
        // life, including while it is in the background.
        EventBus.getDefault().register(this);
        // Created before setUpLayout, which attaches it to the RecyclerView.
        adapter = new TransactionOverviewAdapter(this);
        adapter.setListener(this);

        setUpLayout();
        setUpBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_date_mode, menu);
        // Only the date-mode item gets a per-mode icon; mode 6 uses the edit icon and any other
        // value keeps the inflated one. Every item with an icon is then tinted with the primary
        // text colour.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.getItemId() == R.id.menu_action_date_mode) {
                switch (viewModel.getMode()) {
                    case 0:
                        menuItem.setIcon(R.drawable.date_daily);
                        break;
                    case 1:
                        menuItem.setIcon(R.drawable.date_weekly);
                        break;
                    case 2:
                        menuItem.setIcon(R.drawable.date_monthly);
                        break;
                    case 3:
                        menuItem.setIcon(R.drawable.date_quarterly);
                        break;
                    case 4:
                        menuItem.setIcon(R.drawable.date_yearly);
                        break;
                    case 5:
                        menuItem.setIcon(R.drawable.date_all);
                        break;
                    case 6:
                        menuItem.setIcon(R.drawable.edit);
                        break;
                    default:
                        break;
                }
            }
            Drawable icon = menuItem.getIcon();
            if (icon != null) {
                // mutate gives this item its own drawable state, so the colour filter does not
                // change other users of the same resource.
                icon.mutate();
                icon.setColorFilter(Helper.getAttributeColor(this, R.attr.colorTextPrimary), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return true;
    }

    /**
     * Any data change reloads the current period without moving the scroll position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(DataChangesEvent dataChangesEvent) {
        populateData(viewModel.getDateMode(), false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops new loads from being queued; a load already submitted can still finish.
        executor.shutdown();
    }

    @Override
    public void onModeSelected(int mode) {
        // Mode 6 only opens the dialog; the mode changes if the user presses Done there. Other
        // modes apply at once and rebuild the menu so its icon matches.
        if (mode == 6) {
            showCustomDateDialog();
        } else {
            scrollToTop = true;
            viewModel.setMode(mode);
            invalidateOptionsMenu();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewRecordEvent(AddRecordEvent event) {
        // A new record outside the current period scrolls to the top after the date moves to it.
        // In mode 6 the scroll flag is left as it is, because the period comes from the custom
        // bounds.
        if (viewModel.getMode() != 6) {
            Date startDate = DateUtil.getStartDate(this, viewModel.getDate(), viewModel.getMode());
            Date endDate = DateUtil.getEndDate(this, viewModel.getDate(), viewModel.getMode());
            if (!DateUtil.isWithinPeriod(event.getDate(), startDate, endDate)) {
                scrollToTop = true;
            }
        }
        // The ViewModel date is set to the new record's date in every mode.
        viewModel.setDate(event.getDate());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_date_mode) {
            // Debounced for the same reason as the date label. The current mode goes in the
            // arguments so the sheet can show it, and selections come back through onModeSelected.
            if (canShowBottomDialog()) {
                BottomDateModeDialog bottomModeDialog = new BottomDateModeDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("mode", viewModel.getMode());
                bottomModeDialog.setArguments(bundle);
                bottomModeDialog.setListener(this);
                bottomModeDialog.show(getSupportFragmentManager(), "date_mode");
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground so edits made on other screens show up.
        populateData(viewModel.getDateMode(), false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppEngine appEngine = (AppEngine) getApplication();
        // The background flag is cleared first, so the passcode screen is requested once per
        // return from the background and only when a passcode check is enabled.
        if (appEngine.wasInBackground()) {
            appEngine.setWasInBackground(false);
            if (PreferencesUtil.checkPasscode(getApplicationContext())) {
                //Show PasscodeActivity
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
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }
}
