// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** What the charts read from a data set: its entries, colours and bounds. */
public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    /** The entry whose x is nearest to the given x, or null when the set is empty. */
    T getEntryForXValue(float x);

    int getColor();

    int getColor(int index);

    boolean isDrawValuesEnabled();

    int getHighLightColor();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
