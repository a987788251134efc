// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Draws a PieChart: the slices, the hole, and the values with their lines. Subclasses may draw
 * more, for example in drawValues.
 */
public class PieChartRenderer {
    /** The value-line colour that means "no value lines". */
    private static final int COLOR_NONE = 0x00112233;

    protected PieChart mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    /** Paints the slices. */
    protected Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        density = chart.getResources().getDisplayMetrics().density;
        mValuePaint.setTextSize(12 * density);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The gap between slices in pixels; none when fewer than two slices are drawn. */
    protected float getSliceSpace(IPieDataSet dataSet) {
        return dataSet.getEntryCount() < 2 ? 0 : dataSet.getSliceSpace();
    }

    /** Draws each slice as a wedge, trimmed by the slice gap. */
    public void drawData(Canvas c) {
        IPieDataSet set = mChart.getData().getDataSet();
        float[] drawAngles = mChart.getDrawAngles();
        float radius = mChart.getRadius();
        float gapAngle = radius == 0 ? 0 : (float) Math.toDegrees(getSliceSpace(set) / radius);
        float start = mChart.getRotationAngle();
        for (int i = 0; i < drawAngles.length; i++) {
            float sweep = drawAngles[i] * mAnimator.getPhaseY();
            if (sweep > gapAngle) {
                mRenderPaint.setColor(set.getColor(i));
                c.drawArc(mChart.getCircleBox(), start + gapAngle / 2, sweep - gapAngle, true, mRenderPaint);
            }
            start += sweep;
        }
    }

    /** Draws the selected slice again, pushed out from the centre. */
    public void drawHighlighted(Canvas c, Highlight highlight) {
        int index = (int) highlight.getX();
        float[] drawAngles = mChart.getDrawAngles();
        if (index >= drawAngles.length) return;
        float start = mChart.getRotationAngle() + (mChart.getAbsoluteAngles()[index] - drawAngles[index]) * mAnimator.getPhaseY();
        RectF box = new RectF(mChart.getCircleBox());
        box.inset(-6 * density, -6 * density);
        mRenderPaint.setColor(mChart.getData().getDataSet().getColor(index));
        c.drawArc(box, start, drawAngles[index] * mAnimator.getPhaseY(), true, mRenderPaint);
    }

    /** Draws the hole in its colour. */
    public void drawExtras(Canvas c) {
        if (!mChart.isDrawHoleEnabled()) return;
        MPPointF center = mChart.getCenterCircleBox();
        mHolePaint.setColor(mChart.getHoleColor());
        c.drawCircle(center.x, center.y, mChart.getRadius() * mChart.getHoleRadius() / 100f, mHolePaint);
    }

    /**
     * Draws each slice's value. When the set has a value-line colour, a line leads from the ring
     * out past the edge to the value; without it the value sits in the middle of the slice.
     */
    public void drawValues(Canvas c) {
        IPieDataSet set = mChart.getData().getDataSet();
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float inner = mChart.isDrawHoleEnabled() ? radius * mChart.getHoleRadius() / 100f : 0;
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        DecimalFormat format = new DecimalFormat("#,##0.#");
        for (int i = 0; i < drawAngles.length; i++) {
            double angle = Math.toRadians(mChart.getRotationAngle() + (absoluteAngles[i] - drawAngles[i] / 2) * mAnimator.getPhaseY());
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            String text = format.format(set.getEntryForIndex(i).getY());
            if (set.getValueLineColor() != COLOR_NONE) {
                float startRadius = inner + (radius - inner) * set.getValueLinePart1OffsetPercentage() / 100f;
                float endRadius = radius + 12 * density;
                float endX = center.x + endRadius * cos;
                float endY = center.y + endRadius * sin;
                float tailX = endX + (cos >= 0 ? 10 : -10) * density;
                linePaint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : set.getValueLineColor());
                c.drawLine(center.x + startRadius * cos, center.y + startRadius * sin, endX, endY, linePaint);
                c.drawLine(endX, endY, tailX, endY, linePaint);
                if (set.isDrawValuesEnabled()) {
                    mValuePaint.setColor(Color.DKGRAY);
                    mValuePaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    c.drawText(text, tailX + (cos >= 0 ? 2 : -2) * density, endY + mValuePaint.getTextSize() / 3, mValuePaint);
                }
            } else if (set.isDrawValuesEnabled()) {
                float r = (inner + radius) / 2;
                mValuePaint.setColor(Color.WHITE);
                mValuePaint.setTextAlign(Paint.Align.CENTER);
                c.drawText(text, center.x + r * cos, center.y + r * sin + mValuePaint.getTextSize() / 3, mValuePaint);
            }
        }
    }
}
