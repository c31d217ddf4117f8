/*
 * Describes one device for the detail screen: its identity, location ids, network address,
 * firmware and uptime, configs, and optional credentials and ports.
 */
package com.ui.access.ui.device.detail

import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.Firmware

/**
 * Fields after deviceId have defaults and can be omitted, while ip, firmware, upTime and configs
 * may be null.
 */
data class DeviceDetail(
    val type: String,
    var name: String,
    val isOnline: Boolean,
    var mac: String,
    var ip: String?,
    var version: String,
    var firmware: Firmware?,
    var upTime: Long?,
    val configs: List<DeviceConfig>?,
    val controllerId: String,
    val locationId: String,
    var buildingId: String,
    var deviceId: String,
    var canUpgrade: Boolean = false,
    var isIn: Boolean = false,
    var credentials: DeviceCredentials? = null,
    var ports: Ports? = null,
    var holdTime: String? = null,
    var isSupportPinCode: Boolean = false,//是否支持PIN Code
    var isShuffleLayout: Boolean = false,//是否支持随机布局
    var isPinCodeDisable: Boolean = false,//是否支持禁用

)
