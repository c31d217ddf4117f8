/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only outside Maven Central): the members the app calls, no drawing. */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private List<Entry> values;
    private final String label;
    private Mode mode = Mode.LINEAR;
    private float cubicIntensity = 0.2f, lineWidth = 1f;
    private boolean drawFilled, drawCircles = true, drawValues = true, drawHorizontalHighlight = true, drawVerticalHighlight = true;
    private int highLightColor, color, fillAlpha = 85, fillColor;
    private Drawable fillDrawable;
    private IFillFormatter fillFormatter;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<Entry>() : values;
        this.label = label;
    }

    public void setValues(List<Entry> values) { this.values = values; }
    public List<Entry> getValues() { return values; }
    @Override public int getEntryCount() { return values.size(); }
    @Override public String getLabel() { return label; }
    public Entry getEntryForIndex(int index) { return values.get(index); }
    public void setMode(Mode mode) { this.mode = mode; }
    public Mode getMode() { return mode; }
    /**
     * Stored unclamped, unlike MPAndroidChart, which keeps the intensity between 0.05 and 1.
     */
    public void setCubicIntensity(float intensity) { this.cubicIntensity = intensity; }
    public float getCubicIntensity() { return cubicIntensity; }
    public void setDrawFilled(boolean filled) { this.drawFilled = filled; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setDrawCircles(boolean enabled) { this.drawCircles = enabled; }
    public void setDrawValues(boolean enabled) { this.drawValues = enabled; }
    /**
     * Stored as given, unlike MPAndroidChart, which clamps the width to 0.2–10 and converts it
     * from dp to pixels.
     */
    public void setLineWidth(float width) { this.lineWidth = width; }
    public float getLineWidth() { return lineWidth; }
    public void setHighLightColor(int color) { this.highLightColor = color; }
    public int getHighLightColor() { return highLightColor; }
    public void setColor(int color) { this.color = color; }
    public int getColor() { return color; }
    /**
     * Leaves any fill drawable in place, unlike MPAndroidChart, which clears it when a fill color
     * is set.
     */
    public void setFillColor(int color) { this.fillColor = color; }
    public int getFillColor() { return fillColor; }
    public void setFillDrawable(Drawable drawable) { this.fillDrawable = drawable; }
    public Drawable getFillDrawable() { return fillDrawable; }
    public void setFillAlpha(int alpha) { this.fillAlpha = alpha; }
    public int getFillAlpha() { return fillAlpha; }
    public void setFillFormatter(IFillFormatter formatter) { this.fillFormatter = formatter; }
    public IFillFormatter getFillFormatter() { return fillFormatter; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { this.drawHorizontalHighlight = enabled; }
    public void setDrawVerticalHighlightIndicator(boolean enabled) { this.drawVerticalHighlight = enabled; }
}
