// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** Draws each entry as a bar from zero to its value, one x unit apart. */
public class BarChart extends BarLineChartBase<BarData> {
    private static final float BAR_WIDTH = 0.8f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Leaves half a unit beside the outer bars and keeps zero in view. */
    @Override
    protected void prepare() {
        super.prepare();
        xMin -= 0.5f;
        xMax += 0.5f;
        yMin = Math.min(yMin, 0);
        yMax = Math.max(yMax, 0);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                paint.setColor(set.getColor(i));
                drawBar(canvas, set.getEntryForIndex(i));
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Entry entry, IDataSet<? extends Entry> set) {
        paint.setColor(set.getHighLightColor());
        drawBar(canvas, entry);
    }

    private void drawBar(Canvas canvas, Entry entry) {
        float top = toPixelY(Math.max(entry.getY() * animator.getPhaseY(), 0));
        float bottom = toPixelY(Math.min(entry.getY() * animator.getPhaseY(), 0));
        canvas.drawRect(toPixelX(entry.getX() - BAR_WIDTH / 2), top, toPixelX(entry.getX() + BAR_WIDTH / 2), bottom, paint);
    }
}
