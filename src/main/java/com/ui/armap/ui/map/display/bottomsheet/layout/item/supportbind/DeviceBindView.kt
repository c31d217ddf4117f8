/*
 * Bottom-sheet content for choosing which unbound supported device a placed Device is bound to.
 * Construction refreshes the unbound list, takes the entries matching the device's device_type,
 * then builds the shared header, list and empty state through SupportBindView. The inner
 * controller puts the device's current binding first, then every unbound candidate. A tap copies
 * the chosen bindId and name onto the Device, redraws the map and rebuilds so the selection marker
 * moves.
 */
package com.ui.armap.ui.map.display.bottomsheet.layout.item.supportbind

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.ui.armap.ArmapStringResources
import com.ui.armap.bean.ar.Device
import com.ui.armap.bean.data.SupportDevice
import com.ui.armap.ui.map.display.MapDisplayComponents

@SuppressLint("ViewConstructor")
class DeviceBindView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val device: Device,
    handlerManager: MapDisplayComponents
) : SupportBindView(context, attrs, defStyleAttr, device, handlerManager) {

    private var deviceList :List<SupportDevice>? = null

    /**
     * Order matters: the unbound map is recomputed before it is read, and deviceList is filled
     * before addContentView, whose bindViews calls isListEmpty.
     */
    init {
        handlerManager.setupDeviceHandler.computeUnboundDevices()
        deviceList = handlerManager.setupDeviceHandler.unboundSupportDevices[device.device_type]
        addContentView()
    }

    override fun createController(): EpoxyController {
        return DeviceBindItemListController()
    }

    override fun isListEmpty(): Boolean {
        return deviceList.isNullOrEmpty()
    }

    override fun getEmptyText(): String {
        return context.getString(ArmapStringResources.armap_map_bottom_sheet_bind_device_empty)
    }

    override fun getTitle(): String {
        return handlerManager.supportDeviceHandler.deviceNames[device.device_type] as String
    }

    inner class DeviceBindItemListController: EpoxyController() {

        /**
         * Running counter used as each model's id; it is reset to 0 per build, so a current
         * binding plus two candidates get ids 0, 1 and 2.
         */
        var idModel: Int = 0

        @SuppressLint("NotifyDataSetChanged")
        private fun addDeviceBind(supportDevice: SupportDevice) {
            DeviceBindModel()
                .idModel(idModel)
                .supportDevice(supportDevice)
                .handlerManager(handlerManager)
                .selected(selectedBindId == supportDevice.bindId)
                .onClickListener(View.OnClickListener {
                    handlerManager.actionHandler.clear()
                    selectedBindId = supportDevice.bindId
                    // 更新点位数据并更新view显示
                    device.bind_id = supportDevice.bindId
                    device.name = supportDevice.name
                    handlerManager.view.invalidateView()
                    handlerManager.operationHandler.showDevice(device)
                    requestModelBuild()
                })
                .addTo(this)
            idModel++
        }

        override fun buildModels() {
            //重置位置
            idModel = 0
            // 手动添加选择选项到第一个
            if (firstEnterBindId.isNullOrEmpty().not() && firstEnterName.isNullOrEmpty().not()) {
                // The current binding is rebuilt from the values captured when the view opened, so
                // it stays first even after another entry is picked.
                val supportDevice = SupportDevice(
                    device_type = device.device_type!!,
                    name = firstEnterName!!, bindId = firstEnterBindId
                )
                addDeviceBind(supportDevice)
            }
            deviceList?.forEach {
                addDeviceBind(it)
            }
        }

    }
}
