/*
 * CoordinatorLayout behavior for a BottomNavigationView. It slides the view down off screen as
 * content scrolls down and brings it back as content scrolls up. It also anchors any Snackbar to
 * the top of the view. layoutDependsOn serves as a hook to re-anchor snackbars, and the nested
 * scroll callbacks drive translationY.
 */
package com.privovio.identification.ui.nfcmanager

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar

class BottomNavigationBehavior(context: Context, attrs: AttributeSet) :
    CoordinatorLayout.Behavior<BottomNavigationView>(context, attrs) {

    private fun adjustSnackbarLayout(child: BottomNavigationView, snackbarLayout: Snackbar.SnackbarLayout) {
        if (snackbarLayout.layoutParams is CoordinatorLayout.LayoutParams) {
            val params = snackbarLayout.layoutParams as CoordinatorLayout.LayoutParams
            params.anchorId = child.id
            params.anchorGravity = Gravity.TOP
            params.gravity = Gravity.TOP
            snackbarLayout.layoutParams = params
        }
    }

    /**
     * Returns the base result, which is false in CoordinatorLayout.Behavior. The call is used only
     * for its side effect on the snackbar.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: BottomNavigationView, dependency: View): Boolean {
        if (dependency is Snackbar.SnackbarLayout) {
            adjustSnackbarLayout(child, dependency)
        }
        return super.layoutDependsOn(parent, child, dependency)
    }

    override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: BottomNavigationView,
            directTargetChild: View,
            target: View,
            axes: Int,
            type: Int
    ): Boolean {
        // Accepts a nested scroll only when axes is exactly the vertical flag, so horizontal
        // scrolls never move the bar.
        return axes == View.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: BottomNavigationView, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)

        // Clamps translationY to the range 0 to height. Example: with height 56, translation 50
        // and dy 10, the result is 56, fully hidden; dy -20 gives 30. Nothing is written to
        // consumed, so the scrolling view still receives the full dy.
        child.translationY = Math.max(
                0f, Math.min(
                child.height.toFloat(), child.translationY + dy
        )
        )
    }
}
