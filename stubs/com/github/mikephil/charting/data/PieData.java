// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

/** The one slice set of a PieChart. */
public class PieData extends ChartData<IPieDataSet> {
    public PieData(IPieDataSet dataSet) {
        super(new ArrayList<>(List.of(dataSet)));
    }

    public IPieDataSet getDataSet() {
        return dataSets.isEmpty() ? null : dataSets.get(0);
    }

    /** Sum of the slice values, the whole that each slice's angle is a share of. */
    public float getYValueSum() {
        float sum = 0;
        IPieDataSet set = getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            sum += Math.abs(set.getEntryForIndex(i).getY());
        }
        return sum;
    }

    /** A pie highlight's x is the slice index. */
    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        IPieDataSet set = getDataSet();
        int index = (int) highlight.getX();
        return set == null || index < 0 || index >= set.getEntryCount() ? null : set.getEntryForIndex(index);
    }
}
