/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only outside Maven Central): the members the app calls, no drawing. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private float axisMaximum, axisMinimum;
    private boolean customMaximum, customMinimum, drawAxisLine = true, drawGridLines = true, drawLabels = true;
    private int labelCount = 6;
    private boolean forceLabels;
    private ValueFormatter valueFormatter;

    public void setAxisMaximum(float max) { customMaximum = true; axisMaximum = max; }
    public float getAxisMaximum() { return axisMaximum; }
    public void setAxisMinimum(float min) { customMinimum = true; axisMinimum = min; }
    public float getAxisMinimum() { return axisMinimum; }
    public void resetAxisMaximum() { customMaximum = false; }
    public void resetAxisMinimum() { customMinimum = false; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setLabelCount(int count, boolean force) { labelCount = count; forceLabels = force; }
    public int getLabelCount() { return labelCount; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
}
