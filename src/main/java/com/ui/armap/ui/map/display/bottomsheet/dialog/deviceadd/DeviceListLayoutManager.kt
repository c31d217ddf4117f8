package com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd

import android.content.Context
import androidx.recyclerview.widget.k_2

// 两个偏好值都固定返回 -1
class DeviceListLayoutManager(context: Context): k_2(context){

    /**
     * Both overrides always return -1.
     */
    override fun z(): Int {
        return -1
    }

    override fun B(): Int {
        return -1
    }

}
