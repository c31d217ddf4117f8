/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only outside Maven Central): the members the app calls, no drawing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

/** A line chart view: keeps its data and axes; draws nothing. */
public class LineChart extends View implements LineDataProvider {
    private LineData data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private String noDataText = "";
    private boolean logEnabled, dragEnabled = true, doubleTapToZoomEnabled = true, scaleEnabled = true,
            touchEnabled = true, pinchZoom, drawGridBackground;

    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setData(LineData data) { this.data = data; }
    @Override public LineData getData() { return data; }
    @Override public LineData getLineData() { return data; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setNoDataText(String text) { this.noDataText = text; }
    public void setLogEnabled(boolean enabled) { this.logEnabled = enabled; }
    public boolean isLogEnabled() { return logEnabled; }
    public void setDragEnabled(boolean enabled) { this.dragEnabled = enabled; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { this.doubleTapToZoomEnabled = enabled; }
    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoomEnabled; }
    public void setScaleEnabled(boolean enabled) { this.scaleEnabled = enabled; }
    public boolean isScaleEnabled() { return scaleEnabled; }
    public void setTouchEnabled(boolean enabled) { this.touchEnabled = enabled; }
    public boolean isTouchEnabled() { return touchEnabled; }
    public void setPinchZoom(boolean enabled) { this.pinchZoom = enabled; }
    public boolean isPinchZoom() { return pinchZoom; }
    public void setDrawGridBackground(boolean enabled) { this.drawGridBackground = enabled; }
    public boolean isDrawGridBackground() { return drawGridBackground; }
    /**
     * An empty body in this stub, so the offsets are dropped, unlike MPAndroidChart, which keeps
     * them as custom offsets for the chart's content area.
     */
    public void setViewPortOffsets(float left, float top, float right, float bottom) { }
    /**
     * This stub only forwards to the data, unlike MPAndroidChart, which also recalculates axis
     * ranges, the legend and offsets.
     */
    public void notifyDataSetChanged() { if (data != null) data.notifyDataChanged(); }
    private com.github.mikephil.charting.listener.OnChartValueSelectedListener selectionListener;
    private com.github.mikephil.charting.listener.OnChartGestureListener gestureListener;
    private com.github.mikephil.charting.components.MarkerView marker;
    private float maxHighlightDistance;
    private com.github.mikephil.charting.highlight.Highlight[] highlighted;
    public void setOnChartValueSelectedListener(com.github.mikephil.charting.listener.OnChartValueSelectedListener l) { selectionListener = l; }
    public void setOnChartGestureListener(com.github.mikephil.charting.listener.OnChartGestureListener l) { gestureListener = l; }
    public com.github.mikephil.charting.listener.OnChartGestureListener getOnChartGestureListener() { return gestureListener; }
    public void setMarker(com.github.mikephil.charting.components.MarkerView marker) { this.marker = marker; }
    public com.github.mikephil.charting.components.MarkerView getMarker() { return marker; }
    public void setMaxHighlightDistance(float distance) { maxHighlightDistance = distance; }
    public float getMaxHighlightDistance() { return maxHighlightDistance; }
    /** Highlights the value (null clears); with callListener the selection listener is told. */
    public void highlightValue(com.github.mikephil.charting.highlight.Highlight high, boolean callListener) {
        highlighted = high == null ? null : new com.github.mikephil.charting.highlight.Highlight[]{high};
        if (callListener && selectionListener != null) {
            // This stub hands the listener a null entry and never checks the highlight against the
            // data, unlike MPAndroidChart, which looks up the entry for the highlight first.
            if (high == null) selectionListener.onNothingSelected(); else selectionListener.onValueSelected(null, high);
        }
    }
    public com.github.mikephil.charting.highlight.Highlight[] getHighlighted() { return highlighted; }
}
