// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of entries with the colours they are drawn in. No legend is drawn, so the label is not
 * kept.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> values;
    private List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private int highLightColor = Color.rgb(255, 187, 115);

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        colors.add(Color.rgb(140, 234, 255));
    }

    public void setValues(List<T> values) {
        this.values = values;
    }

    /** Bounds are read from the entries whenever they are asked for, so nothing is cached here. */
    public void notifyDataSetChanged() {
    }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    @Override
    public int getColor() {
        return colors.get(0);
    }

    /** Colours repeat when there are fewer colours than entries. */
    @Override
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    /** Entries carry no icons in this stand-in, so there are none to show or hide. */
    public void setDrawIcons(boolean enabled) {
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    @Override
    public int getHighLightColor() {
        return highLightColor;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public T getEntryForXValue(float x) {
        T nearest = null;
        for (T entry : values) {
            if (nearest == null || Math.abs(entry.getX() - x) < Math.abs(nearest.getX() - x)) {
                nearest = entry;
            }
        }
        return nearest;
    }

    @Override
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T entry : values) min = Math.min(min, entry.getX());
        return min;
    }

    @Override
    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T entry : values) max = Math.max(max, entry.getX());
        return max;
    }

    @Override
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T entry : values) min = Math.min(min, entry.getY());
        return min;
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T entry : values) max = Math.max(max, entry.getY());
        return max;
    }
}
