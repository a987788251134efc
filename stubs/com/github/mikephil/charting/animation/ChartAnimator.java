// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here.
package com.github.mikephil.charting.animation;

/**
 * The animation phases a renderer scales by, from 0 to 1 on each axis. This stand-in does not
 * animate, so charts are always drawn whole.
 */
public class ChartAnimator {
    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
