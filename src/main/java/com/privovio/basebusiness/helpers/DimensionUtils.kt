/*
 * Converts dp values to whole pixel sizes using the system display density, and never returns
 * zero.
 */
package com.privovio.basebusiness.helpers

import android.content.res.Resources
import androidx.core.math.MathUtils

object DimensionUtils {

    @JvmStatic
    fun dpToPx(dp: Float): Int {
        val system = Resources.getSystem()
        return toPixelSize(dp * system.displayMetrics.density)
    }

    @JvmStatic
    fun dpIntToPx(dp: Int): Int = dpToPx(dp.toFloat())

    /**
     * Truncates to an int; a zero result becomes 1, or -1 for negative input.
     */
    @JvmStatic
    fun toPixelSize(pixel: Float): Int {
        // Example: 0.4f truncates to 0 and clamps to 1, while -0.4f clamps to -1. 0f counts as
        // non-negative, so dpToPx(0f) also returns 1.
        return (pixel.toInt()).run {
            if (pixel < 0) MathUtils.clamp(this, Int.MIN_VALUE, -1) else MathUtils.clamp(this, 1, Int.MAX_VALUE)
        }
    }
}
