// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here.
package com.github.mikephil.charting.components;

/** The chart's description text; this stand-in's charts hold none, so only the switch remains. */
public class Description extends ComponentBase {
}
