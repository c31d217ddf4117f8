/*
 * Listens to touch gestures on one line chart and clears its highlighted value when a gesture
 * ends. All other gesture callbacks are no-ops.
 */
package com.ui.systemlog.ui.logs.chart

import android.view.MotionEvent
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener

/**
 * 重置选中点
 *
 */
class HighlightResetGestureListener internal constructor(
    /**
     * The line chart for which the listener is set.
     */
    private val chart: LineChart
) : OnChartGestureListener {
    override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {}
    /**
     * Only the end of a gesture matters here, so the marker shown while touching stays until
     * release and then goes away.
     */
    override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
        // 手指离开图表时，重置选中点
        chart.highlightValue(null, true)
    }

    override fun onChartLongPressed(me: MotionEvent) {}
    override fun onChartDoubleTapped(me: MotionEvent) {}
    override fun onChartSingleTapped(me: MotionEvent) {}
    override fun onChartFling(me1: MotionEvent, me2: MotionEvent, velocityX: Float, velocityY: Float) {}
    override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {}
    override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {}
}
