/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only outside Maven Central): the members the app calls, no drawing. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    public String getAxisLabel(float value, AxisBase axis) { return getFormattedValue(value); }
    public String getFormattedValue(float value) { return String.valueOf(value); }
}
