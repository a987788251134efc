// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here.
package com.github.mikephil.charting.data;

/** One slice of a pie: its value. Slices are placed by their order, not by x. */
public class PieEntry extends Entry {

    public PieEntry(float value, String label) {
        super(0, value);
    }
}
