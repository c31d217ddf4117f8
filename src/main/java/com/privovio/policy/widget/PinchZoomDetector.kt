/*
 * Keeps a zoom percentage that pinch gestures change through a ScaleGestureDetector. The caller
 * forwards touch events through onTouchEvent. On each scale event the current percent is
 * multiplied by the gesture's factor, clamped and rounded to a step, and the listener hears only
 * when that rounded value changes.
 */
package com.privovio.policy.widget

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector

/**
 * Turns pinch gestures into a zoom percentage between [minPercent] and [maxPercent] (100 at the
 * start), changed in steps of [step] percent.
 */
class PinchZoomDetector(
    context: Context,
    private val minPercent: Int,
    private val maxPercent: Int,
    private val step: Int,
    private val listener: PinchZoomListener
) {

    interface PinchZoomListener {
        fun onScale(scalePercent: Float)

        fun onScaleBegin()

        fun onScaleEnd()
    }

    /**
     * The start is 100 pulled into range; e.g. a range of 150..300 starts at 150.
     */
    private var scalePercent = 100f.coerceIn(minPercent.toFloat(), maxPercent.toFloat())

    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            listener.onScaleBegin()
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val wanted = (scalePercent * detector.scaleFactor).coerceIn(minPercent.toFloat(), maxPercent.toFloat())
            // For example, with step 10 and current 100, a factor of 1.04 gives 104, which rounds
            // back to 100 and is not reported, while 1.06 gives 106, which rounds to 110.
            val stepped = (Math.round(wanted / step) * step).toFloat().coerceIn(minPercent.toFloat(), maxPercent.toFloat())
            if (stepped != scalePercent) {
                scalePercent = stepped
                listener.onScale(scalePercent)
                return true
            }
            // Returning false tells ScaleGestureDetector not to take this event as the new
            // reference, so small pinches add up until they cross half a step.
            return false
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            listener.onScaleEnd()
        }
    })

    fun getScalePercent(): Float = scalePercent

    fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
