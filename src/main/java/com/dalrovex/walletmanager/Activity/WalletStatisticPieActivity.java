/*
 * Shows one wallet's income or expense broken down by category for a chosen period, as a list of
 * percentage slices. On first creation, the intent extras seed the view model. After that, the
 * view model's dateMode LiveData drives the screen: each emission relabels the date bar and calls
 * populateData. populateData runs on a single background thread. It queries the DAO, adds upcoming
 * recurring entries, drops debt or transfer rows as filtered, computes percentages, sorts the rows
 * and hands them to the adapter on the UI thread. Tabs, arrows, the date-mode sheet, the
 * custom-range dialog and the filter popup all change view-model state and reload. The scrollToTop
 * flag carries the "jump to first row" request from a click to the next load.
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
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.dalrovex.walletmanager.ViewModel.WalletStatisticPieViewModel;
import com.dalrovex.walletmanager.Widget.BottomDateModeDialog;
import com.dalrovex.walletmanager.databinding.ActivityWalletStatisticPieBinding;
import com.dalrovex.walletmanager.databinding.DialogCustomDateBinding;
import com.dalrovex.walletmanager.databinding.PopupFilterWalletStatisticBinding;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WalletStatisticPieActivity extends AppCompatActivity implements View.OnClickListener, BottomDateModeDialog.DateModeListener, StatisticPieAdapter.StatisticPieListener, TabLayout.OnTabSelectedListener {

    /**
     * Holds the wallet id, symbol, period mode, date, custom range, tab type and the debt and
     * transfer toggles, so they survive configuration changes. onCreate only writes intent values
     * into it when there is no saved state.
     */
    WalletStatisticPieViewModel viewModel;
    StatisticPieAdapter adapter;
    /**
     * Time of the last menu tap that was allowed to open the date-mode sheet. canShowBottomDialog
     * reads and updates it.
     */
    private long lastDialogClickTime = 0;
    private static final long CLICK_DEBOUNCE_DELAY = 500;
    ActivityWalletStatisticPieBinding binding;
    /**
     * Set to true by the arrow clicks and by mode selection, and read by the dateMode observer as
     * the scroll argument for the next load. The UI-thread part of populateData clears it after
     * scrolling.
     */
    private boolean scrollToTop = false;
    /**
     * One thread for every load, shut down in onDestroy.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Returns false if less than 500 ms have passed since the last accepted tap, leaving the stamp
     * unchanged. Otherwise it stamps the current time and returns true. Example: accepted at 1000
     * ms, a tap at 1300 ms gives a gap of 300 and is refused, and a tap at 1600 ms gives a gap of
     * 600 and is accepted.
     */
    private boolean canShowBottomDialog(){
        long currentTime = System.currentTimeMillis();

        if (currentTime - lastDialogClickTime < CLICK_DEBOUNCE_DELAY) {
            return false;
        }

        lastDialogClickTime = currentTime;
        return true;
    }

    /**
     * A null dateMode loads nothing and leaves the adapter as it is. Every database read and
     * calculation below runs off the main thread, and only the adapter update is posted back.
     */
    private void populateData(DateMode dateMode, int type, boolean shouldScrollToTop){
        if (dateMode == null){
            return;
        }
        // All calls share one single-thread executor, so loads run in order and the adapter
        // shows the most recent request.
        executor.execute(() -> {
            AppDatabaseObject database = AppDatabaseObject.getInstance(getApplicationContext());
            List<Stats> list;

            // mode 5: whole period, mode 6: custom range; type 1 is expense
            if (dateMode.getMode() == 5){
                if (type == 1){
                    list = database.walletDaoObject().getAllExpensePieStats(viewModel.getId());
                } else {
                    list = database.walletDaoObject().getAllIncomePieStats(viewModel.getId());
                }
            } else {
                // For a custom range, mode 0 is passed, the value the menu maps to the daily icon.
                // So the bounds come from the start of the chosen first day and the end of the
                // chosen last day, not from a whole period around one date.
                Date startDate, endDate;
                if ((dateMode.getMode() == 6)){
                    startDate = DateUtil.getStartDate(this, dateMode.getStartDate(), 0);
                    endDate = DateUtil.getEndDate(this, dateMode.getEndDate(), 0);
                } else {
                    startDate = DateUtil.getStartDate(this, dateMode.getDate(), dateMode.getMode());
                    endDate = DateUtil.getEndDate(this, dateMode.getDate(), dateMode.getMode());
                }

                if (type == 1){
                    list = database.walletDaoObject().getExpensePieStats(viewModel.getId(), startDate.getTime(), endDate.getTime());
                } else {
                    list = database.walletDaoObject().getIncomePieStats(viewModel.getId(), startDate.getTime(), endDate.getTime());
                }

                // Recurring entries are fetched for the account stored in preferences. The loop
                // then keeps only future ones of the current type that belong to this wallet. The
                // whole-period branch above never adds recurring entries.
                List<Recurring> recurringList = AppDatabaseObject.getInstance(this).recurringDaoObject().fetchRecurring(PreferencesUtil.getAccountId(this));

                // Add upcoming recurring entries that fall inside the range
                for (Recurring recurring : recurringList){
                    if (recurring.getIsFuture() == 1 && type == recurring.getType() && recurring.getWalletId() == viewModel.getId()){
                        List<Date> notifyDate = RecurringUtil.getRecurringOccurrence(this, recurring, startDate, endDate );

                        if (!notifyDate.isEmpty()){
                            // Each occurrence in the range counts once. Example: a 500 entry that
                            // falls three times in the month adds 1500 to the amount and 3 to the
                            // transaction count.
                            long amount = notifyDate.size() * recurring.getAmount();
                            boolean isSet = false;

                            // Matched by category id against existing rows, and only the first
                            // match is updated. Without a match, a new row is built from the
                            // recurring entry's own category data.
                            for (Stats stats : list){
                                if (stats.getId() == recurring.getCategoryId()){
                                    stats.setAmount(stats.getAmount() + amount);
                                    stats.setTrans(stats.getTrans() + notifyDate.size());
                                    isSet = true;
                                    break;
                                }
                            }

                            if (!isSet){
                                list.add(new Stats(recurring.getCategory(), recurring.getColor(), recurring.getIcon(), amount, 0, recurring.getCategoryId(), notifyDate.size(), recurring.getCategoryDefault()));
                            }
                        }
                    }
                }
            }

            // With the debt toggle off, rows whose categoryDefault is 25 or more are removed. The
            // iterator's remove is used because removing from the list inside a for-each loop
            // would throw ConcurrentModificationException.
            if (!viewModel.isDebtOn()){
                Iterator<Stats> it = list.iterator();
                while (it.hasNext()){
                    Stats stats = it.next();
                    if (stats.getCategoryDefault() >= 25){
                        it.remove();
                    }
                }
            }

            // With the transfer toggle off, rows with category id 0 are removed.
            if (!viewModel.isTransferOn()){
                Iterator<Stats> it = list.iterator();
                while (it.hasNext()){
                    Stats stats = it.next();
                    if (stats.getId() == 0){
                        it.remove();
                    }
                }
            }


            // Percentages are taken against the total of the rows left after filtering, so hidden
            // rows do not count toward the share. Example: amounts 300 and 100 give a sum of 400,
            // so 75 and 25.
            long sum = 0;
            for (Stats stats : list){
                sum += stats.getAmount();
            }
            for (Stats stats : list){
                if (sum >= 0){
                    stats.setPercent(((float)stats.getAmount()/(float)sum) * 100f);
                } else{
                    stats.setPercent(((float)-stats.getAmount()/(float)-sum) * 100f);
                }
            }

            // Sorted by percent, largest first, so the biggest slice is the first row.
            Collections.sort(list, (data1, data2) -> Double.compare(data2.getPercent(), data1.getPercent()));

            // The adapter is only touched on the UI thread. The scroll flag is cleared only when
            // this load was asked to scroll.
            runOnUiThread(() -> {
                adapter.setList(list);
                adapter.notifyDataSetChanged();

                if (shouldScrollToTop){
                    binding.recyclerView.scrollToPosition(0);
                    scrollToTop = false;
                }
            });
        });
    }
    
    private void setUpBackPressed(){
        // Back closes the screen with the same transition pair as the toolbar up button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
            }
        });
    }

    private void setUpLayout(){
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setTitle(R.string.structure);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The initial tab is selected before the listener is attached, so this selection does not
        // call onTabSelected and start an extra load.
        binding.tabLayout.getTabAt(viewModel.getType() == 0 ? 0 : 1).select();
        binding.tabLayout.addOnTabSelectedListener(this);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.backImage.setOnClickListener(this);
        binding.nextImage.setOnClickListener(this);

        // In whole-period mode (5) and custom mode (6), the arrows get no click listener and are
        // dimmed to 0.35, because there is no period to step through. Only custom mode makes the
        // date label tappable, which reopens the range dialog. Every emission ends with a reload
        // that uses the current scroll flag.
        viewModel.dateMode.observe(this, data -> {
            if (data == null){
                return;
            }
            if (data.getMode() == 6){
                binding.dateLabel.setText(DateUtil.getFormattedCustomDate(data.getStartDate(), data.getEndDate()));
            } else {
                binding.dateLabel.setText(DateUtil.getFormattedDate(this, data.getDate(), data.getMode()));
            }
            binding.backImage.setOnClickListener((data.getMode() == 5 || data.getMode() == 6) ? null : this);
            binding.nextImage.setOnClickListener((data.getMode() == 5 || data.getMode() == 6) ? null : this);

            binding.backImage.setAlpha((data.getMode() == 5 || data.getMode() == 6) ? 0.35f : 1f);
            binding.nextImage.setAlpha((data.getMode() == 5 || data.getMode() == 6) ? 0.35f : 1f);

            binding.dateLabel.setOnClickListener((data.getMode() == 6) ? this : null);

            populateData(data, viewModel.getType(), scrollToTop);
        });

        // On API 35 and above, the content view is padded by the system-bar and cutout insets. The
        // insets are returned as consumed so child views do not apply them again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    /**
     * Builds the custom-range dialog. The two-element array lets the picker lambdas replace the
     * start date (index 0) and end date (index 1). With no saved range, it defaults to the monthly
     * bounds (mode 2) around the view model's date, with the end adjusted by
     * DateUtil.incrementDate.
     */
    private void showCustomDateDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogCustomDateBinding dateBinding = DialogCustomDateBinding.inflate(getLayoutInflater());

        // Both fields are made non-focusable and non-long-clickable, so no keyboard or text
        // selection appears and a tap only opens the date picker.
        dateBinding.startDateEditText.setFocusable(false);
        dateBinding.startDateEditText.setLongClickable(false);

        dateBinding.endDateEditText.setFocusable(false);
        dateBinding.endDateEditText.setLongClickable(false);

        final Date[] finalDate = {(viewModel.getStartDate() == null) ? DateUtil.getStartDate(this, viewModel.getDate(), 2) : viewModel.getStartDate(), (viewModel.getEndDate() == null) ? DateUtil.incrementDate(DateUtil.getEndDate(this, viewModel.getDate(), 2), 0, -1) : viewModel.getEndDate()};

        dateBinding.startDateEditText.setText(DateUtil.formatDate(finalDate[0], "dd/MM/yyyy"));
        dateBinding.endDateEditText.setText(DateUtil.formatDate(finalDate[1], "dd/MM/yyyy"));

        dateBinding.startDateEditText.setOnClickListener(v -> {
            DatePickerDialog datePicker = new DatePickerDialog(this, (datePicker1, year, month, dayOfMonth) -> {
                finalDate[0] = DateUtil.getDateFromPicker(year, month, dayOfMonth);
                dateBinding.startDateEditText.setText(DateUtil.formatDate(finalDate[0], "dd/MM/yyyy"));
                // If the new start makes the range invalid, the end snaps to the same day.
                // Example: with an end of 10/03, picking a start of 15/03 moves the end to 15/03
                // too.
                if (! DateUtil.isCustomEndDateValid(finalDate[0], finalDate[1])){
                    finalDate[1] = DateUtil.getDateFromPicker(year, month, dayOfMonth);
                    dateBinding.endDateEditText.setText(DateUtil.formatDate(finalDate[1], "dd/MM/yyyy"));
                }

            }, DateUtil.getYear(finalDate[0]), DateUtil.getMonth(finalDate[0]), DateUtil.getDayOfMonth(finalDate[0]));

            datePicker.show();
        });

        dateBinding.endDateEditText.setOnClickListener(v -> {
            DatePickerDialog datePicker = new DatePickerDialog(this, (datePicker12, year, month, dayOfMonth) -> {
                finalDate[1] = DateUtil.getDateFromPicker(year, month, dayOfMonth);
                dateBinding.endDateEditText.setText(DateUtil.formatDate(finalDate[1], "dd/MM/yyyy"));
                // The mirror case: an end picked before the start pulls the start to the same day.
                if (! DateUtil.isCustomEndDateValid(finalDate[0], finalDate[1])){
                    finalDate[0] = DateUtil.getDateFromPicker(year, month, dayOfMonth);
                    dateBinding.startDateEditText.setText(DateUtil.formatDate(finalDate[0], "dd/MM/yyyy"));
                }

            }, DateUtil.getYear(finalDate[1]), DateUtil.getMonth(finalDate[1]), DateUtil.getDayOfMonth(finalDate[1]));
            datePicker.show();
        });


        builder.setView(dateBinding.getRoot());
        // Only Done writes the range and switches to mode 6; Cancel leaves the view model
        // untouched. The menu is rebuilt so the date-mode item shows the edit icon.
        builder.setPositiveButton(R.string.done, (dialog, which) -> {
            viewModel.setStartDate(finalDate[0]);
            viewModel.setEndDate(finalDate[1]);
            viewModel.setMode(6);
            invalidateOptionsMenu();
        });

        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * The popup is created with focusable set to true and a transparent background drawable, so it
     * closes on an outside tap while the layout's own background still shows. Each checkbox stores
     * its toggle in the view model and reloads scrolled to the top.
     */
    private void showFilterPopup(View anchorView) {
        PopupFilterWalletStatisticBinding popupBinding = PopupFilterWalletStatisticBinding.inflate(getLayoutInflater());

        PopupWindow popupWindow = new PopupWindow(popupBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupBinding.checkboxOption1.setChecked(viewModel.isDebtOn());
        popupBinding.checkboxOption2.setChecked(viewModel.isTransferOn());

        popupBinding.checkboxOption1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewModel.setDebtOn(isChecked);

            populateData(viewModel.getDateMode(), viewModel.getType(), true);
        });

        popupBinding.checkboxOption2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewModel.setTransferOn(isChecked);

            populateData(viewModel.getDateMode(), viewModel.getType(), true);
        });

        popupWindow.setElevation(10f);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAsDropDown(anchorView, 0, 0);
    }


    /**
     * The arrows move the view model's date one period back or forward and ask the next load to
     * scroll to the top. The date label only has a listener in custom mode, where it reopens the
     * range dialog.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImage) {
            viewModel.incrementDate(-1);
            scrollToTop = true;
        } else if (id == R.id.dateLabel) {
            showCustomDateDialog();
        } else if (id == R.id.nextImage) {
            viewModel.incrementDate(1);
            scrollToTop = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(WalletStatisticPieViewModel.class);

        if (savedInstanceState == null){
            // An extra of -1 means there is no custom range, so the value is stored as null. Any
            // other value, including the default 0 when the extra is missing, becomes a date.
            Long startDate = getIntent().getLongExtra("startDate", 0) == -1L ? null : getIntent().getLongExtra("startDate", 0);
            Long endDate = getIntent().getLongExtra("endDate", 0) == -1L ? null : getIntent().getLongExtra("endDate", 0);

            viewModel.setId(getIntent().getIntExtra("id", 0));
            viewModel.setSymbol(getIntent().getStringExtra("symbol"));
            // Missing extras fall back to monthly mode (2), the current time and wallet id 0.
            viewModel.setMode(getIntent().getIntExtra("mode", 2));
            viewModel.setDate(DateUtil.getDateFromLong(getIntent().getLongExtra("date", new Date().getTime())));
            viewModel.setStartDate(startDate == null ? null : DateUtil.getDateFromLong(startDate));
            viewModel.setEndDate(endDate == null ? null : DateUtil.getDateFromLong(endDate));
        }

        binding = ActivityWalletStatisticPieBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The adapter is created after the view model is seeded, so it receives the symbol and tab
        // type from the intent or from saved state.
        adapter = new StatisticPieAdapter(this);
        adapter.setSymbol(viewModel.getSymbol());
        adapter.setType(viewModel.getType());
        adapter.setListener(this);

        setUpLayout();
        setUpBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate( R.menu.menu_statistic_pie, menu);

        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);

            if (item.getItemId() == R.id.menu_action_date_mode){
                switch (viewModel.getMode()){
                    case 0 -> item.setIcon(R.drawable.date_daily);
                    case 1 -> item.setIcon(R.drawable.date_weekly);
                    case 2 -> item.setIcon(R.drawable.date_monthly);
                    case 3 -> item.setIcon(R.drawable.date_quarterly);
                    case 4 -> item.setIcon(R.drawable.date_yearly);
                    case 5 -> item.setIcon(R.drawable.date_all);
                    case 6 -> item.setIcon(R.drawable.edit);
                }
            }

            @Nullable Drawable drawable = item.getIcon();
            if (drawable != null) {
                drawable.mutate();
                drawable.setColorFilter(Helper.getAttributeColor(this, R.attr.colorTextPrimary), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return true;
    }

    @Override
    public void onItemSelected(int position) {
        // The adapter's positions are one higher than the list indices, so position 1 is the first
        // stats row.
        Stats data = adapter.getList().get(position - 1);

        Intent intent = new Intent(this, WalletTransactionPieActivity.class);
        // A missing range is sent as -1, the same sentinel onCreate turns back into null. The
        // child screen gets the wallet, period, type and the tapped category id.
        long startDate = (viewModel.getStartDate() == null) ? -1 : viewModel.getStartDate().getTime();
        long endDate = (viewModel.getEndDate() == null) ? -1 : viewModel.getEndDate().getTime();
        intent.putExtra("id", viewModel.getId());
        intent.putExtra("symbol", viewModel.getSymbol());
        intent.putExtra("categoryId", data.getId());
        intent.putExtra("name", data.getName(this, viewModel.getType() == 1 ? 1 : 0));
        intent.putExtra("date", viewModel.getDate().getTime());
        intent.putExtra("startDate", startDate);
        intent.putExtra("endDate", endDate);
        intent.putExtra("mode", viewModel.getMode());
        intent.putExtra("type", viewModel.getType());
        startActivity(intent);
        overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }

    @Override
    public void onModeSelected(int mode) {
        if (mode == 6){
            showCustomDateDialog();
        } else {
            scrollToTop = true;
            viewModel.setMode(mode);
            invalidateOptionsMenu();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_action_date_mode){
            // Fix for double click
            if (canShowBottomDialog()){
                BottomDateModeDialog bottomDateModeDialog = new BottomDateModeDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("mode", viewModel.getMode());
                bottomDateModeDialog.setArguments(bundle);
                bottomDateModeDialog.setListener(this);
                bottomDateModeDialog.show(getSupportFragmentManager(), "date_mode");
            }
        } else if (item.getItemId() == R.id.menu_action_filter){
            showFilterPopup(findViewById(R.id.menu_action_filter));
        }

        // Returns false for every item, after handling the two known ids above.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume shows changes made on other screens, such as the transaction
        // screen opened from a row, without moving the scroll position.
        populateData(viewModel.getDateMode(), viewModel.getType(), false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets loads already queued finish but accepts no new tasks.
        executor.shutdown();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // After a return from the background, the flag is cleared first so only this start handles
        // it, and the passcode screen opens if a passcode is set. FLAG_ACTIVITY_NEW_TASK is needed
        // because the start uses the application context rather than this activity.
        AppEngine appEngine = ((AppEngine)getApplication());
        if (appEngine.wasInBackground()){
            appEngine.setWasInBackground(false);
            if (PreferencesUtil.checkPasscode(getApplicationContext())){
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

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab position 0 maps to type 0 and any other position to type 1. The adapter's type is
        // updated before the reload, so the new rows are drawn for the new type.
        viewModel.setType(tab.getPosition() == 0 ? 0 : 1);
        adapter.setType(viewModel.getType());
        populateData(viewModel.getDateMode(), viewModel.getType(), true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
