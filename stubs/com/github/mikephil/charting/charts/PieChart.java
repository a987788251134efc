// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * A pie, or a ring when the hole is on. Slices start at the top and run clockwise, each with an
 * angle in proportion to its value. All drawing goes through the renderer, which may be replaced.
 */
public class PieChart extends Chart<PieData> {
    private final RectF circleBox = new RectF();
    private float[] drawAngles = new float[0];
    private float[] absoluteAngles = new float[0];
    private PieChartRenderer renderer;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private int holeColor = Color.WHITE;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new PieChartRenderer(this, animator, viewPortHandler);
    }

    public void setRenderer(PieChartRenderer renderer) {
        this.renderer = renderer;
    }

    /** Lays the circle out in the middle of the view, with room around it for value lines. */
    @Override
    protected void prepare() {
        float margin = Math.min(getWidth(), getHeight()) * 0.12f;
        viewPortHandler.restrainViewPort(margin, margin, margin, margin);
        RectF content = viewPortHandler.getContentRect();
        float radius = Math.max(Math.min(content.width(), content.height()) / 2, 0);
        circleBox.set(content.centerX() - radius, content.centerY() - radius, content.centerX() + radius, content.centerY() + radius);

        IPieDataSet set = data.getDataSet();
        int count = set == null ? 0 : set.getEntryCount();
        float sum = data.getYValueSum();
        drawAngles = new float[count];
        absoluteAngles = new float[count];
        for (int i = 0; i < count; i++) {
            drawAngles[i] = sum == 0 ? 0 : Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
            absoluteAngles[i] = (i == 0 ? 0 : absoluteAngles[i - 1]) + drawAngles[i];
        }
    }

    @Override
    protected void drawChart(Canvas canvas) {
        renderer.drawData(canvas);
        if (highlight != null) renderer.drawHighlighted(canvas, highlight);
        renderer.drawExtras(canvas);
        renderer.drawValues(canvas);
    }

    /** The slice under the point, or null outside the ring. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - circleBox.centerX();
        float dy = y - circleBox.centerY();
        float distance = (float) Math.hypot(dx, dy);
        if (distance > getRadius() || (drawHole && distance < getRadius() * holeRadius / 100f)) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - getRotationAngle();
        angle = (angle % 360 + 360) % 360;
        for (int i = 0; i < absoluteAngles.length; i++) {
            if (angle < absoluteAngles[i]) {
                return new Highlight(i, data.getDataSet().getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    /** The middle of the slice, halfway across the ring. */
    @Override
    protected float[] getMarkerPosition(Highlight h) {
        int index = (int) h.getX();
        double angle = Math.toRadians(getRotationAngle() + absoluteAngles[index] - drawAngles[index] / 2);
        float inner = drawHole ? getRadius() * holeRadius / 100f : 0;
        float r = (inner + getRadius()) / 2;
        return new float[]{circleBox.centerX() + r * (float) Math.cos(angle), circleBox.centerY() + r * (float) Math.sin(angle)};
    }

    public RectF getCircleBox() {
        return circleBox;
    }

    public MPPointF getCenterCircleBox() {
        return MPPointF.getInstance(circleBox.centerX(), circleBox.centerY());
    }

    public float getRadius() {
        return circleBox.width() / 2;
    }

    /** The angle the first slice starts at, in degrees clockwise from three o'clock. */
    public float getRotationAngle() {
        return 270f;
    }

    /** Each slice's angle, in degrees. */
    public float[] getDrawAngles() {
        return drawAngles;
    }

    /** Where each slice ends, in degrees from the first slice's start. */
    public float[] getAbsoluteAngles() {
        return absoluteAngles;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    /** Sets the hole's colour for the next draw; it does not redraw by itself. */
    public void setHoleColor(int color) {
        holeColor = color;
    }

    public int getHoleColor() {
        return holeColor;
    }

    /** Slices always end at the hole in this stand-in. */
    public boolean isDrawSlicesUnderHoleEnabled() {
        return false;
    }

    /** Slices always have straight ends in this stand-in. */
    public boolean isDrawRoundedSlicesEnabled() {
        return false;
    }
}
