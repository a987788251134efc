/*
 * Lists the transactions of one category for a chosen period, grouped by day, with income, expense
 * and net totals above the list. The period comes from MODE and the anchor date: setCalendarMode
 * shows either the back and next arrows or the custom start and end fields. One of the
 * setUpLayoutWith methods then labels the period and passes its start and end millis to
 * populateData. populateData reads the summary and the day-grouped rows on a worker thread and
 * posts them back to the adapter and totals. Arrows, pickers, the monthly picker result and menu
 * items change date or MODE and rerun the matching setup.
 */
package com.dalrovex.walletmanager;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrovex.walletmanager.Activity.DetailActivity;
import com.dalrovex.walletmanager.Adapter.TransactionAdapter;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.CalendarSummary;
import com.dalrovex.walletmanager.Model.DailyTrans;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.Model.TransList;
import com.dalrovex.walletmanager.Utility.CalendarHelper;
import com.dalrovex.walletmanager.Utility.DateHelper;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.Utility.SharePreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CategoryTransaction extends AppCompatActivity implements TransactionAdapter.OnItemClickListener, View.OnClickListener{
    TextView dateLabel, incomeLabel, expenseLabel, amountLabel, customStart, customEnd, emptyLabel;
    ImageView backImage, nextImage;
    RecyclerView recyclerView;
    TransactionAdapter adapter;
    // Calendar mode: 0 yearly, 1 monthly, 2 weekly, 3 daily, 4 custom
    int MODE, id;
    /**
     * date is the anchor of the shown period and, in custom mode, its start; endDate is only set
     * and read for the custom range.
     */
    Date date, endDate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_transaction);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Missing extras fall back to monthly mode and category id 0; a missing date gives -1 ms,
        // one millisecond before the epoch.
        MODE = getIntent().getIntExtra("mode", 1);
        id = getIntent().getIntExtra("id", 0);
        date = new Date();
        date.setTime(getIntent().getLongExtra("date", -1));
        setUpLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The period is rebuilt on every resume, so totals and rows reload after returning from a
        // detail or picker screen.
        setCalendarMode(MODE);
    }

    private void setUpLayout(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            Intent i = getIntent();
            getSupportActionBar().setTitle(i.getStringExtra("title"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        dateLabel = findViewById(R.id.dateLabel);
        incomeLabel = findViewById(R.id.incomeLabel);
        expenseLabel = findViewById(R.id.expenseLabel);
        amountLabel = findViewById(R.id.amountLabel);
        backImage = findViewById(R.id.backImage);
        nextImage = findViewById(R.id.nextImage);
        recyclerView = findViewById(R.id.recyclerView);
        customStart = findViewById(R.id.customStart);
        customEnd = findViewById(R.id.customEnd);
        emptyLabel = findViewById(R.id.emptyLabel);

        Helper.shrinkTextView(15, incomeLabel);
        Helper.shrinkTextView(15, expenseLabel);
        Helper.shrinkTextView(15, amountLabel);

        backImage.setOnClickListener(this);
        nextImage.setOnClickListener(this);
        customStart.setOnClickListener(this);
        customEnd.setOnClickListener(this);
        dateLabel.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TransactionAdapter(this);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void populateData(final long date1, final long date2){
        // Each call makes its own single-thread executor; calling shutdown right after execute
        // lets the one queued task run and then frees the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final AppDatabaseObject appDatabaseObject = AppDatabaseObject.getInstance(getApplicationContext());
                int accountId = SharePreferenceHelper.getAccountId(getApplicationContext());
                final String accountSymbol = SharePreferenceHelper.getAccountSymbol(getApplicationContext());
                // Summary and rows both filter by the current account from preferences and by the
                // category id from the intent, over the same date1 to date2 range.
                final CalendarSummary summary = appDatabaseObject.categoryDaoObject().getSummary(date1, date2, accountId, id);
                final List<TransList> transList = new ArrayList<>();
                // Builds a flat row list: a header row carrying the day's DailyTrans, then one row
                // per transaction of that day, fetched with the day's start and end from
                // DateHelper. With two days holding 2 and 1 transactions the list has 5 rows.
                for (DailyTrans e1 : appDatabaseObject.categoryDaoObject().getDailyTrans(accountId, id, date1, date2)){
                    transList.add(new TransList(true, null, e1));
                    Date date = e1.getDateTime();
                    long start = DateHelper.getStartDate(date);
                    long end = DateHelper.getEndDate(date);
                    for (Trans e : appDatabaseObject.categoryDaoObject().getTransFromDate(accountId, id, start, end))
                        transList.add(new TransList(false, e, null));
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter, totals and empty label are only touched here, on the UI
                        // thread.
                        adapter.setList(transList);
                        setUpSummary(accountSymbol, summary);
                        // The empty label follows the built row count, so a period with no days
                        // shows it.
                        emptyLabel.setVisibility(transList.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                });
            }
        });
        executor.shutdown();
    }

    private void setUpSummary(String accountSymbol, CalendarSummary summary){
        double income = summary.getIncome();
        double expense = summary.getExpense();
        // The net is the plain sum, so the expense enters with whatever sign the summary holds;
        // income 500 and expense -200 give 300.
        double amount = income + expense;
        String symbol = accountSymbol;
        incomeLabel.setText(Helper.getShortenBeautifyAmount(symbol, income));
        expenseLabel.setText(Helper.getShortenBeautifyAmount(symbol, expense));
        amountLabel.setText(Helper.getShortenBeautifyAmount(symbol, amount));
    }

    public void setCalendarMode(int mode){
        //Reset layout visibility
        customStart.setVisibility(View.GONE);
        customEnd.setVisibility(View.GONE);
        backImage.setVisibility(View.GONE);
        nextImage.setVisibility(View.GONE);

        //Update layout
        if (mode == 4) {
            customStart.setVisibility(View.VISIBLE);
            customEnd.setVisibility(View.VISIBLE);
            // Custom mode rebases date through CalendarHelper and derives endDate from the new
            // start, so any earlier endDate is replaced.
            date = CalendarHelper.getCustomDateStart(date);
            endDate = CalendarHelper.getCustomDateEnd(date);
            setUpLayoutWithCustom(date, endDate);
        } else {
            backImage.setVisibility(View.VISIBLE);
            nextImage.setVisibility(View.VISIBLE);
            // A mode outside 0 to 4 shows the arrows but loads nothing and leaves the label as it
            // was.
            if (mode == 0)
                setUpLayoutWithYear(date);
            else if (mode == 1)
                setUpLayoutWithMonth(date);
            else if (mode == 2)
                setUpLayoutWithWeek(date);
            else if (mode == 3)
                setUpLayoutWithDay(date);
        }
        // Makes onCreateOptionsMenu run again so the menu icon matches the mode.
        invalidateOptionsMenu();
    }

    private void setUpLayoutWithCustom(final Date startDate, final Date endDate){
        // Both ends show as day.month.year in the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        String start = dateFormat.format(startDate.getTime());
        String end = dateFormat.format(endDate.getTime());
        customStart.setText(start);
        // In custom mode the middle label holds only a separator, since the dates sit in
        // customStart and customEnd.
        dateLabel.setText("~");
        customEnd.setText(end);
        // The query bounds come from the custom start and end helpers rather than from the raw
        // dates shown.
        populateData(CalendarHelper.getCustomStartDate(startDate), CalendarHelper.getCustomEndDate(endDate));
    }

    private void setUpLayoutWithDay(Date date){
        // The label format is chosen from the MODE field, not from a parameter, so MODE must
        // already hold the matching mode.
        dateLabel.setText(CalendarHelper.getFormattedString(getApplicationContext(), date, MODE));
        long start = CalendarHelper.getDailyStartDate(date);
        // Day bounds come from CalendarHelper; the same pattern of setting the label and then
        // loading repeats for week, month and year below.
        long end = CalendarHelper.getDailyEndDate(date);
        populateData(start, end);
    }

    private void setUpLayoutWithWeek(Date date){
        dateLabel.setText(CalendarHelper.getFormattedString(getApplicationContext(), date, MODE));
        long start = CalendarHelper.getWeeklyStartDate(date);
        long end = CalendarHelper.getWeeklyEndDate(date);
        populateData(start, end);
    }

    private void setUpLayoutWithMonth(Date date){
        dateLabel.setText(CalendarHelper.getFormattedString(getApplicationContext(), date, MODE));
        long start = CalendarHelper.getMonthlyStartDate(date);
        long end = CalendarHelper.getMonthlyEndDate(date);
        populateData(start, end);
    }

    private void setUpLayoutWithYear(Date date){
        dateLabel.setText(CalendarHelper.getFormattedString(getApplicationContext(), date, MODE));
        long start = CalendarHelper.getYearlyStartDate(date);
        long end = CalendarHelper.getYearlyEndDate(date);
        populateData(start, end);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu item sets MODE before calling setCalendarMode, because the label formatting
        // and the arrow handlers read it.
        switch (item.getItemId()){
            case R.id.menu_action_daily:
                MODE = 3;
                setCalendarMode(MODE);
                return true;
            case R.id.menu_action_monthly:
                MODE = 1;
                setCalendarMode(MODE);
                return true;
            case R.id.menu_action_periodically:
                // Choosing the periodic item turns the current anchor into a custom range through
                // setCalendarMode.
                MODE = 4;
                setCalendarMode(MODE);
                return true;
            case R.id.menu_action_weekly:
                MODE = 2;
                setCalendarMode(MODE);
                return true;
            case R.id.menu_action_yearly:
                MODE = 0;
                setCalendarMode(MODE);
                return true;
        }
        // Unhandled items return false without reaching super.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.customEnd:
                final DatePickerDialog dialogEnd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        endDate = CalendarHelper.getDateFromPicker(year, month, dayOfMonth);
                        // Changing the end keeps the current start and reloads the custom range.
                        setUpLayoutWithCustom(date, endDate);
                    }
                }, CalendarHelper.getYearFromDate(endDate), CalendarHelper.getMonthFromDate(endDate), CalendarHelper.getDayFromDate(endDate));
                // The end picker cannot go before the start of the start date's day, so the range
                // never runs backwards.
                dialogEnd.getDatePicker().setMinDate(CalendarHelper.getCustomStartDate(date));
                dialogEnd.show();
                break;
            case R.id.customStart:
                final DatePickerDialog dialogStart = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        date = CalendarHelper.getDateFromPicker(year, month, dayOfMonth);
                        setUpLayoutWithCustom(date, endDate);
                    }
                }, CalendarHelper.getYearFromDate(date), CalendarHelper.getMonthFromDate(date), CalendarHelper.getDayFromDate(date));
                // The start picker's latest choice is the start of the end date's day, which keeps
                // start at or before end.
                dialogStart.getDatePicker().setMaxDate(CalendarHelper.getCustomStartDate(endDate));
                dialogStart.show();
                break;
            case R.id.backImage:
                // The arrows move the anchor by one unit of the current mode; mode 4 has no case
                // because its arrows are hidden.
                switch (MODE){
                    case 3:
                        date = CalendarHelper.getDay(date, -1);
                        setUpLayoutWithDay(date);
                        break;
                    case 1:
                        date = CalendarHelper.getMonth(date, -1);
                        setUpLayoutWithMonth(date);
                        break;
                    case 2:
                        date = CalendarHelper.getWeek(date, -1);
                        setUpLayoutWithWeek(date);
                        break;
                    case 0:
                        date = CalendarHelper.getYear(date, -1);
                        setUpLayoutWithYear(date);
                        break;
                }
                break;
            case R.id.nextImage:
                switch (MODE){
                    case 3:
                        // Next mirrors back with a step of +1, so in monthly mode the anchor moves
                        // one month later before reloading.
                        date = CalendarHelper.getDay(date, 1);
                        setUpLayoutWithDay(date);
                        break;
                    case 1:
                        date = CalendarHelper.getMonth(date, 1);
                        setUpLayoutWithMonth(date);
                        break;
                    case 2:
                        date = CalendarHelper.getWeek(date, 1);
                        setUpLayoutWithWeek(date);
                        break;
                    case 0:
                        date = CalendarHelper.getYear(date, 1);
                        setUpLayoutWithYear(date);
                        break;
                }
                break;
            case R.id.dateLabel:
                // Tapping the label opens a picker in monthly, daily and weekly modes only; in
                // yearly and custom modes the tap does nothing.
                switch (MODE){
                    case 1:
                        Intent i = new Intent(getApplicationContext(), MonthlyPicker.class);
                        i.putExtra("date", date.getTime());
                        // Request code 6 is matched in onActivityResult, which reads the chosen
                        // month from the "date" extra.
                        startActivityForResult(i, 6);
                        break;
                    case 3:
                        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                date = CalendarHelper.getDateFromPicker(year, month, dayOfMonth);
                                setUpLayoutWithDay(date);
                            }
                        }, CalendarHelper.getYearFromDate(date), CalendarHelper.getMonthFromDate(date), CalendarHelper.getDayFromDate(date)).show();
                        break;
                    case 2:
                        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                date = CalendarHelper.getDateFromPicker(year, month, dayOfMonth);
                                // The picked day becomes the anchor, and the weekly helpers turn
                                // it into that day's week.
                                setUpLayoutWithWeek(date);
                            }
                        }, CalendarHelper.getYearFromDate(date), CalendarHelper.getMonthFromDate(date), CalendarHelper.getDayFromDate(date)).show();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful result from the monthly picker is used; a result without the "date"
        // extra would give 0, the epoch.
        if (requestCode == 6 && resultCode == RESULT_OK && data != null){
            date = CalendarHelper.getDateFromLong(data.getLongExtra("date", 0));
            // The result reloads as a month, which matches MODE since only monthly mode starts the
            // picker.
            setUpLayoutWithMonth(date);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final int calendarMode = MODE;
        getMenuInflater().inflate(R.menu.menu_calendar, menu);
        // Item 0 of the calendar menu shows the current mode as its icon.
        MenuItem item = menu.getItem(0);
        switch (calendarMode){
            case 1:
                item.setIcon(getResources().getDrawable(R.drawable.monthly));
                break;
            case 2:
                item.setIcon(getResources().getDrawable(R.drawable.weekly));
                break;
            case 0:
                item.setIcon(getResources().getDrawable(R.drawable.yearly));
                break;
            case 3:
                item.setIcon(getResources().getDrawable(R.drawable.daily));
                break;
            case 4:
                item.setIcon(getResources().getDrawable(R.drawable.periodically));
                break;

        }
        // The menu is inflated fresh on each call, so the icon is reset whenever
        // invalidateOptionsMenu runs.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void OnItemClick(View view, int position) {
        // The row's transaction is read straight from the adapter's list at the clicked position.
        Trans e = adapter.list.get(position).getTrans();
        // A tap on one of the three image views opens PhotoViewer at that image; the view's tag is
        // cast to the index passed with the transaction's media path.
        if (view.getId() == R.id.image1 || view.getId() == R.id.image2 || view.getId() == R.id.image3){
            //Open preview image
            Intent i = new Intent(this, PhotoViewer.class);
            i.putExtra("path", e.getMedia());
            i.putExtra("index", (int) view.getTag());
            startActivity(i);
        } else {
            // Any other tap opens the full transaction by its id.
            Intent i = new Intent(this, DetailActivity.class);
            i.putExtra("transId", e.getId());
            startActivity(i);
            overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
        }
    }
}
