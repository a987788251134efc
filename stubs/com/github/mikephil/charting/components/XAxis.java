// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here.
package com.github.mikephil.charting.components;

/** The horizontal axis, labelled below or above the data. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
