// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * A chart with an x axis and a left and right y axis, which maps values to pixels for its
 * subclasses. The visible x range, once set, widens or narrows the span the data is shown over.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawGridBackground;
    private float visibleXRangeMinimum;
    private float visibleXRangeMaximum;
    protected float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(density);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** This stand-in neither scales nor zooms, so there is nothing to switch. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** This stand-in neither scales nor zooms, so there is nothing to switch. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** The x span shown is at least this wide. */
    public void setVisibleXRangeMinimum(float range) {
        visibleXRangeMinimum = range;
    }

    /** The x span shown is at most this wide; the data past it is left out. */
    public void setVisibleXRangeMaximum(float range) {
        // Here the shown span is cut at xMin plus this range, the rest is clipped, and nothing
        // scrolls. MPAndroidChart keeps the rest of the data reachable by dragging.
        visibleXRangeMaximum = range;
    }

    @Override
    protected void prepare() {
        xMin = data.getXMin();
        float span = data.getXMax() - xMin;
        if (visibleXRangeMinimum > 0) span = Math.max(span, visibleXRangeMinimum);
        if (visibleXRangeMaximum > 0) span = Math.min(span, visibleXRangeMaximum);
        xMax = xMin + (span > 0 ? span : 1);
        float pad = (data.getYMax() - data.getYMin()) * 0.1f;
        if (pad == 0) pad = Math.max(Math.abs(data.getYMax()) * 0.1f, 1);
        yMin = data.getYMin() - pad;
        yMax = data.getYMax() + pad;

        float gap = 8 * density;
        float left = gap + labelsWidth(axisLeft);
        float right = gap + labelsWidth(axisRight);
        float labelHeight = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? labelPaint.getTextSize() + gap : 0;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        viewPortHandler.restrainViewPort(left, gap + (bottom ? 0 : labelHeight), right, gap + (bottom ? labelHeight : 0));
    }

    private float labelsWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled() || axis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            return 0;
        }
        return Math.max(labelPaint.measureText(axis.getFormattedLabel(yMin)), labelPaint.measureText(axis.getFormattedLabel(yMax))) + 4 * density;
    }

    protected float toPixelX(float x) {
        RectF rect = viewPortHandler.getContentRect();
        return rect.left + (x - xMin) / (xMax - xMin) * rect.width();
    }

    protected float toPixelY(float y) {
        RectF rect = viewPortHandler.getContentRect();
        return rect.bottom - (y - yMin) / (yMax - yMin) * rect.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        RectF rect = viewPortHandler.getContentRect();
        if (drawGridBackground) {
            gridPaint.setStyle(Paint.Style.FILL);
            gridPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(rect, gridPaint);
            gridPaint.setStyle(Paint.Style.STROKE);
        }
        drawYAxis(canvas, axisLeft, rect.left, true);
        drawYAxis(canvas, axisRight, rect.right, false);
        if (xAxis.isEnabled()) {
            boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            int count = xAxis.getLabelCount();
            labelPaint.setColor(xAxis.getTextColor());
            labelPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                // On both axes, labels and grid lines here sit at evenly spaced raw values from
                // the padded minimum to the maximum. MPAndroidChart rounds the step to a readable
                // interval, so its labels fall on other values.
                float value = xMin + i * (xMax - xMin) / (count - 1);
                float x = toPixelX(value);
                if (xAxis.isDrawGridLinesEnabled()) drawGridLine(canvas, xAxis.getGridDashPathEffect(), x, rect.top, x, rect.bottom);
                if (xAxis.isDrawLabelsEnabled()) {
                    float y = bottom ? rect.bottom + labelPaint.getTextSize() + 2 * density : rect.top - 4 * density;
                    canvas.drawText(xAxis.getFormattedLabel(value), x, y, labelPaint);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                float y = bottom ? rect.bottom : rect.top;
                drawGridLine(canvas, null, rect.left, y, rect.right, y);
            }
        }
        canvas.save();
        canvas.clipRect(rect);
        drawData(canvas);
        if (highlight != null) {
            Entry entry = data.getEntryForHighlight(highlight);
            if (entry != null) drawHighlight(canvas, entry, data.getDataSetByIndex(highlight.getDataSetIndex()));
        }
        canvas.restore();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float axisX, boolean left) {
        if (!axis.isEnabled()) return;
        RectF rect = viewPortHandler.getContentRect();
        int count = axis.getLabelCount();
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        labelPaint.setColor(axis.getTextColor());
        labelPaint.setTextAlign(left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = axisX + (left == outside ? -4 : 4) * density;
        for (int i = 0; i < count; i++) {
            float value = yMin + i * (yMax - yMin) / (count - 1);
            float y = toPixelY(value);
            if (axis.isDrawGridLinesEnabled()) drawGridLine(canvas, axis.getGridDashPathEffect(), rect.left, y, rect.right, y);
            if (axis.isDrawLabelsEnabled()) canvas.drawText(axis.getFormattedLabel(value), labelX, y + labelPaint.getTextSize() / 3, labelPaint);
        }
        if (axis.isDrawAxisLineEnabled()) drawGridLine(canvas, null, axisX, rect.top, axisX, rect.bottom);
    }

    private void drawGridLine(Canvas canvas, PathEffect effect, float x1, float y1, float x2, float y2) {
        // Grid and axis lines here are always light grey and one density-pixel wide.
        // MPAndroidChart draws them in each axis's own grid or axis-line colour and width.
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setPathEffect(effect);
        canvas.drawLine(x1, y1, x2, y2, gridPaint);
    }

    /** Draws the data sets inside the data area. */
    protected abstract void drawData(Canvas canvas);

    /** Marks the selected entry of the given data set. */
    protected abstract void drawHighlight(Canvas canvas, Entry entry, IDataSet<? extends Entry> set);

    /** The entry nearest to the touch, over all data sets, measured along x. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF rect = viewPortHandler.getContentRect();
        float xValue = xMin + (x - rect.left) / rect.width() * (xMax - xMin);
        Highlight nearest = null;
        float nearestDistance = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            Entry entry = data.getDataSetByIndex(i).getEntryForXValue(xValue);
            if (entry == null) continue;
            float distance = Math.abs(toPixelX(entry.getX()) - x);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = new Highlight(entry.getX(), entry.getY(), i);
            }
        }
        return nearest;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        return new float[]{toPixelX(h.getX()), toPixelY(h.getY())};
    }
}
