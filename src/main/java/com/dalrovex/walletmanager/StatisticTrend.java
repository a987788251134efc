/*
 * Shows an account's balance across a chosen period as a line chart, with the closing balance and
 * the change since the period began. The pair of fields date and mode picks the period through
 * StatisticHelper. onCreate, onResume, the arrow clicks and the mode dialog all call populateData,
 * which queries the database on a single background thread and passes the results to the UI
 * thread. There the results are stored in trendStatsList, balance and endBalance, and then
 * setLineChart and setLineData draw them. Those three fields are assigned only inside that
 * UI-thread callback, so the chart is only built after a load finishes. date and mode are saved
 * with the instance state, so a recreated screen reopens on the same period.
 */
package com.dalrovex.walletmanager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.dalrovex.walletmanager.Activity.PasscodeActivity;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.TrendStats;
import com.dalrovex.walletmanager.Utility.CalendarHelper;
import com.dalrovex.walletmanager.Utility.DateHelper;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.Utility.LocaleHelper;
import com.dalrovex.walletmanager.Utility.SharePreferenceHelper;
import com.dalrovex.walletmanager.Utility.StatisticHelper;
import com.dalrovex.walletmanager.Widget.BottomDateModeDialog;
import com.dalrovex.walletmanager.Widget.BottomTrendDateModeDialog;
import com.dalrovex.walletmanager.Widget.MarkerViewExpandedTrend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Handles clicks on the back and next arrows, and receives mode choices from the date mode dialogs
 * through a single onItemClick(int).
 */
public class StatisticTrend extends AppCompatActivity implements View.OnClickListener,
        BottomDateModeDialog.OnItemClickListener, BottomTrendDateModeDialog.OnItemClickListener {
    /**
     * The reference day whose period is shown; the arrows move it one period at a time through
     * StatisticHelper.incrementTrendDate.
     */
    Date date;
    /**
     * Passed unchanged to StatisticHelper and CalendarHelper to pick the period; mode 5 disables
     * the arrows, and mode 0 turns on point circles and widens the visible chart range.
     */
    int mode = 2;

    /**
     * A single worker, so queued loads run one at a time in the order they were submitted.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Per-day balance changes for the range, read by setLineData with a cursor that only moves
     * forward; an entry that doesn't match the current day holds back every entry after it.
     */
    private List<TrendStats> trendStatsList;
    /**
     * The balance at the range start, in hundredths, which setLineData divides by 100 to get the
     * chart's starting value.
     */
    private long balance;
    /**
     * The balance at the range end, shown in amountLabel and compared against balance for the
     * change text.
     */
    private long endBalance;
    ImageView backImage;
    ImageView nextImage;
    TextView dateLabel;
    TextView amountLabel;
    TextView compareLabel;
    LineChart lineChart;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the date as epoch millis so onCreate can rebuild the same period after
        // recreation.
        outState.putLong("date", date.getTime());
        outState.putInt("mode", mode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the layout inflates with it; theme mode 1
        // selects the night theme.
        setTheme(SharePreferenceHelper.getThemeMode(this) == 1 ? R.style.AppThemeNight : R.style.AppTheme);
        // The light status bar flag exists only from API 23; in night mode it is cleared so the
        // status bar icons stay light on the dark bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (SharePreferenceHelper.getThemeMode(this) == 1) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_statistic_trend);

        // Phones are locked to portrait, while tablets may rotate.
        if (!this.getResources().getBoolean(R.bool.isTablet)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        Calendar cal = Calendar.getInstance();
        date = cal.getTime();

        // A saved state replaces today's date and the default mode 2 with the values written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            cal.setFirstDayOfWeek(Calendar.SUNDAY);
            cal.setTimeInMillis(savedInstanceState.getLong("date"));
            date = cal.getTime();
            mode = savedInstanceState.getInt("mode");
        }

        setUpLayout();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppEngine myApp = (AppEngine) getApplication();
        // The flag is cleared before the check, so the passcode screen opens at most once for each
        // return from the background, and only when a passcode is set.
        if (myApp.wasInBackground()) {
            myApp.setWasInBackground(false);
            if (SharePreferenceHelper.checkPasscode(getApplicationContext())) {
                Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps only the requested uiMode and copies everything else from the base context, so the
        // locale applied in attachBaseContext is not overwritten while the night or day mode still
        // takes effect.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    private void setUpLayout() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.balance_trend);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        backImage = findViewById(R.id.backImage);
        nextImage = findViewById(R.id.nextImage);
        dateLabel = findViewById(R.id.dateLabel);
        amountLabel = findViewById(R.id.amountLabel);
        compareLabel = findViewById(R.id.compareLabel);
        lineChart = findViewById(R.id.lineChart);

        backImage.setOnClickListener(this);
        nextImage.setOnClickListener(this);

        // The label and the queried range both come from the same date and mode, so they always
        // describe the same period.
        dateLabel.setText(CalendarHelper.getTrendFormattedDate(this, date, mode));
        populateData(StatisticHelper.getTrendStartDate(getApplicationContext(), date, mode),
                StatisticHelper.getTrendEndDate(getApplicationContext(), date, mode));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the screen returns so that changes made elsewhere show up; on first
        // launch this queues a second load after the one from setUpLayout.
        populateData(StatisticHelper.getTrendStartDate(getApplicationContext(), date, mode),
                StatisticHelper.getTrendEndDate(getApplicationContext(), date, mode));
    }

    @Override
    protected void onDestroy() {
        // shutdown lets loads that are already queued finish but accepts no new ones.
        executor.shutdown();
        super.onDestroy();
    }

    private void populateData(long startDate, long endDate) {
        // The database reads run off the UI thread, one load at a time. The results are copied
        // into the fields on the UI thread, where setLineChart reads them.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                AppDatabaseObject db = AppDatabaseObject.getInstance(getApplicationContext());
                int accountId = SharePreferenceHelper.getAccountId(getApplicationContext());
                List<TrendStats> trendStatsList = db.statisticDaoObject().getTrendStats(accountId, startDate, endDate);
                // Both balances come from the same query, one at each end of the range, so their
                // difference is the net change over the period.
                long balance = db.statisticDaoObject().getAccountBalance(accountId, startDate);
                long endBalance = db.statisticDaoObject().getAccountBalance(accountId, endDate);

                // The change is a share of the starting balance, and the zero cases avoid dividing
                // by zero: start 0 and end 5000 gives +100, start 5000 and end 0 gives -100.
                long compare = endBalance - balance;
                float percent = 0;
                if (endBalance == 0 && balance == 0) {
                    percent = 0;
                } else if (endBalance == 0) {
                    percent = balance > 0 ? -100 : 100;
                } else if (balance == 0) {
                    percent = endBalance > 0 ? 100 : -100;
                } else if (compare == 0) {
                    percent = 0;
                } else {
                    // Example: balance 20000, endBalance 15000 gives compare -5000 and percent
                    // -25. With a negative start, balance -10000 and endBalance -5000 give compare
                    // 5000 and percent -50, so the sign is wrong here.
                    percent = ((float) compare / balance) * 100;
                }

                // The sign is dropped here and taken from compare instead, which fixes the
                // negative-start case: the -50 above is shown as "+50.00%".
                percent = percent < 0 ? -percent : percent;
                // Produces text such as "+<amount>(+12.50%)"; a "+" goes before the amount only
                // when compare is zero or more, and the decimal separator follows the default
                // locale.
                String percentText = (compare >= 0 ? "+" : "")
                        + Helper.getBeautifyAmount(SharePreferenceHelper.getAccountSymbol(getApplicationContext()), compare)
                        + "("
                        + ((compare < 0) ? "-" : "+")
                        + String.format(Locale.getDefault(), "%.2f", percent)
                        + "%)";

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The locals share names with the fields, so StatisticTrend.this is needed
                        // to write to the fields.
                        StatisticTrend.this.trendStatsList = trendStatsList;
                        StatisticTrend.this.balance = balance;
                        StatisticTrend.this.endBalance = endBalance;
                        // Must come after the field assignments because setLineData reads
                        // trendStatsList and balance.
                        setLineChart(lineChart);
                        // A zero change counts as income and takes the income color.
                        compareLabel.setTextColor(getResources().getColor(compare < 0 ? R.color.expense : R.color.income));
                        compareLabel.setText(percentText);
                        amountLabel.setText(Helper.getBeautifyAmount(SharePreferenceHelper.getAccountSymbol(getApplicationContext()), endBalance));
                    }
                });
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes the screen with the same exit animation that onBackPressed uses.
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_date_mode, menu);
        for (int index = 0; index < menu.size(); index++) {
            Drawable drawable = menu.getItem(index).getIcon();
            if (drawable != null) {
                // mutate gives this menu its own copy of the drawable, so the tint doesn't change
                // other places that use the same icon resource.
                drawable.mutate();
                drawable.setColorFilter(Helper.getAttributeColor(this, R.attr.primaryDarkTextColor), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_date_mode) {
            // The dialog opens on the current mode, and the user's choice comes back through
            // onItemClick.
            BottomTrendDateModeDialog dialog = new BottomTrendDateModeDialog();
            dialog.setMode(mode);
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), "date_mode");
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // In mode 5 the arrows neither move the date nor reload.
        if (mode == 5) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setTime(date);
        int id = v.getId();
        if (id == R.id.backImage) {
            // Steps the date back one period and updates the label from the new date.
            date = StatisticHelper.incrementTrendDate(date, mode, -1);
            dateLabel.setText(CalendarHelper.getTrendFormattedDate(this, date, mode));
        } else if (id == R.id.nextImage) {
            date = StatisticHelper.incrementTrendDate(date, mode, 1);
            dateLabel.setText(CalendarHelper.getTrendFormattedDate(this, date, mode));
        }
        // Reloads after every click routed here, even from a view that matches neither arrow.
        populateData(StatisticHelper.getTrendStartDate(getApplicationContext(), date, mode), StatisticHelper.getTrendEndDate(getApplicationContext(), date, mode));
    }

    @Override
    public void onItemClick(int mode) {
        // Only the mode changes; the new range is built around the same date.
        this.mode = mode;
        dateLabel.setText(CalendarHelper.getTrendFormattedDate(this, date, mode));
        populateData(StatisticHelper.getTrendStartDate(getApplicationContext(), date, mode),
                StatisticHelper.getTrendEndDate(getApplicationContext(), date, mode));
    }

    public void setLineChart(LineChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setTouchEnabled(true);
        chart.setDrawGridBackground(false);

        final MarkerViewExpandedTrend mv = new MarkerViewExpandedTrend(this, R.layout.marker_view_trend);
        // The chart may not be laid out yet, in which case its width is 0; the selection listener
        // below sets the width again when a value is first selected.
        mv.setWidth(chart.getWidth());
        // The marker receives the first day of the chart range, the day at index 0.
        mv.setDate(StatisticHelper.getTrendChartStartDate(getApplicationContext(), date, mode));
        chart.setMarker(mv);

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (mv.getChartWidth() == 0) {
                    mv.setWidth(chart.getWidth());
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Helper.getAttributeColor(this, R.attr.primaryTextColor));

        // Only the left axis shows labels and dashed grid lines; the right axis is fully hidden.
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextColor(Helper.getAttributeColor(this, R.attr.primaryTextColor));

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);

        chart.getLegend().setEnabled(false);

        setLineData(chart);
    }

    /**
     * Draws one point per day from the chart start date, holding the running balance in currency
     * units. Days up to today go to a blue set and later days go to a grey set, and the two sets
     * are created once and reused on later loads.
     */
    private void setLineData(LineChart chart) {
        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<Entry> afterValues = new ArrayList<>();
        // The number of daily points, which sets both the loop length and the last x index (max -
        // 1).
        int max = StatisticHelper.getTrendChartMaximum(date, mode);

        // Clears the old values before the rebuild, so stale points don't show while the new sets
        // are filled.
        if (chart.getData() != null && chart.getData().getEntryCount() != 0) {
            chart.getData().clearValues();
            chart.notifyDataSetChanged();
            chart.invalidate();
        }

        final Date startDate = StatisticHelper.getTrendChartStartDate(getApplicationContext(), date, mode);
        final Date endDate = StatisticHelper.getTrendChartEndDate(getApplicationContext(), date, mode);

        XAxis xAxis = chart.getXAxis();
        // Forces max labels, one per point; the formatter below blanks all of them except the
        // first and last, so only the start and end dates appear.
        xAxis.setLabelCount(max, true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Forced label positions can be fractional floats, so they are rounded to the
                // nearest index.
                int index = Math.round(value);
                // Uses the locale's preferred ordering for month and day.
                String datePattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "MM-dd");
                if (index == 0) {
                    return new SimpleDateFormat(datePattern, Locale.getDefault()).format(startDate);
                } else if (index == max - 1) {
                    return new SimpleDateFormat(datePattern, Locale.getDefault()).format(endDate);
                } else {
                    return "";
                }
            }
        });

        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.SUNDAY);

        cal.setTime(startDate);
        // Running total example: balance 150000 starts at 1500.0, and a day with amount -2500
        // moves it to 1475.0, where it stays until the next matching day.
        float amount = (float) balance / 100;
        int count = 0;
        for (int index = 0; index < max; index++) {
            if (trendStatsList.size() > count) {
                TrendStats trendStats = trendStatsList.get(count);

                // Calendar months count from 0 while TrendStats months count from 1, hence the -1.
                if (cal.get(Calendar.MONTH) == trendStats.getMonth() - 1 && cal.get(Calendar.DAY_OF_MONTH) == trendStats.getDay()) {
                    amount += (float) trendStats.getAmount() / 100;
                    count++;
                }
            }
            // Days after today go to the grey set, which starts from the last past point
            if (cal.getTime().getTime() > Calendar.getInstance().getTime().getTime() &&
                    !DateHelper.isSameDay(cal.getTime().getTime(), Calendar.getInstance().getTime().getTime())) {
                // When the whole range lies after today, values is empty, so no joining point is
                // added and the grey set starts at index 0.
                if (afterValues.size() == 0 && values.size() != 0) afterValues.add(new Entry(index - 1, values.get(values.size() - 1).getY()));
                afterValues.add(new Entry(index, amount));
            } else {
                values.add(new Entry(index, amount));
            }
            // Moves to the next day so that the date matches index + 1 on the next pass.
            cal.add(Calendar.DATE, 1);
        }

        LineDataSet set1, set2;
        // On later loads the chart already holds the blue set at index 0 and the grey set at index
        // 1 from the first build, and only their values are replaced.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            set2 = (LineDataSet) chart.getData().getDataSetByIndex(1);
            set2.setValues(afterValues);
            set2.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // First build: both sets are dashed and filled, blue with a gradient for past days and
            // grey for future days, with a vertical dashed highlight only.
            set1 = new LineDataSet(values, "DataSet 1");
            set2 = new LineDataSet(afterValues, "DataSet 1");

            set1.setDrawIcons(false);
            set2.setDrawIcons(false);

            set1.enableDashedLine(10f, 5f, 0f);
            set2.enableDashedLine(10f, 5f, 0f);

            set1.setColor(Color.parseColor("#3B92FF"));
            set1.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.background_trend_gradient));

            set2.setColor(Color.parseColor("#AAAAAA"));
            set2.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.background_trend_gradient_gray));

            set1.setLineWidth(1f);
            set2.setLineWidth(1f);

            set1.setDrawCircles(false);
            set2.setDrawCircles(false);
            set1.setDrawValues(false);
            set2.setDrawValues(false);
            set1.setDrawFilled(true);
            set2.setDrawFilled(true);

            set1.setHighLightColor(Helper.getAttributeColor(this, R.attr.primaryDarkTextColor));
            set1.setHighlightLineWidth(1f);
            set1.enableDashedHighlightLine(15f, 5f, 0f);
            set1.setDrawHorizontalHighlightIndicator(false);

            set2.setHighLightColor(Helper.getAttributeColor(this, R.attr.primaryDarkTextColor));
            set2.setHighlightLineWidth(1f);
            set2.enableDashedHighlightLine(15f, 5f, 0f);
            set2.setDrawHorizontalHighlightIndicator(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);

            LineData data = new LineData(dataSets);
            chart.setData(data);
        }

        // max - 1 covers exactly indexes 0 to max - 1; mode 0 adds circles and widens the window
        // by two units beyond the data.
        int xRange = max - 1;
        if (mode == 0) {
            set1.setDrawCircles(true);
            set2.setDrawCircles(true);
            set1.setCircleColor(Color.parseColor("#3B92FF"));
            set2.setCircleColor(Color.parseColor("#AAAAAA"));
            xRange = max + 1;
        } else {
            set1.setDrawCircles(false);
            set2.setDrawCircles(false);
        }
        // Equal minimum and maximum fix the visible window, so with scaling off the whole period
        // fits in view.
        chart.setVisibleXRangeMinimum(xRange);
        chart.setVisibleXRangeMaximum(xRange);

        // Needed again because the circle settings above change after the data was attached.
        chart.notifyDataSetChanged();
        chart.getData().notifyDataChanged();
    }
}
