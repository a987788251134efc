// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

/** What a LineChart reads from a line data set to draw its line, fill, circles and highlight. */
public interface ILineDataSet extends IDataSet<Entry> {
    float getLineWidth();

    DashPathEffect getDashPathEffect();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    boolean isDrawCirclesEnabled();

    int getCircleColor();

    float getHighlightLineWidth();

    DashPathEffect getDashPathEffectHighlight();

    boolean isHorizontalHighlightIndicatorEnabled();
}
