/*
 * Names the vertical placements of a device, each with an int code from 0 (NONE) to 3 (BOTTOM).
 */
package com.ui.armap.bean.data

enum class DevicePosition(val position: Int) {
    /**
     * 无位置信息。
     */
    NONE(0),

    /**
     * 顶部位置。
     */
    TOP(1),

    /**
     * 中间位置，介于顶部和底部之间。
     */
    MIDDLE(2),

    /**
     * 底部位置。
     */
    BOTTOM(3)
}
