package com.privovio.library.ui.base

import android.view.View
import android.view.ViewGroup
import app.resources.ViewIds
import com.privovio.library.ui.bottomsheet.BottomSheetFragment

/**
 * A bottom sheet with a fixed height: [sheetHeight] in pixels (0 keeps the sheet's own height),
 * or the whole screen when [isFullScreen]. [dismissSheet] closes it.
 */
abstract class BaseBottomSheetFragment : BottomSheetFragment() {

    open fun sheetHeight(): Int = 0

    open fun isFullScreen(): Boolean = false

    override fun shouldMatchParentHeight(): Boolean = isFullScreen()

    override fun setupBottomSheet() {
        super.setupBottomSheet()
        val height = sheetHeight()
        if (!isFullScreen() && height > 0) {
            val sheet = dialog?.findViewById<View>(ViewIds.design_bottom_sheet)
            sheet?.layoutParams?.let {
                it.height = height
                sheet.layoutParams = it
            }
        }
    }

    fun dismissSheet() {
        dismissAllowingStateLoss()
    }
}
