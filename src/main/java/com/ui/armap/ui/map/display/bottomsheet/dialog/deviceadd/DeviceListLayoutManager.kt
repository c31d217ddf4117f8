/*
 * A smooth scroller that aligns its target to the start edge on both axes; -1 is
 * LinearSmoothScroller's SNAP_TO_START.
 */
package com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

// 两个偏好值都固定返回 -1
class DeviceListLayoutManager(context: Context): LinearSmoothScroller(context){

    override fun getHorizontalSnapPreference(): Int {
        return -1
    }

    override fun getVerticalSnapPreference(): Int {
        return -1
    }

}
