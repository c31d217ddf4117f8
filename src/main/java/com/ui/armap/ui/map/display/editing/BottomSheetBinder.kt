/*
 * Shows an editing view for one device or one door in the map's bottom sheet, each view built
 * fresh from the item and the shared map components. Both show methods go through the nullable
 * sheet field and pass the same transformer, so a sheet opened from here stays in place and the
 * map behind it is not dimmed.
 */
package com.ui.armap.ui.map.display.editing

import android.content.Context
import android.view.View
import com.flipboard.bottomsheet.BottomSheetLayout
import com.flipboard.bottomsheet.ViewTransformer
import com.ui.armap.bean.ar.Device
import com.ui.armap.bean.ar.Door
import com.ui.armap.ui.map.display.MapDisplayComponents
import com.ui.armap.ui.map.display.bottomsheet.layout.item.supportbind.DeviceBindView
import com.ui.armap.ui.map.display.bottomsheet.layout.item.supportbind.DoorBindView
import com.ui.armap.ui.map.display.bottomsheet.layout.widget.MapBottomSheetLayout

/**
 * @description 对接本地的属性页，上层一个 section 创建对应的属性页。当前支持门和设备
 */
class BottomSheetBinder(
    private val context: Context,
    private val handlerManager: MapDisplayComponents,
) {

    /**
     * One instance is passed with every view shown by this binder.
     */
    private val callback = SheetCallback()
    /**
     * When sheet is null the new view is built but never shown.
     */
    fun showDevice(device: Device) {
        sheet?.showView(
            DeviceBindView(
                context,
                null,
                0,
                device,
                handlerManager
            ),
            callback
        )
    }

    fun showDoor(door: Door) {
        sheet?.showView(
            DoorBindView(
                context,
                null,
                0,
                door,
                handlerManager
            ),
            callback
        )
    }

    /**
     * Must be set before showDevice or showDoor, since while it is null their calls have no
     * effect.
     */
    var sheet: MapBottomSheetLayout? = null

    // 不做位移变换，背景也不变暗
    private class SheetCallback : ViewTransformer {
        override fun getDimAlpha(translation: Float, maxTranslation: Float, peekedTranslation: Float, parent: BottomSheetLayout, view: View): Float {
            return 0f
        }

        override fun transformView(translation: Float, maxTranslation: Float, peekedTranslation: Float, parent: BottomSheetLayout, view: View) {
        }
    }
}
