// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here.
package com.github.mikephil.charting.components;

/** The chart's legend; this stand-in draws none, so only the switch remains. */
public class Legend extends ComponentBase {
}
