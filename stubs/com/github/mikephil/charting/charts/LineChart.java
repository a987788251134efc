// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Draws each data set as a line through its entries, filled below it when the set asks. */
public class LineChart extends BarLineChartBase<LineData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF rect = viewPortHandler.getContentRect();
        for (ILineDataSet set : data.getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0) continue;
            Path line = new Path();
            for (int i = 0; i < count; i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = toPixelX(entry.getX());
                float y = toPixelY(entry.getY() * animator.getPhaseY());
                if (i == 0) line.moveTo(x, y); else line.lineTo(x, y);
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(toPixelX(set.getEntryForIndex(count - 1).getX()), rect.bottom);
                fill.lineTo(toPixelX(set.getEntryForIndex(0).getX()), rect.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setPathEffect(null);
                    paint.setColor(set.getColor());
                    // The fill here takes the line colour at a fixed alpha of 85 and ignores the
                    // set's fill colour and alpha, which MPAndroidChart applies.
                    paint.setAlpha(85);
                    canvas.drawPath(fill, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setPathEffect(set.getDashPathEffect());
            canvas.drawPath(line, paint);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                for (int i = 0; i < count; i++) {
                    Entry entry = set.getEntryForIndex(i);
                    // Circles here are plain 3 dp dots in the circle colour; MPAndroidChart uses
                    // the set's own radius and draws a hole.
                    canvas.drawCircle(toPixelX(entry.getX()), toPixelY(entry.getY()), 3 * density, paint);
                }
            }
        }
    }

    /** A vertical line through the selected point, and a horizontal one unless the set turns it off. */
    @Override
    protected void drawHighlight(Canvas canvas, Entry entry, IDataSet<? extends Entry> set) {
        ILineDataSet lineSet = (ILineDataSet) set;
        RectF rect = viewPortHandler.getContentRect();
        float x = toPixelX(entry.getX());
        float y = toPixelY(entry.getY());
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineSet.getHighLightColor());
        paint.setStrokeWidth(lineSet.getHighlightLineWidth() * density);
        paint.setPathEffect(lineSet.getDashPathEffectHighlight());
        canvas.drawLine(x, rect.top, x, rect.bottom, paint);
        if (lineSet.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(rect.left, y, rect.right, y, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // MPAndroidChart draws only the highlight lines, not these dots.
        canvas.drawCircle(x, y, 3 * density, paint);
        paint.setColor(lineSet.getColor());
        canvas.drawCircle(x, y, 2 * density, paint);
    }
}
