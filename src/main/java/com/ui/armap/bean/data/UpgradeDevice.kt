/*
 * Gson-mapped wrapper holding one device's firmware, which may be absent.
 */
package com.ui.armap.bean.data

import com.google.gson.annotations.SerializedName

data class UpgradeDevice(
    @SerializedName("firmware")
    val firmware: Firmware?
)
