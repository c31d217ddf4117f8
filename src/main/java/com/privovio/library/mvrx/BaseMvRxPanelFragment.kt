/*
 * Sizes the sheet once it is set up: its layout height becomes the full screen or
 * getPanelHeight(), its peek height follows a positive height, and dragging follows isDraggable().
 */
package com.privovio.library.mvrx

import android.view.View
import android.view.ViewGroup
import app.resources.ViewIds
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * An MvRx bottom sheet shown as a panel: full screen or [getPanelHeight] tall, draggable or not
 * (chooseuser's SelectedPeopleFragment).
 */
abstract class BaseMvRxPanelFragment : BaseMvRxFragment() {

    open fun isFullScreen(): Boolean = true

    open fun isDraggable(): Boolean = true

    open fun getPanelHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun isBottomSheet(): Boolean = isFullScreen()

    override fun setupBottomSheet() {
        // No dialog or no sheet view means nothing is changed.
        val sheet = dialog?.findViewById<View>(ViewIds.design_bottom_sheet) ?: return
        sheet.layoutParams?.let {
            it.height = if (isFullScreen()) ViewGroup.LayoutParams.MATCH_PARENT else getPanelHeight()
            sheet.layoutParams = it
        }
        val behavior = BottomSheetBehavior.from(sheet)
        // MATCH_PARENT is negative, so a full-screen sheet keeps the behavior's own peek height; a
        // 600 px panel peeks at 600, its whole height.
        behavior.peekHeight = sheet.layoutParams?.height?.takeIf { it > 0 } ?: behavior.peekHeight
        behavior.isDraggable = isDraggable()
    }
}
