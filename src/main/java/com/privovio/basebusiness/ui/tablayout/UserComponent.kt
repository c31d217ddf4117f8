package com.privovio.basebusiness.ui.tablayout

import android.animation.ArgbEvaluator
import android.content.res.Resources
import android.view.View

/**
 * Screen density of the device, for sizes given in dp, and colour blending for the tab styles.
 */
object UserComponent {
    @JvmStatic
    fun density(): Float = Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun densityInt(): Int = density().toInt()

    /**
     * The colour [fraction] of the way from [startColor] to [endColor], channel by channel.
     */
    @JvmStatic
    fun evaluateColor(fraction: Float, startColor: Int, endColor: Int): Int =
        ArgbEvaluator().evaluate(fraction, startColor, endColor) as Int

    @JvmStatic
    fun applyBackgroundColor(view: View?, color: Int) {
        view?.setBackgroundColor(color)
    }
}
