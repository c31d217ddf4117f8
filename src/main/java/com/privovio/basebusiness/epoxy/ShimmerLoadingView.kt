/*
 * Shimmer container for skeleton screens: init inflates a base layout as the first child, fixes
 * the shimmer look, and runs the animation only while the view is attached to a window.
 * addContentLayout then replaces whatever follows that first child with one freshly inflated
 * layout, so calling it again swaps rather than stacks content.
 */
package com.privovio.basebusiness.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.privovio.basebusiness.R
import io.supercharge.shimmerlayout.ShimmerLayout

class ShimmerLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShimmerLayout(context, attrs, defStyleAttr) {
    fun addContentLayout(@LayoutRes layoutId: Int) {
        // Any earlier content after the base layout goes first. A layoutId of 0 means no content,
        // and nothing is added.
        removeViews(1, childCount - 1)
        if (layoutId != 0) {
            addView(LayoutInflater.from(context).inflate(layoutId, this, false))
        }
    }

    /**
     * Starts the shimmer now instead of waiting for the next attach.
     */
    fun startLoading() {
        startShimmerAnimation()
    }

    init {
        View.inflate(context, R.layout.layout_shimmer, this)

        // Animation starts on attach and stops on detach, so it does not keep running once the
        // view leaves the window.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = startShimmerAnimation()

            override fun onViewDetachedFromWindow(v: View) {
                stopShimmerAnimation()
            }
        })

        // Angle 0, a 2000 ms pass and the skeleton shimmer color from resources.
        setShimmerAngle(0)
        setShimmerAnimationDuration(2000)
        setShimmerColor(ContextCompat.getColor(context, R.color.skeleton_shimmer_color))
    }
}
