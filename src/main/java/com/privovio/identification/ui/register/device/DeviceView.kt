package com.privovio.identification.ui.register.device

import app.resources.LifecycleMarker
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceLocation

/**
 * Callbacks that DevicePresenter drives. A load ends in showDevices, showEmpty, showLoadError or
 * showNetworkError, and an NFC session request sits between showProgress and onRetry. As a
 * LifecycleMarker, the view is what requests bind their lifecycle to.
 */
interface DeviceView : LifecycleMarker {

    fun onRetry()

    /**
     * 展示加载设备失败
     */
    fun showLoadError()

    /**
     * 根据状态展示设备
     */
    fun showDevices(locations: List<DeviceLocation>?, devices: List<Device>?)

    /**
     * 获取到 NFC sessionId
     */
    fun onNfcSessionReady(device: Device, sessionId: String)

    fun setNfcAvailable(available: Boolean)

    fun showEmpty()

    fun showProgress()

    /**
     * 需要判断是否是网络错误 这样我们才能展示 no network
     */
    fun showNetworkError()

    fun onDeviceLocated(uahId: String)

    fun onCancel()
}
