package com.privovio.basebusiness.ui.datepicker.range

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Forces the sheet back to expanded as soon as the user starts dragging it
class BottomSheetStateCallback(private val behavior: BottomSheetBehavior<*>) :
    BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Slide offsets are ignored; only the dragging state matters.
     */
    override fun onSlide(view: View, offset: Float) {
    }

    override fun onStateChanged(view: View, state: Int) {
        when (state) {
            // Settling, hidden and the other states pass through unchanged.
            BottomSheetBehavior.STATE_DRAGGING -> behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }
}
