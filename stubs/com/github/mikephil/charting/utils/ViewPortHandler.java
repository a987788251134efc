// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The chart's size and the area inside it where the data is drawn. */
public class ViewPortHandler {
    private final RectF contentRect = new RectF();
    private float chartWidth;
    private float chartHeight;

    public void setChartDimens(float width, float height) {
        chartWidth = width;
        chartHeight = height;
    }

    /** Sets the data area from the space kept free on each side for labels. */
    public void restrainViewPort(float left, float top, float right, float bottom) {
        contentRect.set(left, top, chartWidth - right, chartHeight - bottom);
    }

    public RectF getContentRect() {
        return contentRect;
    }
}
