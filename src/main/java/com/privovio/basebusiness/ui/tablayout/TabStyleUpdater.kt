/*
 * Sets a tab child's text color, background color, scale and text size by moving a fraction of the
 * way from a start value to an end value. Colors are blended by UserComponent.evaluateColor, and
 * scale and size use a linear blend. A null target leaves everything unchanged, and the methods
 * are open so a subclass can replace any step.
 */
package com.privovio.basebusiness.ui.tablayout

import android.util.TypedValue
import android.view.View
import android.widget.TextView

/**
 * Applies interpolated colors, scales and text sizes to tab children.
 */
open class TabStyleUpdater {

    open fun applyTextColor(target: View?, startColor: Int, endColor: Int, fraction: Float) {
        (target as? TextView)?.run {
            val color = UserComponent.evaluateColor(fraction, startColor, endColor)
            setTextColor(color)
        }
    }

    open fun blendBackgroundColor(target: View?, startColor: Int, endColor: Int, fraction: Float) {
        val backgroundColor = UserComponent.evaluateColor(fraction, startColor, endColor)
        applyBackground(target, backgroundColor)
    }

    open fun applyScale(target: View?, startScale: Float, endScale: Float, fraction: Float) {
        target?.run {
            // For example, start 1.0, end 1.2 and fraction 0.5 give 1.1.
            val scale = startScale + (endScale - startScale) * fraction
            scaleX = scale
            scaleY = scale
        }
    }

    open fun applyTextSize(target: TextView?, startSize: Float, endSize: Float, fraction: Float) {
        target?.run {
            // The size is set in raw pixels, not sp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, startSize + (endSize - startSize) * fraction)
        }
    }

    open fun applyBackground(target: View?, backgroundColor: Int) {
        target?.run {
            UserComponent.applyBackgroundColor(this, backgroundColor)
        }
    }

}
