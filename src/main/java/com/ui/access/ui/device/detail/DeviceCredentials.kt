/*
 * Holds mutable on/off flags for each way a device can accept credentials.
 */
package com.ui.access.ui.device.detail

data class DeviceCredentials(
    var isNfcEnabled: Boolean,
    var isWaveEnabled: Boolean,
    var isFaceEnabled: Boolean,
    var isMobileButtonEnabled: Boolean,
    var isMobileTapEnabled: Boolean,
    var isMobileShakeEnabled: Boolean,
    var isPinCodeEnable: Boolean,
)
