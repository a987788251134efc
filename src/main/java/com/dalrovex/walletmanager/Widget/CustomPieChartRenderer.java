/*
 * Extends the MPAndroidChart pie renderer so that, after the library draws its values, a small dot
 * is drawn at the inner end of each slice's value line. It repeats the library's slice-angle math
 * for every entry across all data sets, using the chart's draw and absolute angles and the
 * animator's phases, so the dots follow the entry animation. It also resets the chart's hole color
 * from the theme on each pass.
 */
package com.dalrovex.walletmanager.Widget;

import android.content.Context;
import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Utility.Helper;

import java.util.List;

public class CustomPieChartRenderer extends PieChartRenderer {
    PieChart chart;
    ChartAnimator animator;
    Context context;

    /**
     * Keeps its own references to the chart and animator, and keeps the context for dp conversion
     * and theme colors.
     */
    public CustomPieChartRenderer(Context context, PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        this.chart = chart;
        this.animator = animator;
        this.context = context;
    }

    @Override
    public void drawValues(Canvas c) {
        // The library's values and value lines are drawn first, so the dots land on top of them.
        super.drawValues(c);

        MPPointF center = this.chart.getCenterCircleBox();
        float radius = this.chart.getRadius();
        float rotationAngle = this.chart.getRotationAngle();
        float[] drawAngles = this.chart.getDrawAngles();
        float[] absoluteAngles = this.chart.getAbsoluteAngles();
        float phaseX = this.animator.getPhaseX();
        float phaseY = this.animator.getPhaseY();
        // This value is half the ring thickness: a radius of 200 with a 50 percent hole gives (200
        // - 100) / 2 = 50.
        float holeRadius = (radius - radius * this.chart.getHoleRadius() / 100.0F) / 2.0F;
        float holeRadiusPercent = this.chart.getHoleRadius() / 100.0F;
        // Without a hole the offset is 36 percent of the radius; with a hole it becomes half the
        // ring thickness.
        float labelRadiusOffset = radius / 10.0F * 3.6F;

        float roundedRadius;
        if (this.chart.isDrawHoleEnabled()) {
            labelRadiusOffset = (radius - radius * holeRadiusPercent) / 2.0F;
            if (!this.chart.isDrawSlicesUnderHoleEnabled() && this.chart.isDrawRoundedSlicesEnabled()) {
                // With rounded slices over the hole, the start angle shifts by the angle an arc of
                // half the ring thickness covers. For 50 px on a radius of 200 that is 50 * 360 /
                // (2π * 200), about 14.3 degrees.
                roundedRadius = (holeRadius * 360.0F / (6.2831855F * radius));
                rotationAngle += roundedRadius;
            }
        }

        // roundedRadius is reused here as the radius at the middle of the ring. It turns the slice
        // spacing in pixels into degrees.
        roundedRadius = radius - labelRadiusOffset;
        List<IPieDataSet> dataSets = this.chart.getData().getDataSets();
        c.save();
        // entryIndex runs across all data sets, matching the chart's flat drawAngles and
        // absoluteAngles arrays.
        int entryIndex = 0;

        for(int i = 0; i < dataSets.size(); ++i) {
            IPieDataSet dataSet = dataSets.get(i);
            float lineSpacePx = getSliceSpace(dataSet);
            for(int j = 0; j < dataSet.getEntryCount(); ++j) {
                // Each slice starts where the previous one ended, scaled by the X phase. The dot
                // sits at that start plus half of the slice angle less half the spacing, then
                // scaled by the Y phase.
                float angle = (entryIndex == 0 ? 0.0F : absoluteAngles[entryIndex - 1] * phaseX);
                float sliceAngle = drawAngles[entryIndex];
                float labelPadding = lineSpacePx / (0.017453292F * roundedRadius);
                float angleOffset = (sliceAngle - labelPadding / 2.0F) / 2.0F;
                float sliceAngleAdjusted = angle + angleOffset;
                float transformedAngle = sliceAngleAdjusted * phaseY;

                // Dots are drawn only for data sets whose value line color differs from this
                // constant.
                if (dataSet.getValueLineColor() != 1122867) {
                    double lineAngleRad = (transformedAngle + rotationAngle) * 0.01745329238474369;
                    float lineEdgeX = (float)Math.cos(lineAngleRad);
                    float lineEdgeY = (float)Math.sin(lineAngleRad);
                    float valuePoint1Percent = dataSet.getValueLinePart1OffsetPercentage() / 100.0F;

                    float startRadius;
                    if (this.mChart.isDrawHoleEnabled()) {
                        // With a hole, the line starts inside the ring at the data set's part-one
                        // offset percentage. A radius of 200, a 50 percent hole and a 40 percent
                        // offset give 100 + 100 * 0.4 = 140.
                        startRadius = radius * holeRadiusPercent + (radius - radius * holeRadiusPercent) * valuePoint1Percent;
                    } else {
                        startRadius = radius * valuePoint1Percent;
                    }

                    // Calculate the starting point for the line
                    float lineStartX = center.x + startRadius * lineEdgeX;
                    float lineStartY = center.y + startRadius * lineEdgeY;

                    // Check if the line should use the slice color
                    if (dataSet.isUsingSliceColorAsValueLineColor()) {
                        // Otherwise the dot keeps whatever color the shared render paint last
                        // held.
                        this.mRenderPaint.setColor(dataSet.getColor(j));
                    }

                    // The dot's radius is 3 dp, converted to pixels for the current screen.
                    c.drawCircle(lineStartX, lineStartY,  Helper.convertDpToPixel(context, 3.0F), this.mRenderPaint);
                }

                ++entryIndex;
            }
        }

        // The hole color is reapplied on every value pass, so it follows the current theme's
        // primary background.
        chart.setHoleColor(Helper.getAttributeColor(context, R.attr.colorBackgroundPrimary));

        // The center point comes from the library's pool and is returned once the dots are drawn.
        MPPointF.recycleInstance(center);
        c.restore();
    }
}
