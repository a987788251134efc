/*
 * Shows one wallet's transactions for a chosen period as a list grouped by day, together with
 * subcategory statistics, and lets the user change the period and open individual entries. Intent
 * extras seed the ViewModel on first creation, and every change to its observed date mode reloads
 * the data. populateData runs the database queries, future recurring occurrences and sorting on a
 * single background thread, then posts the flattened rows and stats to the adapter on the UI
 * thread. Date-mode changes come from the toolbar menu's bottom dialog, the back and next arrows,
 * or the custom range dialog. EventBus data-change events and onResume also trigger a reload.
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

import com.dalrovex.walletmanager.Adapter.WalletTransactionPieAdapter;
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
import com.dalrovex.walletmanager.ViewModel.WalletTransactionPieViewModel;
import com.dalrovex.walletmanager.Widget.BottomDateModeDialog;
import com.dalrovex.walletmanager.databinding.ActivityWalletTransactionPieBinding;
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

public class WalletTransactionPieActivity extends AppCompatActivity implements View.OnClickListener, BottomDateModeDialog.DateModeListener, WalletTransactionPieAdapter.WalletTransactionPieListener {
    /**
     * View binding for the activity layout; it is assigned in onCreate before setUpLayout reads
     * it.
     */
    ActivityWalletTransactionPieBinding binding;
    WalletTransactionPieAdapter adapter;
    WalletTransactionPieViewModel viewModel;
    /**
     * Time of the last accepted menu tap. It only moves forward when canShowBottomDialog returns
     * true.
     */
    private long lastDialogClickTime = 0;
    private static final long CLICK_DEBOUNCE_DELAY = 500;
    /**
     * One worker thread, so loads queued by onResume, observer emissions and events run one after
     * another in submission order, never at the same time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Debounces the date-mode menu so quick repeated taps open only one dialog. For example, taps
     * at 1000 ms and 1300 ms give a 300 ms gap, below 500, so the second is ignored. A tap at 1600
     * ms is 600 ms after the last accepted one and is accepted.
     */
    private boolean canShowBottomDialog() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastDialogClickTime < CLICK_DEBOUNCE_DELAY) {
            return false; // Ignore click if it occurs too soon
        }
        lastDialogClickTime = currentTime;
        return true;
    }

    /**
     * Queries run off the main thread on the activity's single-thread executor. The finished
     * list and stats are handed to the adapter on the UI thread.
     */
    private void populateData(DateMode mode) {
        // Everything inside runs on the executor thread, so only the final runOnUiThread block may
        // touch views or the adapter.
        executor.execute(() -> {
            AppDatabaseObject databaseObject = AppDatabaseObject.getInstance(getApplicationContext());
            int accountId = PreferencesUtil.getAccountId(getApplicationContext());
            List<TransList> transList= new ArrayList<>();
            List<DailyTrans> pieTrans;
            List<Trans> futureTrans = new ArrayList<>();
            List<SubcategoryStats> subcategoryStats = new ArrayList<>();
            // Mode 5 shows all dates, mode 6 a custom range
            if (mode.getMode() == 5) {
                // A category id of 0 selects the transfer queries, chosen by type: 1 picks the
                // expense-transfer query and any other value the income-transfer query.
                if (viewModel.getCategoryId() == 0) {
                    if (viewModel.getType() == 1)
                        pieTrans = databaseObject.walletDaoObject().getAllPieExpenseTransferTrans(accountId, viewModel.getId());
                    else
                        pieTrans = databaseObject.walletDaoObject().getAllPieIncomeTransferTrans(accountId, viewModel.getId());
                } else {
                    pieTrans = databaseObject.walletDaoObject().getAllPieTrans(accountId, viewModel.getId(), viewModel.getCategoryId(), viewModel.getType());
                    subcategoryStats = databaseObject.walletDaoObject().getAllSubcategoryStats(accountId, viewModel.getCategoryId(), viewModel.getId());
                }
            } else {
                Date startDate, endDate;
                // A custom range uses the stored start and end dates with mode 0. Any other mode
                // derives both bounds from the single current date and the mode itself.
                if (mode.getMode() == 6) {
                    startDate = DateUtil.getStartDate(this, mode.getStartDate(), 0);
                    endDate = DateUtil.getEndDate(this, mode.getEndDate(), 0);
                } else {
                    startDate = DateUtil.getStartDate(this, mode.getDate(), mode.getMode());
                    endDate = DateUtil.getEndDate(this, mode.getDate(), mode.getMode());
                }
                if (viewModel.getCategoryId() == 0) {
                    if (viewModel.getType() == 1)
                        pieTrans = databaseObject.walletDaoObject().getPieExpenseTransferTrans(accountId, viewModel.getId(), startDate.getTime(), endDate.getTime());
                    else
                        pieTrans = databaseObject.walletDaoObject().getPieIncomeTransferTrans(accountId, viewModel.getId(), startDate.getTime(), endDate.getTime());
                } else {
                    pieTrans = databaseObject.walletDaoObject().getPieTrans(accountId, viewModel.getId(), viewModel.getCategoryId(), startDate.getTime(), endDate.getTime(), viewModel.getType());
                    subcategoryStats = databaseObject.walletDaoObject().getSubcategoryStats(accountId, startDate.getTime(), endDate.getTime(), viewModel.getCategoryId(), viewModel.getId());

                    // Future recurring occurrences are merged in only for ranged modes with a
                    // category. Each matching recurring entry is expanded into its dates inside
                    // the current range.
                    List<Recurring> recurringList = AppDatabaseObject.getInstance(this).recurringDaoObject().fetchRecurring(PreferencesUtil.getAccountId(this));
                    for (Recurring recurring : recurringList) {
                        // Only recurring entries flagged as future, belonging to this category and
                        // this wallet, contribute.
                        if (recurring.getIsFuture() == 1 && recurring.getCategoryId() == viewModel.getCategoryId() && recurring.getWalletId() == viewModel.getId()) {
                            List<Date> dates = RecurringUtil.getRecurringOccurrence(this, recurring, startDate, endDate);
                            for (Date date : dates) {
                                // Each occurrence becomes a Trans kept in futureTrans, so it can
                                // later be listed under its day row.
                                Trans trans = RecurringUtil.getFutureRecurringTransaction(this, date, recurring);
                                futureTrans.add(trans);
                                boolean found = false;
                                // Adds the recurring amount to the existing day total for the same
                                // date. If no day matches, a new DailyTrans is appended, so every
                                // occurrence shows up as a day in the pie data.
                                for (DailyTrans dt : pieTrans) {
                                    if (DateUtil.isSameDate(date, dt.getDateTime())) {
                                        dt.setAmount(dt.getAmount() + recurring.getAmount());
                                        found = true;
                                        break;
                                    }
                                }
                                // The +1 matches the zero-based month DateUtil.getMonth supplies
                                // to DatePickerDialog further down.
                                if (!found) pieTrans.add(new DailyTrans(DateUtil.getDayOfMonth(date), DateUtil.getMonth(date) + 1, DateUtil.getYear(date), recurring.getAmount()));

                                // Occurrences without a subcategory leave the stats untouched.
                                // Otherwise the amount and transaction count go into the existing
                                // entry with the same subcategory id, or a new entry is started.
                                if (recurring.getSubcategoryId() != 0) {
                                    boolean isFound = false;
                                    for (SubcategoryStats stats : subcategoryStats) {
                                        if (stats.getId() == recurring.getSubcategoryId()) {
                                            isFound = true;
                                            stats.setAmount(stats.getAmount() + recurring.getAmount());
                                            stats.setTrans(stats.getTrans() + 1);
                                            break;
                                        }
                                    }
                                    if (!isFound) subcategoryStats.add(new SubcategoryStats(recurring.getSubcategory(), recurring.getAmount(), 0, 1, recurring.getSubcategoryId()));
                                }
                            }

                            // Percents are recomputed after each matching recurring entry's
                            // occurrences have been merged. They are based on the sum over all
                            // stats.
                            long total = 0;
                            for (SubcategoryStats stats : subcategoryStats)
                                total += stats.getAmount();

                            for (SubcategoryStats stats : subcategoryStats) {
                                // For a negative total the signs are flipped so the percents stay
                                // positive. For example, amounts -300 and -100 give a total of
                                // -400, and the percents come out as 75 and 25.
                                if (total >= 0) stats.setPercent(((float) stats.getAmount() / (float) total) * 100f);
                                else stats.setPercent(((float) -stats.getAmount() / (float) -total) * 100f);
                            }

                            // Sorted by percent, largest first. Equal percents keep their
                            // current relative order.
                            Collections.sort(subcategoryStats, (stats, t1) -> Double.compare(t1.getPercent(), stats.getPercent()));
                        }
                    }
                }
            }

            // Days are ordered newest first. If either date is null the pair compares as equal, so
            // that pair is not reordered.
            Collections.sort(pieTrans, (dailyTrans, t1) -> {
                if (dailyTrans.getDateTime() != null && t1.getDateTime() != null)
                    return t1.getDateTime().compareTo(dailyTrans.getDateTime());
                else return 0;
            });

            // Flattens the data into adapter rows. Each day gets a header row (flag true, no
            // Trans), followed by that day's stored transactions queried by the day's bounds, then
            // any future recurring transactions that fall on the same date.
            for (DailyTrans day : pieTrans) {
                transList.add(new TransList(true, null, day));

                Date dayStartDate = DateUtil.getStartDate(this, day.getDateTime(), 0);
                Date dayEndDate = DateUtil.getEndDate(this, day.getDateTime(), 0);

                List<Trans> dateTransList;
                // Uses the same category and type split as the totals query, so the rows under a
                // header come from the same filter as the header's amount.
                if (viewModel.getCategoryId() == 0) {
                    if (viewModel.getType() == 1)
                        dateTransList = databaseObject.walletDaoObject().getPieExpenseTransferTransFromDate(accountId, viewModel.getId(), dayStartDate.getTime(), dayEndDate.getTime());
                    else
                        dateTransList = databaseObject.walletDaoObject().getPieIncomeTransferTransFromDate(accountId, viewModel.getId(), dayStartDate.getTime(), dayEndDate.getTime());
                } else {
                    dateTransList = databaseObject.walletDaoObject().getPieTransFromDate(accountId, viewModel.getId(), viewModel.getCategoryId(), dayStartDate.getTime(), dayEndDate.getTime(), viewModel.getType());
                }

                for (Trans trans : dateTransList) transList.add(new TransList(false, trans, null));
                for (Trans trans : futureTrans) {
                    if (DateUtil.isSameDate(trans.getDateTime(), day.getDateTime()))
                        transList.add(new TransList(false, trans, null));
                }
            }

            // subcategoryStats is reassigned earlier in the method, so it cannot be captured by
            // the lambda. This effectively final copy is captured instead.
            List<SubcategoryStats> finalSubcategoryStats = subcategoryStats;
            runOnUiThread(() -> {
                // An empty result shows the empty-state view and switches the list background to
                // the primary color. Otherwise the secondary color is used.
                binding.emptyWrapper.setVisibility(transList.isEmpty() ? View.VISIBLE : View.GONE);
                binding.recyclerView.setBackgroundColor(Helper.getAttributeColor(this, transList.isEmpty() ? R.attr.colorBackgroundPrimary : R.attr.colorBackgroundSecondary));
                // The list and stats are swapped wholesale and the whole adapter is refreshed,
                // since rows can be added, removed or regrouped.
                adapter.setList(transList);
                adapter.setSubcategoryStat(finalSubcategoryStats);
                adapter.notifyDataSetChanged();
            });
        });
    }

    private void setUpBackPressed() {
        // The callback is tied to this activity's lifecycle. It finishes with the same exit
        // animation that onSupportNavigateUp uses.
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
            // The toolbar title comes from the "name" extra.
            getSupportActionBar().setTitle(getIntent().getStringExtra("name"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        binding.backImage.setOnClickListener(this);
        binding.nextImage.setOnClickListener(this);

        // Each date-mode emission updates the label and arrows and then reloads the data. The
        // observer ignores null values.
        viewModel.dateMode.observe(this, dateMode -> {
            if (dateMode != null) {
                if (dateMode.getMode() == 6)
                    binding.dateLabel.setText(DateUtil.getFormattedCustomDate(dateMode.getStartDate(), dateMode.getEndDate()));
                else
                    binding.dateLabel.setText(DateUtil.getFormattedDate(this, dateMode.getDate(), dateMode.getMode()));


                // In all-dates and custom modes there is no period to step through, so the arrows
                // lose their listener and are dimmed to 35% opacity.
                binding.backImage.setOnClickListener(dateMode.getMode() == 5 || dateMode.getMode() == 6 ? null : this);
                binding.nextImage.setOnClickListener(dateMode.getMode() == 5 || dateMode.getMode() == 6 ? null : this);

                binding.backImage.setAlpha(dateMode.getMode() == 5 || dateMode.getMode() == 6 ? 0.35f : 1f);
                binding.nextImage.setAlpha(dateMode.getMode() == 5 || dateMode.getMode() == 6 ? 0.35f : 1f);

                // Only in custom mode does tapping the date label reopen the custom range dialog.
                binding.dateLabel.setOnClickListener(dateMode.getMode() == 6 ? this : null);

                populateData(dateMode);
            }
        });

        // On Android 15 and newer the content view is padded by the system bar and display cutout
        // insets. The insets are consumed so child views do not apply them again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    /**
     * Builds the custom range dialog. The text fields cannot be focused or long-pressed, so dates
     * can only be set through the date pickers.
     */
    private void showCustomDateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogCustomDateBinding alertBinding = DialogCustomDateBinding.inflate(getLayoutInflater());
        alertBinding.startDateEditText.setFocusable(false);
        alertBinding.startDateEditText.setLongClickable(false);
        alertBinding.endDateEditText.setFocusable(false);
        alertBinding.endDateEditText.setLongClickable(false);

        // A one-element-per-bound array lets the picker lambdas update both dates. Missing stored
        // dates fall back to the mode 2 period around the ViewModel's current date, with the end
        // passed through DateUtil.incrementDate(…, 0, -1).
        final Date[] customDate = {viewModel.getStartDate() == null ? DateUtil.getStartDate(this, viewModel.getDate(), 2) : viewModel.getStartDate(), viewModel.getEndDate() == null ? DateUtil.incrementDate(DateUtil.getEndDate(this, viewModel.getDate(), 2), 0, -1) : viewModel.getEndDate()};
        alertBinding.startDateEditText.setText(DateUtil.formatDate(customDate[0], "dd/MM/yyyy"));
        alertBinding.endDateEditText.setText(DateUtil.formatDate(customDate[1], "dd/MM/yyyy"));
        alertBinding.startDateEditText.setOnClickListener(v -> {
            DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
                customDate[0] = DateUtil.getDateFromPicker(year, month, dayOfMonth);
                alertBinding.startDateEditText.setText(DateUtil.formatDate(customDate[0], "dd/MM/yyyy"));
                // If the new start is rejected against the current end, the end is moved to the
                // same picked day, so both fields stay consistent.
                if (!DateUtil.isCustomEndDateValid(customDate[0], customDate[1])) {
                    customDate[1] = DateUtil.getDateFromPicker(year, month, dayOfMonth);
                    alertBinding.endDateEditText.setText(DateUtil.formatDate(customDate[1], "dd/MM/yyyy"));
                }

            }, DateUtil.getYear(customDate[0]), DateUtil.getMonth(customDate[0]), DateUtil.getDayOfMonth(customDate[0]));
            dialog.show();

        });
        alertBinding.endDateEditText.setOnClickListener(v -> {
            DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
                customDate[1] = DateUtil.getDateFromPicker(year, month, dayOfMonth);
                alertBinding.endDateEditText.setText(DateUtil.formatDate(customDate[1], "dd/MM/yyyy"));
                // This mirrors the start picker. A rejected end date pulls the start date to the
                // same picked day.
                if (!DateUtil.isCustomEndDateValid(customDate[0], customDate[1])) {
                    customDate[0] = DateUtil.getDateFromPicker(year, month, dayOfMonth);
                    alertBinding.startDateEditText.setText(DateUtil.formatDate(customDate[0], "dd/MM/yyyy"));
                }

            }, DateUtil.getYear(customDate[1]), DateUtil.getMonth(customDate[1]), DateUtil.getDayOfMonth(customDate[1]));
            dialog.show();
        });
        builder.setView(alertBinding.getRoot());
        // Only Done commits the dates. Setting mode 6 updates the observed date mode, which
        // reloads the data, and invalidateOptionsMenu redraws the menu icon for the new mode.
        builder.setPositiveButton(R.string.done, (dialog, i) -> {
            viewModel.setStartDate(customDate[0]);
            viewModel.setEndDate(customDate[1]);
            viewModel.setMode(6);
            invalidateOptionsMenu();
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The arrows step the current period backward or forward through the ViewModel, and the
        // observer then reloads.
        if (id == R.id.backImage) viewModel.incrementDate(-1);
        else if (id == R.id.nextImage) viewModel.incrementDate(1);
        else if (id == R.id.dateLabel) showCustomDateDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(WalletTransactionPieViewModel.class);
        // Extras are read only on first creation. After recreation the ViewModel keeps its own
        // state.
        if (savedInstanceState == null) {
            long customStartDate = getIntent().getLongExtra("startDate", 0);
            long customEndDate = getIntent().getLongExtra("endDate", 0);
            // An extra of -1 means no custom date and maps to null. Missing extras default to 0
            // and are converted like any other value.
            Date startDate = customStartDate == -1 ? null : DateUtil.getDateFromLong(getIntent().getLongExtra("startDate", 0));
            Date endDate = customEndDate == -1 ? null : DateUtil.getDateFromLong(getIntent().getLongExtra("endDate", 0));

            viewModel.setId(getIntent().getIntExtra("id", 0));
            viewModel.setSymbol(getIntent().getStringExtra("symbol"));
            // The type defaults to 1, and the mode defaults to 2 when the launching intent omits
            // them.
            viewModel.setType(getIntent().getIntExtra("type", 1));
            viewModel.setCategoryId(getIntent().getIntExtra("categoryId", 0));
            viewModel.setMode(getIntent().getIntExtra("mode", 2));
            viewModel.setDate(DateUtil.getDateFromLong(getIntent().getLongExtra("date", new Date().getTime())));
            viewModel.setStartDate(startDate);
            viewModel.setEndDate(endDate);
        }

        binding = ActivityWalletTransactionPieBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adapter = new WalletTransactionPieAdapter(this);
        adapter.setListener(this);
        adapter.setSymbol(viewModel.getSymbol());
        // The adapter's mode is set from the ViewModel's type, not from its date mode.
        adapter.setMode(viewModel.getType());
        adapter.setWalletId(viewModel.getId());

        setUpLayout();
        setUpBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_date_mode, menu);
        // Tints every menu icon with the primary text color. Only the date-mode item's icon is
        // chosen from the current mode (0 to 6), and it stays unchanged for any other mode value.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() == R.id.menu_action_date_mode) {
                switch (viewModel.getMode()) {
                    case 0: item.setIcon(R.drawable.date_daily); break;
                    case 1: item.setIcon(R.drawable.date_weekly); break;
                    case 2: item.setIcon(R.drawable.date_monthly); break;
                    case 3: item.setIcon(R.drawable.date_quarterly); break;
                    case 4: item.setIcon(R.drawable.date_yearly); break;
                    case 5: item.setIcon(R.drawable.date_all); break;
                    case 6: item.setIcon(R.drawable.edit); break;
                }
            }

            Drawable drawable = item.getIcon();
            if (drawable != null) {
                // mutate keeps the color filter from affecting other users of the same drawable
                // resource.
                drawable.mutate();
                drawable.setColorFilter(Helper.getAttributeColor(this, R.attr.colorTextPrimary), PorterDuff.Mode.SRC_ATOP);
            }

        }
        return true;
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop, while the activity is
     * registered. It reloads the current period.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(DataChangesEvent event) {
        populateData(viewModel.getDateMode());
    }

    @Override
    public void onItemLongSelected(View view, int i) {
            // Future recurring rows get no popup menu. Only stored transactions offer the actions
            // from TransactionHelper.
            Trans trans = adapter.list.get(i).getTrans();
            if (!trans.isRecurring())
                TransactionHelper.showPopupMenu(this, trans, view);
    }

    @Override
    public void onItemSelected(View view, int i) {
            Trans trans = adapter.list.get(i).getTrans();
            // Recurring rows open the recurring entry's detail screen instead of a transaction
            // screen.
            if (trans.isRecurring()) {
                Intent intent = new Intent(this, RecurringDetailActivity.class);
                intent.putExtra("recurringId", trans.getRecurringId());
                startActivity(intent);
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                return;
            }

            // Taps on one of the three thumbnails open the photo viewer with the comma-separated
            // media paths. A row linked to a debt transaction uses the debt media instead of its
            // own.
            if (view.getId() ==  R.id.image1 || view.getId() ==  R.id.image2 || view.getId() ==  R.id.image3) {
                if (trans.getDebtTransId() != 0) {
                    String[] strings = trans.getDebtMedia().split(",");
                    ArrayList<String> imagePaths = new ArrayList<>(Arrays.asList(strings));
                    ViewUtil.showPhotoViewer(this, (ImageView) view, imagePaths, true);
                } else {
                    String[] strings = trans.getMedia().split(",");
                    ArrayList<String> imagePaths = new ArrayList<>(Arrays.asList(strings));
                    ViewUtil.showPhotoViewer(this, (ImageView) view, imagePaths, true);
                }
            } else {

                // A row tied to a debt but not to a debt transaction opens the debt screen. Every
                // other row opens the transaction detail screen.
                if (trans.getDebtId() != 0 && trans.getDebtTransId() == 0) {
                    Intent intent = new Intent(this, DebtDetailActivity.class);
                    intent.putExtra("debtId", trans.getDebtId());
                    startActivity(intent);
                    overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                    return;
                }

                Intent intent = new Intent(this, DetailActivity.class);
                intent.putExtra("transId", trans.getId());
                startActivity(intent);
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
            }
    }

    @Override
    public void onModeSelected(int mode) {
        // Custom mode needs dates first, so it goes through the dialog, which sets the mode only
        // on Done. Other modes apply at once and refresh the menu icon.
        if (mode == 6) {
            showCustomDateDialog();
        } else {
            viewModel.setMode(mode);
            invalidateOptionsMenu();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The dialog receives the current mode in its arguments and reports back through
        // onModeSelected.
        if (item.getItemId() == R.id.menu_action_date_mode && canShowBottomDialog()) {
                BottomDateModeDialog dialog = new BottomDateModeDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("mode", viewModel.getMode());
                dialog.setArguments(bundle);
                dialog.setListener(this);
                dialog.show(getSupportFragmentManager(), "date_mode");


        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so changes made in screens opened from here
        // are picked up.
        populateData(viewModel.getDateMode());
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppEngine appEngine = (AppEngine) getApplication();
        // The background flag is cleared before the passcode check, so the passcode screen is
        // launched once per return from the background.
        if (appEngine.wasInBackground()) {
            appEngine.setWasInBackground(false);
            if (PreferencesUtil.checkPasscode(getApplicationContext())) {
                Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
        // Registration is paired with unregister in onStop, so events are never delivered to a
        // stopped activity.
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
        // shutdown stops new loads from being accepted, while already queued loads still run.
        executor.shutdown();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }
}
