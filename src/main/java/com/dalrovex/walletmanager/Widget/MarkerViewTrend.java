/*
 * Chart marker that shows an entry's amount and a date counted from the base date in setDate. The
 * amount is the entry's y value scaled by 100 into a long, and the date is the base date plus x
 * days, formatted as day and month for the default locale. The horizontal offset centres the
 * marker on the point but keeps it inside the width given by setWidth. The vertical offset always
 * moves the marker's top to the chart's top edge, whatever the point's height.
 */
package com.dalrovex.walletmanager.Widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.Utility.SharePreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressLint("ViewConstructor")
public class MarkerViewTrend extends MarkerView {
    private TextView dateLabel;
    private TextView amountLabel;
    @SuppressWarnings("FieldCanBeLocal")
    private String symbol;
    private Date date;
    private int width;

    public MarkerViewTrend(Context context, int layoutResource) {
        super(context, layoutResource);
        dateLabel = findViewById(R.id.dateLabel);
        amountLabel = findViewById(R.id.amountLabel);
        symbol = SharePreferenceHelper.getAccountSymbol(context);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getChartWidth() {
        return width;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // Scales by 100 and truncates; for example, a y of 7.5 gives 750.
        long amount = (long) (e.getY() * 100);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add rolls into later months and years, so 40 days after a base date of January
        // 20 falls on March 1 in a non-leap year.
        calendar.add(Calendar.DATE, (int) e.getX());

        amountLabel.setText(Helper.getBeautifyAmount(symbol, amount));

        String pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd/MM");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        dateLabel.setText(simpleDateFormat.format(calendar.getTime()));
        super.refreshContent(e, highlight);

    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // Negative half of the marker's width, used to centre the marker on the point.
        float halfWidth = -(float) getWidth() / 2;
        // With width 1000, a marker 200 wide and posX 900, 900 + 200 > 1000, so the offset becomes
        // -200 + 100 = -100 and the marker ends at x = 1000.
        halfWidth = (posX + getWidth()) > width ? -getWidth() + (width - posX) : halfWidth;
        // Using -posY as the vertical offset puts the marker's top at y = 0 for every point,
        // unlike the expanded marker, which sits above the point.
        return new MPPointF(halfWidth, -posY);
    }
}
