/*
 * Shows one wallet's transactions for a chosen period, grouped under one header row per day, with
 * a summary for the whole period. On first creation the intent extras seed the view model, and
 * from then on its dateMode LiveData drives each reload. populateData runs the queries on a single
 * background thread, adds projected occurrences of future recurring entries, flattens everything
 * into header and row items, and hands the list to the adapter on the UI thread. Navigation
 * actions set scrollToTop before they change the view model, and the next finished load consumes
 * it. EventBus events and onResume trigger further reloads.
 */
package com.dalrovex.walletmanager.Activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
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

import com.dalrovex.walletmanager.Adapter.WalletTransactionOverviewAdapter;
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
import com.dalrovex.walletmanager.ViewModel.WalletTransactionOverviewViewModel;
import com.dalrovex.walletmanager.Widget.BottomDateModeDialog;
import com.dalrovex.walletmanager.databinding.ActivityWalletTransactionOverviewBinding;
import com.dalrovex.walletmanager.databinding.DialogCustomDateBinding;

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

public class WalletTransactionOverviewActivity extends AppCompatActivity implements WalletTransactionOverviewAdapter.WalletTransactionOverviewListener, View.OnClickListener, BottomDateModeDialog.DateModeListener {

    /**
     * Minimum gap in milliseconds between two accepted taps on the date-mode menu item, so a quick
     * double tap cannot open two bottom dialogs.
     */
    private static final long CLICK_DEBOUNCE_DELAY = 500;
    ActivityWalletTransactionOverviewBinding binding;
    WalletTransactionOverviewViewModel viewModel;
    WalletTransactionOverviewAdapter adapter;
    /**
     * A single worker thread runs the loads one after another in submission order, so their UI
     * posts arrive in that same order and the most recently requested load is applied last.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private long lastDialogClickTime = 0;

    /**
     * Rejected taps leave the timestamp unchanged. Example: a tap at 1000 ms is accepted; a tap at
     * 1300 ms gives 300 < 500 and is refused; a tap at 1600 ms gives 600 and is accepted.
     */
    private boolean canShowBottomDialog() {
        long now = System.currentTimeMillis();
        if (now - lastDialogClickTime < CLICK_DEBOUNCE_DELAY) return false;
        lastDialogClickTime = now;
        return true;
    }

    /**
     * Set to true by user navigation before the view model changes, so the dateMode observer
     * passes it to populateData; the load clears it on the UI thread after scrolling.
     */
    private boolean scrollToTop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(WalletTransactionOverviewViewModel.class);
        // This block runs only on a fresh start, because the ViewModel survives recreation and
        // already holds these values. A start or end extra of -1 (also the default when the extra
        // is absent) becomes null; the mode defaults to 2 and the date defaults to now.
        if (savedInstanceState == null) {
            Date startDate = getIntent().getLongExtra("startDate", -1) == -1 ? null : DateUtil.getDateFromLong(getIntent().getLongExtra("startDate", 0));
            Date endDate = getIntent().getLongExtra("endDate", -1) == -1 ? null : DateUtil.getDateFromLong(getIntent().getLongExtra("endDate", 0));

            viewModel.setId(getIntent().getIntExtra("id", 0));
            viewModel.setSymbol(getIntent().getStringExtra("symbol"));
            viewModel.setMode(getIntent().getIntExtra("mode", 2));
            viewModel.setDate(DateUtil.getDateFromLong(getIntent().getLongExtra("date", new Date().getTime())));
            viewModel.setStartDate(startDate);
            viewModel.setEndDate(endDate);
        }
        binding = ActivityWalletTransactionOverviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The adapter takes the wallet's id and symbol from the view model, so it must be created
        // after the view model has been seeded above.
        adapter = new WalletTransactionOverviewAdapter(this);
        adapter.setListener(this);
        adapter.setSymbol(viewModel.getSymbol());
        adapter.setWalletId(viewModel.getId());

        setUpLayout();
        setUpBackPressed();
        // Registration happens after the binding and adapter exist, because the event handlers
        // reach both; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    private void setUpBackPressed() {
        // Back finishes the screen with the same exit animation as the up button in
        // onSupportNavigateUp.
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
            getSupportActionBar().setTitle(R.string.transaction);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.fab.setOnClickListener(this);
        binding.backImage.setOnClickListener(this);
        binding.nextImage.setOnClickListener(this);

        // Modes 5 and 6 have no period to step through, so the arrows lose their listener and are
        // dimmed to 0.35 alpha. The date label is clickable only in mode 6, where it reopens the
        // custom range dialog. Every change then starts a reload using the current scrollToTop
        // value.
        viewModel.dateMode.observe(this, mode -> {
            if (mode != null) {
                if (mode.getMode() == 6)
                    binding.dateLabel.setText(DateUtil.getFormattedCustomDate(mode.getStartDate(), mode.getEndDate()));
                else
                    binding.dateLabel.setText(DateUtil.getFormattedDate(this, mode.getDate(), mode.getMode()));
                binding.backImage.setOnClickListener((mode.getMode() == 5 || mode.getMode() == 6) ? null : this);
                binding.nextImage.setOnClickListener((mode.getMode() == 5 || mode.getMode() == 6) ? null : this);
                binding.backImage.setAlpha((mode.getMode() == 5 || mode.getMode() == 6) ? 0.35f : 1);
                binding.nextImage.setAlpha((mode.getMode() == 5 || mode.getMode() == 6) ? 0.35f : 1);
                binding.dateLabel.setOnClickListener(mode.getMode() == 6 ? this : null);
                populateData(mode, scrollToTop);
            }
        });

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // stored color must be in a form it accepts.
        viewModel.color.observe(this, color -> {
            if (color != null)
                binding.fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
        });

        // On API 35 and later the content view is padded by the system bar and cutout insets.
        // Returning CONSUMED stops child views from applying the same insets again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                int top = insets.top;
                int bottom;
                bottom = insets.bottom;
                v.setPadding(insets.left, top, insets.right, bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    /**
     * Takes the mode as an argument instead of reading it on the worker thread. The summary and
     * the day totals come from the database, and the per-day rows are queried separately for each
     * header.
     */
    private void populateData(DateMode dateMode, boolean scrollToTop) {
        executor.execute(() -> {
            AppDatabaseObject appDatabase = AppDatabaseObject.getInstance(getApplicationContext());
            int accountId = PreferencesUtil.getAccountId(getApplicationContext());
            List<TransList> transLists = new ArrayList<>();
            List<DailyTrans> dailyTrans;
            CalendarSummary calendarSummary;
            List<Trans> futureTrans = new ArrayList<>();
            // Mode 5 uses queries without date bounds, and it adds no projected recurring entries.
            if (dateMode.getMode() == 5) {
                dailyTrans = appDatabase.walletDaoObject().getAllOverviewTrans(accountId, viewModel.getId());
                calendarSummary = appDatabase.walletDaoObject().getAllWalletOverview(viewModel.getId());
            } else {
                Date startDate;
                Date endDate;
                // For a custom range each bound is computed with mode 0, the same bounds used
                // below to fetch one header's day. The range therefore spans from the chosen start
                // day to the chosen end day.
                if (dateMode.getMode() == 6) {
                    startDate = DateUtil.getStartDate(this, dateMode.getStartDate(), 0);
                    endDate = DateUtil.getEndDate(this, dateMode.getEndDate(), 0);
                } else {
                    startDate = DateUtil.getStartDate(this,dateMode.getDate(), dateMode.getMode());
                    endDate = DateUtil.getEndDate(this,dateMode.getDate(), dateMode.getMode());
                }
                dailyTrans = appDatabase.walletDaoObject().getOverviewTrans(accountId, viewModel.getId(), startDate.getTime(), endDate.getTime());
                calendarSummary = appDatabase.walletDaoObject().getWalletOverview(viewModel.getId(), startDate.getTime(), endDate.getTime());
                // Add projected occurrences of future recurring transactions within the period
                List<Recurring> recurringList = AppDatabaseObject.getInstance(this).recurringDaoObject().fetchRecurring(PreferencesUtil.getAccountId(this));
                for (Recurring recurring : recurringList) {
                    // Only recurring entries flagged as future and belonging to this wallet are
                    // projected, once for each occurrence that falls inside [startDate, endDate].
                    if (recurring.getIsFuture() == 1 && recurring.getWalletId() == viewModel.getId()) {
                        List<Date> recurringOccurrence = RecurringUtil.getRecurringOccurrence(this, recurring, startDate, endDate);
                        for (Date date : recurringOccurrence) {
                            // A positive amount counts as income and anything else as expense,
                            // with its sign kept. Example: -50 gives addIncome(0) and
                            // addExpense(-50); 200 gives addIncome(200) and addExpense(0).
                            calendarSummary.addIncome(recurring.getAmount() > 0 ? recurring.getAmount() : 0);
                            calendarSummary.addExpense(recurring.getAmount() > 0 ? 0 : recurring.getAmount());
                            Trans trans = RecurringUtil.getFutureRecurringTransaction(this, date, recurring);
                            futureTrans.add(trans);
                            boolean dateFound = false;
                            // An occurrence on a day that already has a header is added to that
                            // day's total (120 plus -50 gives 70). Otherwise a new header is
                            // created. getMonth's result is used elsewhere as the zero-based
                            // DatePickerDialog month, so the +1 gives the 1-based month the
                            // constructor receives here.
                            for (DailyTrans daily : dailyTrans) {
                                if (DateUtil.isSameDate(date, daily.getDateTime())) {
                                    daily.setAmount(daily.getAmount() + recurring.getAmount());
                                    dateFound = true;
                                    break;
                                }
                            }

                            if (!dateFound) {
                                dailyTrans.add(new DailyTrans(DateUtil.getDayOfMonth(date), DateUtil.getMonth(date) + 1, DateUtil.getYear(date), recurring.getAmount()));
                            }
                        }
                    }
                }
            }
            // Sorts newest day first. A pair in which either date is null compares as equal.
            Collections.sort(dailyTrans, (o1, o2) -> {
                if (o1.getDateTime() != null && o2.getDateTime() != null)
                    return o2.getDateTime().compareTo(o1.getDateTime());
                return 0;
            });
            // Each day contributes one header item (true, null, daily), then that day's stored
            // transactions, then its projected recurring transactions.
            for (DailyTrans daily : dailyTrans) {
                transLists.add(new TransList(true, null, daily));
                Date startDate = DateUtil.getStartDate(this,daily.getDateTime(), 0);
                Date endDate = DateUtil.getEndDate(this,daily.getDateTime(), 0);
                // Makes one query per header, bounded by that day's start and end.
                List<Trans> transList = appDatabase.walletDaoObject().getOverviewTransFromDate(accountId, viewModel.getId(), startDate.getTime(), endDate.getTime());
                for (Trans trans : transList) {
                    transLists.add(new TransList(false, trans, null));
                }
                for (Trans trans : futureTrans) {
                    if (DateUtil.isSameDate(trans.getDateTime(), daily.getDateTime())) {
                        transLists.add(new TransList(false, trans, null));
                    }
                }
            }

            // The adapter and all views are touched only on the UI thread. An empty list shows the
            // empty placeholder and switches the list background to the primary color.
            runOnUiThread(() -> {
                binding.emptyWrapper.setVisibility(transLists.isEmpty() ? View.VISIBLE : View.GONE);
                binding.recyclerView.setBackgroundColor(Helper.getAttributeColor(this, transLists.isEmpty() ? R.attr.colorBackgroundPrimary : R.attr.colorBackgroundSecondary));
                adapter.setList(transLists);
                adapter.setSummary(calendarSummary);
                adapter.notifyDataSetChanged();
                if (scrollToTop) {
                    binding.recyclerView.scrollToPosition(0);
                    // Clears the field, not the parameter, so the next unrelated reload does not
                    // jump to the top.
                    this.scrollToTop = false;
                }
            });
        });
    }

    /**
     * The dates live in an array so the picker callbacks can replace them. Without a stored custom
     * range, the defaults come from the mode 2 period around the view model's date.
     */
    private void showCustomDateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogCustomDateBinding customDateDialogBinding = DialogCustomDateBinding.inflate(getLayoutInflater());
        // The fields are not focusable and not long-clickable, so tapping them opens a date picker
        // instead of the keyboard or a text selection.
        customDateDialogBinding.startDateEditText.setFocusable(false);
        customDateDialogBinding.startDateEditText.setLongClickable(false);
        customDateDialogBinding.endDateEditText.setFocusable(false);
        customDateDialogBinding.endDateEditText.setLongClickable(false);
        Date[] date = new Date[]{viewModel.getStartDate() == null ? DateUtil.getStartDate(this, viewModel.getDate(), 2) : viewModel.getStartDate(), viewModel.getEndDate() == null ? DateUtil.incrementDate(DateUtil.getEndDate(this, viewModel.getDate(), 2), 0, -1) : viewModel.getEndDate()};
        customDateDialogBinding.startDateEditText.setText(DateUtil.formatDate(date[0], "dd/MM/yyyy"));
        customDateDialogBinding.endDateEditText.setText(DateUtil.formatDate(date[1], "dd/MM/yyyy"));
        customDateDialogBinding.startDateEditText.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
                date[0] = DateUtil.getDateFromPicker(year, month, dayOfMonth);
                customDateDialogBinding.startDateEditText.setText(DateUtil.formatDate(date[0], "dd/MM/yyyy"));
                // If the new start makes the range invalid according to isCustomEndDateValid, the
                // end moves to the same day. The end picker below does the reverse.
                if (!DateUtil.isCustomEndDateValid(date[0], date[1])) {
                    date[1] = DateUtil.getDateFromPicker(year, month, dayOfMonth);
                    customDateDialogBinding.endDateEditText.setText(DateUtil.formatDate(date[1], "dd/MM/yyyy"));
                }
            }, DateUtil.getYear(date[0]), DateUtil.getMonth(date[0]), DateUtil.getDayOfMonth(date[0]));
            datePickerDialog.show();
        });
        customDateDialogBinding.endDateEditText.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
                date[1] = DateUtil.getDateFromPicker(year, month, dayOfMonth);
                customDateDialogBinding.endDateEditText.setText(DateUtil.formatDate(date[1], "dd/MM/yyyy"));
                if (!DateUtil.isCustomEndDateValid(date[0], date[1])) {
                    date[0] = DateUtil.getDateFromPicker(year, month, dayOfMonth);
                    customDateDialogBinding.startDateEditText.setText(DateUtil.formatDate(date[0], "dd/MM/yyyy"));
                }
            }, DateUtil.getYear(date[1]), DateUtil.getMonth(date[1]), DateUtil.getDayOfMonth(date[1]));
            datePickerDialog.show();
        });
        builder.setView(customDateDialogBinding.getRoot());
        // scrollToTop is set before the view model changes so the resulting reload sees it. The
        // start and end are stored before the mode becomes 6, and invalidateOptionsMenu redraws
        // the mode icon.
        builder.setPositiveButton(R.string.done, (dialog, which) -> {
            scrollToTop = true;
            viewModel.setStartDate(date[0]);
            viewModel.setEndDate(date[1]);
            viewModel.setMode(6);
            invalidateOptionsMenu();
        });
        // Cancel discards the picked dates and leaves the view model unchanged.
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * Recurring rows open their recurring detail. Taps on one of the three image views open a
     * photo viewer over the comma-separated media paths, taken from the debt media when the row is
     * linked to a debt transaction. Other taps open the debt detail for a debt row with no debt
     * transaction id, and the transaction detail otherwise.
     */
    @Override
    public void OnItemClick(View v, int position) {
        Trans trans = adapter.getList().get(position).getTrans();
        if (trans.isRecurring()) {
            Intent intent = new Intent(this, RecurringDetailActivity.class);
            intent.putExtra("recurringId", trans.getRecurringId());
            startActivity(intent);
            overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
            return;
        }
        if (v.getId() == R.id.image1 || v.getId() == R.id.image2 || v.getId() == R.id.image3) {
            if (trans.getDebtTransId() != 0) {
                ArrayList<String> mediaPaths = new ArrayList<>(Arrays.asList(trans.getDebtMedia().split(",")));
                ViewUtil.showPhotoViewer(WalletTransactionOverviewActivity.this, (ImageView) v, mediaPaths, true);
            } else {
                ArrayList<String> mediaPaths = new ArrayList<>(Arrays.asList(trans.getMedia().split(",")));
                ViewUtil.showPhotoViewer(WalletTransactionOverviewActivity.this, (ImageView) v, mediaPaths, true);
            }
            return;
        }
        Intent intent;
        if (trans.getDebtId() != 0 && trans.getDebtTransId() == 0) {
            intent = new Intent(this, DebtDetailActivity.class);
            intent.putExtra("debtId", trans.getDebtId());
        } else {
            intent = new Intent(this, DetailActivity.class);
            intent.putExtra("transId", trans.getId());
        }
        startActivity(intent);
        overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }

    /**
     * Recurring rows get no popup menu; all other rows get TransactionHelper's menu.
     */
    @Override
    public void OnItemLongClick(View v, int position) {
        Trans trans = adapter.getList().get(position).getTrans();
        if (!trans.isRecurring())
            TransactionHelper.showPopupMenu(this, trans, v);
    }

    /**
     * Reacts only when this wallet is the record's source or its destination. Outside mode 6, a
     * record dated outside the period now shown sets scrollToTop. In every mode the view then
     * moves to the record's date. Example: in mode 2 showing one period, a record dated in another
     * period flags the scroll, and setDate moves the view to the record's period.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddRecord(AddRecordEvent addRecordEvent) {
        if (viewModel.getId() == addRecordEvent.getWalletId() || viewModel.getId() == addRecordEvent.getToWalletId()) {
            if (viewModel.getMode() != 6) {
                Date startDate = DateUtil.getStartDate(this, viewModel.getDate(), viewModel.getMode());
                Date endDate = DateUtil.getEndDate(this, viewModel.getDate(), viewModel.getMode());
                if (!DateUtil.isWithinPeriod(addRecordEvent.getDate(), startDate, endDate)) {
                    scrollToTop = true;
                }
            }
            viewModel.setDate(addRecordEvent.getDate());
        }
    }

    /**
     * The arrows step the period backward or forward through the view model. They are wired only
     * outside modes 5 and 6, and each step requests a scroll to the top.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.fab:
                intent = new Intent(getApplicationContext(), CreateTransactionActivity.class);
                intent.putExtra("walletId", viewModel.getId());
                startActivity(intent);
                overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
                break;
            case R.id.backImage:
                scrollToTop = true;
                viewModel.incrementDate(-1);
                break;
            case R.id.nextImage:
                scrollToTop = true;
                viewModel.incrementDate(1);
               break;
            case R.id.dateLabel:
                showCustomDateDialog();
                break;
        }
    }

    /**
     * The icon of the date-mode item reflects the current mode, and invalidateOptionsMenu rebuilds
     * it after a change. mutate() keeps the tint from spreading to other users of the same
     * drawable.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_date_mode, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() == R.id.menu_action_date_mode) {
                switch (viewModel.getMode()) {
                    case 0:
                        item.setIcon(R.drawable.date_daily);
                        break;
                    case 1:
                        item.setIcon(R.drawable.date_weekly);
                        break;
                    case 2:
                        item.setIcon(R.drawable.date_monthly);
                        break;
                    case 3:
                        item.setIcon(R.drawable.date_quarterly);
                        break;
                    case 4:
                        item.setIcon(R.drawable.date_yearly);
                        break;
                    case 5:
                        item.setIcon(R.drawable.date_all);
                        break;
                    case 6:
                        item.setIcon(R.drawable.edit);
                        break;
                }
            }
            Drawable drawable = item.getIcon();
            if (drawable != null) {
                drawable.mutate();
                drawable.setColorFilter(Helper.getAttributeColor(this, R.attr.colorTextPrimary), PorterDuff.Mode.SRC_ATOP);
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

    /**
     * shutdown() refuses new tasks but lets an already queued load finish.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        executor.shutdown();
    }

    /**
     * Choosing mode 6 only opens the dialog; the mode changes when the user presses Done there.
     */
    @Override
    public void onModeSelected(int mode) {
        if (mode == 6) {
            showCustomDateDialog();
        } else {
            scrollToTop = true;
            viewModel.setMode(mode);
            invalidateOptionsMenu();
        }
    }

    /**
     * Returns false even when it shows the dialog. Taps refused by the debounce do nothing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_date_mode) {
            if (!canShowBottomDialog()) return false;
            BottomDateModeDialog bottomDateModeDialog = new BottomDateModeDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("mode", viewModel.getMode());
            bottomDateModeDialog.setArguments(bundle);
            bottomDateModeDialog.setListener(this);
            bottomDateModeDialog.show(getSupportFragmentManager(), "date_mode");
        }
        return false;
    }

    /**
     * Reloads on every resume so changes made in detail or creation screens appear on return,
     * without scrolling.
     */
    @Override
    protected void onResume() {
        super.onResume();
        populateData(viewModel.getDateMode(), false);
    }

    /**
     * When the application reports it was in the background, the flag is reset and, if
     * checkPasscode returns true, the passcode screen opens without animation in a new task.
     */
    @Override
    protected void onStart() {
        super.onStart();
        AppEngine appEngine = (AppEngine) getApplication();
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

    /**
     * Up navigation finishes the screen with the same animation as the back callback.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }
}
