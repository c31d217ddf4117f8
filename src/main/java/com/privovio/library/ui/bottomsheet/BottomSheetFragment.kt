package com.privovio.library.ui.bottomsheet

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.resources.ViewIds

/**
 * Fragment that is shown as a bottom sheet when used as a dialog and as a plain fragment when
 * added to a container. The theme comes from [getThemeResId]; [setupBottomSheet] runs once the
 * sheet dialog is showing.
 */
open class BottomSheetFragment : BottomSheetDialogFragment() {

    open fun getThemeResId(): Int = super.getTheme()

    override fun getTheme(): Int = getThemeResId()

    /**
     * True makes the sheet as tall as the screen.
     */
    open fun shouldMatchParentHeight(): Boolean = false

    open fun setupBottomSheet() {
        if (shouldMatchParentHeight()) {
            val sheet = dialog?.findViewById<View>(ViewIds.design_bottom_sheet)
            sheet?.layoutParams?.let {
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
                sheet.layoutParams = it
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Only a fragment shown as a sheet dialog has a sheet to set up.
        if (showsDialog && dialog is BottomSheetDialog) {
            setupBottomSheet()
        }
    }
}
