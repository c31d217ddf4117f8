/*
 * Turns a list of doors with their devices into per-type groups of registered devices, tracks each
 * device's online and upgrade status, and clears room bindings to devices absent from the list.
 * loadDevices rebuilds all of this from scratch and must run before computeUnboundDevices. That
 * method reads the groups loadDevices built and compares them with the bind_id values stored on
 * the map's room devices. Group types, titles and fallback names come from
 * handlerManager.supportDeviceHandler.
 */
package com.ui.armap.ui.map.display.editing

import android.content.Context
import android.util.Log
import com.ui.armap.bean.data.Device
import com.ui.armap.bean.data.DoorDevices
import com.ui.armap.bean.data.SortDevice
import com.ui.armap.bean.data.SupportDevice
import com.ui.armap.ui.map.display.MapDisplayComponents
import com.ui.armap.ui.map.display.door.DeviceLayoutController

/**
 * 维护注册好的设备
 */
class DeviceSetupHandler(
    context: Context,
    private val handlerManager: MapDisplayComponents
) {

    /**
     * 未绑定的设备，按类型分组，包含SupportDevice，可以关联CheckBox
     */
    val unboundSortDevices = mutableListOf<SortDevice>()

    /**
     * 未绑定的设备，key=设备类型
     */
    val unboundSupportDevices: MutableMap<String, MutableList<SupportDevice>> = mutableMapOf()

    /**
     * 包含SupportDevice，可以关联CheckBox
     */
    private val sortDevices = mutableListOf<SortDevice>()
    /**
     * The key is the catalog group type, so devices of different types that share a catalog group
     * are merged into one SortDevice.
     */
    private val sortDeviceByType = mutableMapOf<String, SortDevice>()

    /**
     * Keyed by device uniqueId and rebuilt on every loadDevices call.
     */
    val deviceStatuses = mutableMapOf<String, DeviceLayoutController.DeviceStatus>()

    // 设备升级：待升级、等待中、升级中、更新异常

    private fun updateDeviceStatus(device: Device) {
        if (device.isConnected) {
            deviceStatuses[device.uniqueId] = DeviceLayoutController.DeviceStatus.ONLINE
        } else {
            deviceStatuses[device.uniqueId] = DeviceLayoutController.DeviceStatus.OFFLINE
        }

        device.update?.apply {
            if (deviceVersion != null) {
                // A null upgrade status means UPGRADEABLE. Otherwise the checks run in order, so a
                // failed and timed-out upgrade wins over waiting or upgrading. If none applies,
                // the online or offline value written above stays, which is why getValue cannot
                // miss.
                val status = if (this.deviceVersionUpgradeStatus != null) {
                    if (this.deviceVersionUpgradeStatus?.failed == true && this.deviceVersionUpgradeStatus?.timedOut == true) {
                        DeviceLayoutController.DeviceStatus.UPDATE_ABNORMAL
                    } else if (this.deviceVersionUpgradeStatus?.isWaiting == true) {
                        DeviceLayoutController.DeviceStatus.UPDATE_WAITING
                    } else if (this.deviceVersionUpgradeStatus?.isUpgrading == true) {
                        DeviceLayoutController.DeviceStatus.UPDATE_UPDATING
                    } else {
                        deviceStatuses.getValue(device.uniqueId)
                    }
                } else {
                    DeviceLayoutController.DeviceStatus.UPDATE_UPGRADEABLE
                }
                deviceStatuses[device.uniqueId] = status
            }
        }
    }

    fun loadDevices(doorList: List<DoorDevices>?) {
        sortDevices.clear()
        sortDeviceByType.clear()
        deviceStatuses.clear()
        // Holds every non-null device by uniqueId, including types the catalog does not support,
        // so bindings to those devices are not cleared below.
        val deviceMap = mutableMapOf<String, Device>()
        doorList?.forEach { doorDevices ->
            //可能为空
            doorDevices.devices?.forEach { device ->
                if (device == null) {
                    return@forEach
                }
                deviceMap[device.uniqueId] = device

                //不支持的设备类型时会为空，需要排除
                val sortDevice = handlerManager.supportDeviceHandler.sortDeviceByType[device.deviceType] ?: return@forEach
                var targetSortDevice = sortDeviceByType[sortDevice.type]
                if (targetSortDevice == null) {
                    // Builds a fresh group with its own list instead of adding to the catalog
                    // group, so the catalog's device list is not changed here.
                    targetSortDevice = SortDevice(
                        mutableListOf(),
                        sortDevice.title,
                        sortDevice.type!!
                    )
                    sortDeviceByType[sortDevice.type!!] = targetSortDevice
                    sortDevices.add(targetSortDevice)
                }
                val supportDevice = SupportDevice(device.deviceType, device.name, device.uniqueId)
                targetSortDevice.devices.add(supportDevice)
                updateDeviceStatus(device)
            }
        }

        //清理选中绑定列表的无效绑定关系
        handlerManager.mapDataHandler.mapModel?.map_data?.rooms?.forEach {
            it.devices?.forEach eachForEach@{ device ->
                if (device.bind_id.isNullOrEmpty()) {
                    return@eachForEach
                }
                val target = deviceMap[device.bind_id]
                // A room device bound to an id missing from this load loses its binding and takes
                // its catalog name. If the catalog has no name for its type, the old name is kept.
                if (target == null) {
                    device.bind_id = null
                    device.name = handlerManager.supportDeviceHandler.deviceNames[device.device_type] ?: return@eachForEach
                }
            }
        }
        handlerManager.view.invalidateView()
    }

    //更新房间内设备的绑定情况
    fun computeUnboundDevices() {
        // Rebuilds both unbound collections from the groups of the last loadDevices call and the
        // current room bindings.
        unboundSupportDevices.clear()
        unboundSortDevices.clear()
        //已绑定的
        val bindMap = mutableMapOf<String, com.ui.armap.bean.ar.Device>()
        handlerManager.mapDataHandler.mapModel?.map_data?.rooms?.forEach {
            it.devices?.forEach { device ->
                if (device.bind_id.isNullOrEmpty()) {
                    return@forEach
                }
                bindMap[device.bind_id!!] = device
            }
        }
        for (sortDevice in sortDevices) {
            var bindSortDevice: SortDevice? = null
            for (supportDevice in sortDevice.devices) {
                //跳过绑定的设备
                if (bindMap[supportDevice.bindId] != null) {
                    continue
                }
                // Groups are created lazily, so a group whose devices are all bound gets no entry
                // in unboundSortDevices.
                if (bindSortDevice == null) {
                    //unbindSortDeviceList从设备是否绑定的维度来筛选，所以维护一份未绑定的列表
                    bindSortDevice = SortDevice(
                        mutableListOf(),
                        sortDevice.title,
                        sortDevice.type
                    )
                    unboundSortDevices.add(bindSortDevice)
                }
                bindSortDevice.devices.add(supportDevice)
                // This map is keyed by each entry's own device_type, not by the group type, so one
                // group can feed several keys.
                if (unboundSupportDevices[supportDevice.device_type] == null) {
                    unboundSupportDevices[supportDevice.device_type] = mutableListOf()
                }
                unboundSupportDevices[supportDevice.device_type]!!.add(supportDevice)
            }
        }

        Log.d(
            "SetupDeviceHandler",
            "unbindSupportDeviceListMap.size=${unboundSupportDevices.size}"
        )
    }
}
