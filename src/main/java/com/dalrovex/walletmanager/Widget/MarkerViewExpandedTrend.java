/*
 * Chart marker that shows the highlighted entry's amount and date. Each entry's x value is a day
 * offset from the base date given by setDate, and its y value is an amount that is multiplied by
 * 100 and passed to Helper.getBeautifyAmount. setDate and setWidth must be called before the
 * marker is drawn. The drawing offset centres the marker above the point, shifts it left so it
 * stays inside the chart width, and stops it at the top edge.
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
public class MarkerViewExpandedTrend extends MarkerView {
    private TextView dateLabel;
    private TextView amountLabel;
    @SuppressWarnings("FieldCanBeLocal")
    private String symbol;
    private Date date;
    private int width;

    public MarkerViewExpandedTrend(Context context, int layoutResource) {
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

        // Scales by 100 and truncates, so a y of 12.345 becomes 1234.
        long amount = (long) (e.getY() * 100);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Fractional x values are truncated, so x = 3.9 still means three days after the base
        // date.
        calendar.add(Calendar.DATE, (int) e.getX());

        amountLabel.setText(Helper.getBeautifyAmount(symbol, amount));

        // Asks for a day-and-month pattern in the order that suits the default locale.
        String pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd/MM");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        dateLabel.setText(simpleDateFormat.format(calendar.getTime()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // Negative half of the marker's width, which centres the marker horizontally over the
        // point.
        float halfWidth = -(float) getWidth() / 2;
        float top = -(float) getHeight();
        // Near the right edge, this aligns the marker's right side with the chart width; for
        // example, with width 1000, a marker 200 wide and posX 900, the offset is -200 + 100 =
        // -100, so the marker spans 800..1000.
        halfWidth = (posX + getWidth()) > width ? -getWidth() + (width - posX) : halfWidth;
        // Puts the marker's bottom at the point, unless it is taller than posY; for example, with
        // height 150 and posY 100, the offset is -100, so the marker's top stays at the chart top.
        return new MPPointF(halfWidth, top < -posY ? -posY : top);
    }
}
