/*
 * Passes every touch event reaching this bottom-sheet dialog to an optional listener before normal
 * dispatch.
 */
package com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd

import android.content.Context
import android.view.MotionEvent
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetTouchDialog(context: Context, themeId:Int,private val touchListener: TouchEventListener?):
    BottomSheetDialog(context,themeId) {

    interface TouchEventListener{
        fun dispatchTouchEvent(event: MotionEvent)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The listener only observes; the returned result always comes from the superclass.
        touchListener?.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

}
