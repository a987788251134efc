/*
 * Shows one category's transactions for a chosen period as daily header rows, each followed by
 * that day's transactions, and hands per-subcategory totals to TransactionPieAdapter. The date
 * mode and range live in TransactionPieViewModel. onCreate seeds it from intent extras, and its
 * dateMode LiveData updates the label and arrow buttons and triggers a reload through
 * populateData. populateData reads stored totals from the statistics DAO on a single background
 * thread. For ranged modes it also folds in projected occurrences of future recurring rules, then
 * posts the result to the adapter on the UI thread. Reloads also run on resume and, while the
 * activity is started, on DataChangesEvent; row taps open detail screens or the photo viewer.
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

import com.dalrovex.walletmanager.Adapter.TransactionPieAdapter;
import com.dalrovex.walletmanager.AppEngine;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.DailyTrans;
import com.dalrovex.walletmanager.Model.DataChangesEvent;
import com.dalrovex.walletmanager.Model.DateMode;
import com.dalrovex.walletmanager.Model.Recurring;
import com.dalrovex.walletmanager.Model.SubcategoryStats;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.Model.TransList;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.RecurringUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.Utility.TransactionHelper;
import com.dalrovex.walletmanager.ViewModel.TransactionPieViewModel;
import com.dalrovex.walletmanager.Widget.BottomDateModeDialog;
import com.dalrovex.walletmanager.databinding.ActivityTransactionPieBinding;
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

/**
 * Acts as its own listener for three sources: arrow and date-label clicks, date modes picked in
 * the bottom sheet, and row taps from the adapter.
 */
public class TransactionPieActivity extends AppCompatActivity implements View.OnClickListener, BottomDateModeDialog.DateModeListener, TransactionPieAdapter.TransactionPieListener {

    /**
     * Minimum gap between two accepted taps on the date-mode menu item, so a double tap cannot
     * open two bottom sheets.
     */
    private static final long CLICK_DEBOUNCE_DELAY = 500; // 500ms
    private long lastDialogClickTime = 0;

    /**
     * The timestamp only advances on an accepted tap, so rejected taps do not extend the window.
     * Example: taps at 1000 and 1300 ms give true then false, and a tap at 1600 ms gives true
     * because 600 ≥ 500.
     */
    private boolean canShowBottomDialog() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastDialogClickTime < CLICK_DEBOUNCE_DELAY) {
            return false;
        }
        lastDialogClickTime = currentTime;
        return true;
    }

    /**
     * The binding, view model and adapter are all assigned in onCreate before setUpLayout runs,
     * and populateData relies on all three.
     */
    ActivityTransactionPieBinding binding;
    TransactionPieViewModel viewModel;
    TransactionPieAdapter adapter;
    /**
     * Shut down in onDestroy; tasks already queued still run to completion.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private void populateData(DateMode dateMode) {
        // Loads (from onResume, the date-mode observer and change events) run one at a time on a
        // shared executor, so their results reach the adapter in the order they were requested.
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplicationContext());
            int accountId = PreferencesUtil.getAccountId(getApplicationContext());
            List<DailyTrans> arr;
            List<TransList> statsArr = new ArrayList<>();
            List<SubcategoryStats> sortedSubcategoryStats;
            List<Trans> futureRecurringTransactions = new ArrayList<>();

            // Mode 5, whose menu icon is date_all, queries with no date range and skips the
            // recurring projection entirely.
            if (dateMode.getMode() == 5) {
                sortedSubcategoryStats = db.statisticDaoObject().getAllSubcategoryStats(accountId, viewModel.getCategoryId());
                arr = db.statisticDaoObject().getAllPieTrans(accountId, viewModel.getCategoryId(), viewModel.getType());
            } else {
                Date startDate, endDate;

                // Mode 6 takes its bounds from the custom start and end dates, computed with mode
                // 0, the same mode used below to get one day's bounds for each header row.
                if (dateMode.getMode() == 6) {
                    startDate = DateUtil.getStartDate(this, dateMode.getStartDate(), 0);
                    endDate = DateUtil.getEndDate(this, dateMode.getEndDate(), 0);
                } else {
                    startDate = DateUtil.getStartDate(this, dateMode.getDate(), dateMode.getMode());
                    endDate = DateUtil.getEndDate(this, dateMode.getDate(), dateMode.getMode());
                }

                sortedSubcategoryStats = db.statisticDaoObject().getSubcategoryStats(accountId, startDate.getTime(), endDate.getTime(), viewModel.getCategoryId());
                arr = db.statisticDaoObject().getPieTrans(accountId, viewModel.getCategoryId(), startDate.getTime(), endDate.getTime(), viewModel.getType());

                // Only ranged modes reach this point; every rule of the account is fetched, then
                // filtered below.
                List<Recurring> recurringList = AppDatabaseObject.getInstance(this).recurringDaoObject().fetchRecurring(PreferencesUtil.getAccountId(this));
                for (Recurring recurring : recurringList) {
                    // Only rules flagged as future and belonging to this screen's category add
                    // projected amounts.
                    if (recurring.getIsFuture() == 1 &&
                            recurring.getCategoryId() == viewModel.getCategoryId()) {
                        // The rate converts the rule's currency into the account's preferred
                        // currency; it is fetched once per rule, not once per occurrence.
                        float rate = AppDatabaseObject.getInstance(this).currencyDaoObject().getCurrencyRate(PreferencesUtil.getAccountId(this), recurring.getCurrency());
                        // Occurrences are limited to the same start and end bounds used for the
                        // stored queries.
                        List<Date> future = RecurringUtil.getRecurringOccurrence(this, recurring, startDate, endDate);

                        for (Date date : future) {
                            // The rate goes through String.valueOf so BigDecimal uses its short
                            // decimal text rather than the float's exact binary expansion.
                            // longValue truncates toward zero: amount 1000 at rate 1.5 gives 1500.
                            long amountPreferredCurrency = new BigDecimal(recurring.getAmount()).multiply(new BigDecimal(String.valueOf(rate))).longValue();
                            futureRecurringTransactions.add(RecurringUtil.getFutureRecurringTransaction(this, date, recurring));

                            // Update or add daily totals
                            boolean found = false;
                            // Linear search for an existing header on the same calendar day. A
                            // match absorbs the projected amount, and a miss adds a new day entry.
                            for (DailyTrans trans : arr) {
                                if (DateUtil.isSameDate(date, trans.getDateTime())) {
                                    trans.setAmount(trans.getAmount() + amountPreferredCurrency);
                                    found = true;
                                    break;
                                }
                            }

                            if (!found) {
                                // The month is passed plus one, while DateUtil.getMonth feeds
                                // DatePickerDialog's zero-based month argument elsewhere in this
                                // class.
                                arr.add(new DailyTrans(DateUtil.getDayOfMonth(date), DateUtil.getMonth(date) + 1, DateUtil.getYear(date), amountPreferredCurrency));
                            }

                            // Update or add subcategory stats
                            if (recurring.getSubcategoryId() != 0) {
                                found = false;
                                for (SubcategoryStats s : sortedSubcategoryStats) {
                                    if (s.getId() == recurring.getSubcategoryId()) {
                                        s.setAmount(s.getAmount() + amountPreferredCurrency);
                                        s.setTrans(s.getTrans() + 1);
                                        found = true;
                                        break;
                                    }
                                }

                                if (!found) {
                                    // Creates an entry for a subcategory with no stored
                                    // transactions in the range; its percent is recomputed with
                                    // all others just below.
                                    sortedSubcategoryStats.add(new SubcategoryStats(recurring.getSubcategory(), amountPreferredCurrency, 0, 1, recurring.getSubcategoryId()));
                                }
                            }
                        }

                        // Percentages are recomputed after each matching rule, so the list stays
                        // consistent with every amount added so far.
                        long total = 0;
                        for (SubcategoryStats s : sortedSubcategoryStats) {
                            total += s.getAmount();
                        }

                        for (SubcategoryStats s : sortedSubcategoryStats) {
                            // Dividing both numerator and denominator by the sign keeps shares
                            // positive for expense totals. Example: amounts 300 and 100 give total
                            // 400 and 75/25; amounts -300 and -100 give total -400 and the else
                            // branch yields 75/25.
                            if (total >= 0) {
                                s.setPercent((float) s.getAmount() / total * 100);
                            } else {
                                s.setPercent((float) -s.getAmount() / -total * 100);
                            }
                        }

                        // Descending by percent, so the largest subcategory comes first.
                        Collections.sort(sortedSubcategoryStats, (item1, item2) -> Double.compare(item2.getPercent(), item1.getPercent()));
                    }
                }
            }

            // Newest day first. A pair with a null date compares as equal and keeps its relative
            // order, since Collections.sort is stable.
            Collections.sort(arr, (item1, item2) -> {
                if (item1.getDateTime() != null && item2.getDateTime() != null) {
                    return item2.getDateTime().compareTo(item1.getDateTime());
                }
                return 0;
            });

            // Flattens into adapter rows: a header (true, null, daily) followed by that day's
            // stored transactions, then that day's projected recurring ones. Header rows carry a
            // null Trans.
            for (DailyTrans dailyTrans : arr) {
                statsArr.add(new TransList(true, null, dailyTrans));
                // These locals shadow nothing; the range variables above belong to the else block,
                // whose scope has ended.
                Date startDate = DateUtil.getStartDate(this, dailyTrans.getDateTime(), 0);
                Date endDate = DateUtil.getEndDate(this, dailyTrans.getDateTime(), 0);
                // One DAO query per day header, using that day's mode-0 bounds with the same
                // account, category and type as the totals.
                List<Trans> trans = db.statisticDaoObject().getPieTransFromDate(accountId, viewModel.getCategoryId(), startDate.getTime(), endDate.getTime(), viewModel.getType());
                for (Trans t : trans) {
                    statsArr.add(new TransList(false, t, null));
                }
                for (Trans trans1 : futureRecurringTransactions) {
                    if (DateUtil.isSameDate(trans1.getDateTime(), dailyTrans.getDateTime())) {
                        statsArr.add(new TransList(false, trans1, null));
                    }
                }
            }

            // Views and the adapter are touched only on the main thread. An empty list shows the
            // empty placeholder and switches the list to the primary background color.
            runOnUiThread(() -> {
                binding.emptyWrapper.setVisibility(statsArr.isEmpty() ? View.VISIBLE : View.GONE);
                binding.recyclerView.setBackgroundColor(Helper.getAttributeColor(this, statsArr.isEmpty() ? R.attr.colorBackgroundPrimary : R.attr.colorBackgroundSecondary));
                adapter.setList(statsArr);
                adapter.setSubcategoryStat(sortedSubcategoryStats);
                adapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * Back press and the toolbar's up arrow both finish with the same reverse animation pair.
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

    private void setUpLayout() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            // The toolbar title comes straight from the "name" intent extra.
            getSupportActionBar().setTitle(getIntent().getStringExtra("name"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.backImage.setOnClickListener(this);
        binding.nextImage.setOnClickListener(this);

        // LiveData delivers the current value whenever the activity becomes active, so this reload
        // can run alongside the one from onResume; the single-thread executor applies them in
        // order.
        viewModel.dateMode.observe(this, dateMode -> {
            if (dateMode != null) {
                if (dateMode.getMode() == 6) {
                    binding.dateLabel.setText(DateUtil.getFormattedCustomDate(dateMode.getStartDate(), dateMode.getEndDate()));
                } else {
                    binding.dateLabel.setText(DateUtil.getFormattedDate(this, dateMode.getDate(), dateMode.getMode()));
                }

                // In modes 5 and 6 the arrows lose their listener and are dimmed to 35% opacity,
                // because those modes have no period to step through. The date label is clickable
                // only in mode 6, where it reopens the custom range dialog.
                binding.backImage.setOnClickListener(dateMode.getMode() == 5 || dateMode.getMode() == 6 ? null : this);
                binding.nextImage.setOnClickListener(dateMode.getMode() == 5 || dateMode.getMode() == 6 ? null : this);
                binding.backImage.setAlpha( dateMode.getMode() == 5 || dateMode.getMode() == 6 ? 0.35f : 1f);
                binding.nextImage.setAlpha( dateMode.getMode() == 5 || dateMode.getMode() == 6 ? 0.35f : 1f);
                binding.dateLabel.setOnClickListener(dateMode.getMode() == 6 ? this : null);

                populateData(dateMode);
            }
        });

        // Only on API 35 and later is the content view padded by the system bar and cutout insets.
        // Returning CONSUMED stops child views from applying them a second time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, insets) -> {
                Insets ins = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(ins.left, ins.top, ins.right, ins.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }

        setUpBackPressed();
    }

    private void showCustomDateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogCustomDateBinding customDateBinding = DialogCustomDateBinding.inflate(getLayoutInflater());
        // Non-focusable fields open a date picker on tap instead of the keyboard; disabling long
        // click blocks text selection and paste.
        customDateBinding.startDateEditText.setFocusable(false);
        customDateBinding.startDateEditText.setLongClickable(false);
        customDateBinding.endDateEditText.setFocusable(false);
        customDateBinding.endDateEditText.setLongClickable(false);
        // A one-element-per-bound array lets the picker lambdas replace the dates, which plain
        // locals would not allow. Without a stored custom range, the defaults are the bounds of
        // the view model date's mode-2 period (the date_monthly icon), with the end passed through
        // DateUtil.incrementDate(…, 0, -1).
        Date[] customDates = new Date[]{viewModel.getStartDate() == null ? DateUtil.getStartDate(this, viewModel.getDate(), 2) : viewModel.getStartDate(), viewModel.getEndDate() == null ? DateUtil.incrementDate(DateUtil.getEndDate(this, viewModel.getDate(), 2), 0, -1) : viewModel.getEndDate()};
        customDateBinding.startDateEditText.setText(DateUtil.formatDate(customDates[0], "dd/MM/yyyy"));
        customDateBinding.endDateEditText.setText(DateUtil.formatDate(customDates[1], "dd/MM/yyyy"));
        customDateBinding.startDateEditText.setOnClickListener(view12 -> new DatePickerDialog(this, (view1, year, month, day) -> {
            customDates[0] = DateUtil.getDateFromPicker(year, month, day);
            customDateBinding.startDateEditText.setText(DateUtil.formatDate(customDates[0], "dd/MM/yyyy"));
            // If isCustomEndDateValid rejects the new start against the current end, the end is
            // moved to the picked day so the pair stays valid. Example: end 10/03 and new start
            // 15/03 moves the end to 15/03.
            if (!DateUtil.isCustomEndDateValid(customDates[0], customDates[1])) {
                customDates[1] = DateUtil.getDateFromPicker(year, month, day);
                customDateBinding.endDateEditText.setText(DateUtil.formatDate(customDates[1], "dd/MM/yyyy"));
            }
        }, DateUtil.getYear(customDates[0]), DateUtil.getMonth(customDates[0]), DateUtil.getDayOfMonth(customDates[0])).show());

        customDateBinding.endDateEditText.setOnClickListener(view13 -> new DatePickerDialog(this, (view14, year, month, day) -> {
            customDates[1] = DateUtil.getDateFromPicker(year, month, day);
            customDateBinding.endDateEditText.setText(DateUtil.formatDate(customDates[1], "dd/MM/yyyy"));
            // The mirror case: an end the check rejects pulls the start to the same picked day.
            if (!DateUtil.isCustomEndDateValid(customDates[0], customDates[1])) {
                customDates[0] = DateUtil.getDateFromPicker(year, month, day);
                customDateBinding.startDateEditText.setText(DateUtil.formatDate(customDates[0], "dd/MM/yyyy"));
            }
        }, DateUtil.getYear(customDates[1]), DateUtil.getMonth(customDates[1]), DateUtil.getDayOfMonth(customDates[1])).show());

        builder.setView(customDateBinding.getRoot());
        // Only Done writes to the view model; Cancel discards every pick, since they live only in
        // customDates. Then invalidateOptionsMenu rebuilds the menu through onCreateOptionsMenu.
        builder.setPositiveButton(R.string.done, (dialog, which) -> {
            viewModel.setStartDate(customDates[0]);
            viewModel.setEndDate(customDates[1]);
            viewModel.setMode(6);
            invalidateOptionsMenu();
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    @Override
    public void onClick(View v) {
        // The arrows shift the current period by one step back or forward through incrementDate.
        // The label branch is reachable only in mode 6, the only mode in which the observer
        // attaches this listener.
        int id = v.getId();
        if (id == R.id.backImage) {
            viewModel.incrementDate(-1);
        } else if (id == R.id.nextImage) {
            viewModel.incrementDate(1);
        } else if (id == R.id.dateLabel) {
            showCustomDateDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model outlives configuration changes, so intent extras are copied only on first
        // creation and a rotation keeps the period the user navigated to.
        viewModel = new ViewModelProvider(this).get(TransactionPieViewModel.class);

        if (savedInstanceState == null) {
            // A -1 extra means no custom bound and is stored as null, which makes
            // showCustomDateDialog fall back to its default range.
            Date start = getIntent().getLongExtra("startDate", 0) == -1 ? null : DateUtil.getDateFromLong(getIntent().getLongExtra("startDate", 0));
            Date end = getIntent().getLongExtra("endDate", 0) == -1 ? null : DateUtil.getDateFromLong(getIntent().getLongExtra("endDate", 0));

            viewModel.setId(getIntent().getIntExtra("id", 0));
            viewModel.setType(getIntent().getIntExtra("type", 1));
            viewModel.setCategoryId(getIntent().getIntExtra("categoryId", 0));
            // Without extras, the type defaults to 1, the mode to 2 and the date to the current
            // time.
            viewModel.setMode(getIntent().getIntExtra("mode", 2));
            viewModel.setDate(DateUtil.getDateFromLong(getIntent().getLongExtra("date", new Date().getTime())));
            viewModel.setStartDate(start);
            viewModel.setEndDate(end);
        }

        binding = ActivityTransactionPieBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The adapter must exist before setUpLayout, which attaches it to the list and registers
        // the observer whose reload writes into it.
        adapter = new TransactionPieAdapter(this);
        adapter.setListener(this);
        adapter.setMode(viewModel.getType());
        setUpLayout();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_date_mode, menu);

        // The date-mode icon follows the saved preference from PreferencesUtil, not the view
        // model's mode.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() == R.id.menu_action_date_mode) {
                switch (PreferencesUtil.getDateMode(this)) {
                    case 0 -> item.setIcon(R.drawable.date_daily);
                    case 1 -> item.setIcon(R.drawable.date_weekly);
                    case 2 -> item.setIcon(R.drawable.date_monthly);
                    case 3 -> item.setIcon(R.drawable.date_quarterly);
                    case 4 -> item.setIcon(R.drawable.date_yearly);
                    case 5 -> item.setIcon(R.drawable.date_all);
                    case 6 -> item.setIcon(R.drawable.edit);
                }
            }
            Drawable drawable = item.getIcon();
            if (drawable != null) {
                // mutate gives this item its own drawable state, so the tint does not change other
                // users of the same icon resource.
                drawable.mutate();
                drawable.setColorFilter(Helper.getAttributeColor(this, R.attr.colorTextPrimary), PorterDuff.Mode.SRC_ATOP);
            }
        }

        return true;
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop, while the activity is
     * registered. Any data change reloads the current mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(DataChangesEvent event) {
        populateData(viewModel.getDateMode());
    }

    @Override
    public void onItemLongSelected(View view, int position) {
        // Projected recurring rows get no popup menu, only stored transactions do.
        Trans trans = adapter.list.get(position).getTrans();
        if (!trans.isRecurring()) {
            TransactionHelper.showPopupMenu(this, trans, view);
        }
    }

    @Override
    public void onItemSelected(View view, int position) {
        Trans trans = adapter.list.get(position).getTrans();
        Intent intent;

        // Taps on any of the three thumbnails open the photo viewer with the comma-separated
        // paths. Debt-linked transactions read debt media instead of the transaction's own media.
        if (view.getId() == R.id.image1 || view.getId() == R.id.image2 || view.getId() == R.id.image3) {
            if (trans.getDebtTransId() != 0) {
                String[] path = trans.getDebtMedia().split(",");
                ArrayList<String> paths = new ArrayList<>(Arrays.asList(path));

                ViewUtil.showPhotoViewer(this, (ImageView) view, paths, true);
            } else {
                String[] path = trans.getMedia().split(",");
                ArrayList<String> paths = new ArrayList<>(Arrays.asList(path));

                ViewUtil.showPhotoViewer(this, (ImageView) view, paths, true);
            }
            return;
        }

        // A recurring row with recurring id 0 does nothing on tap. Otherwise, a debt entry without
        // a debt transaction opens the debt screen, and everything else opens the transaction
        // detail.
        if (trans.isRecurring()) {
            if (trans.getRecurringId() != 0) {
                intent = new Intent(this, RecurringDetailActivity.class);
                intent.putExtra("recurringId", trans.getRecurringId());
                startActivity(intent);
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
            }
        } else {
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
    }

    @Override
    public void onModeSelected(int mode) {
        // Choosing mode 6 only opens the range dialog; the mode is applied when Done is pressed,
        // so cancelling keeps the previous mode.
        if (mode == 6) {
            showCustomDateDialog();
        } else {
            viewModel.setMode(mode);
            invalidateOptionsMenu();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_date_mode) {
            // Taps within the debounce window are ignored, and every path returns false.
            if (canShowBottomDialog()) {
                BottomDateModeDialog dialog = new BottomDateModeDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("mode", viewModel.getMode());
                dialog.setArguments(bundle);

                dialog.setListener(this);
                dialog.show(getSupportFragmentManager(), "date_mode");
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, for example after editing a
        // transaction in a detail screen.
        populateData(viewModel.getDateMode());
    }

    @Override
    protected void onStart() {
        super.onStart();

        AppEngine application = ((AppEngine) getApplication());
        // The flag is cleared before the passcode check, so returning from the background shows
        // the passcode screen only once.
        if (application.wasInBackground()) {
            application.setWasInBackground(false);

            if (PreferencesUtil.checkPasscode(getApplicationContext())) {
                Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
        // Registration is paired with the unregister in onStop, so events arriving while stopped
        // are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Rejects new loads; queued ones still finish and post their results to the UI thread.
        executor.shutdown();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }
}
