// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

/** What a pie renderer reads from a pie data set: the gap between slices and the value lines. */
public interface IPieDataSet extends IDataSet<PieEntry> {
    /** Gap between slices, in pixels. */
    float getSliceSpace();

    /** Colour of the lines from the slices to their values; 0x00112233 draws no lines. */
    int getValueLineColor();

    /** Where a value line starts, in percent of the ring's thickness from its inner edge. */
    float getValueLinePart1OffsetPercentage();

    boolean isUsingSliceColorAsValueLineColor();
}
