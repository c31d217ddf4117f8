/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only outside Maven Central): the members the app calls, no drawing. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;
    private float valueTextSize = 10f;
    private boolean drawValues = true, highlightEnabled = true;

    public LineData() { this.dataSets = new ArrayList<>(); }
    public LineData(ILineDataSet... dataSets) { this.dataSets = new ArrayList<>(Arrays.asList(dataSets)); }
    public LineData(List<ILineDataSet> dataSets) { this.dataSets = dataSets; }

    public int getDataSetCount() { return dataSets.size(); }
    public ILineDataSet getDataSetByIndex(int index) { return dataSets.get(index); }
    public List<ILineDataSet> getDataSets() { return dataSets; }
    public void addDataSet(ILineDataSet set) { dataSets.add(set); }
    /**
     * Empty in this stub, unlike MPAndroidChart, which recalculates the data's minimum and
     * maximum.
     */
    public void notifyDataChanged() { }
    /**
     * Only stored, unlike the library, which applies it to every data set.
     */
    public void setValueTextSize(float size) { this.valueTextSize = size; }
    public void setDrawValues(boolean enabled) { this.drawValues = enabled; }
    public void setHighlightEnabled(boolean enabled) { this.highlightEnabled = enabled; }
    public boolean isHighlightEnabled() { return highlightEnabled; }
}
