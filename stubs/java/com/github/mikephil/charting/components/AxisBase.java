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
    /**
     * Stored as given here, unlike MPAndroidChart, which clamps the count to between 2 and 25.
     */
    public void setLabelCount(int count, boolean force) { labelCount = count; forceLabels = force; }
    public int getLabelCount() { return labelCount; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
    /**
     * Returns null when no formatter was set, unlike MPAndroidChart, which then supplies a
     * DefaultAxisValueFormatter.
     */
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    private int axisLineColor = 0xFF808080, gridColor = 0xFF808080;
    private boolean granularityEnabled, drawGridLinesBehindData = true;
    public void setAxisLineColor(int color) { axisLineColor = color; }
    public int getAxisLineColor() { return axisLineColor; }
    public void setGridColor(int color) { gridColor = color; }
    public int getGridColor() { return gridColor; }
    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }
    public boolean isGranularityEnabled() { return granularityEnabled; }
    public void setDrawGridLinesBehindData(boolean enabled) { drawGridLinesBehindData = enabled; }
    public boolean isDrawGridLinesBehindDataEnabled() { return drawGridLinesBehindData; }
}
