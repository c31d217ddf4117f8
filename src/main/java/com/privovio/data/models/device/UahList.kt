/*
 * Gson-mapped list of devices, an online flag and a separate uah device, each with a default
 * value.
 */
package com.privovio.data.models.device

import com.google.gson.annotations.SerializedName

data class UahList(
    @SerializedName("device_list")
    val deviceList: List<Device> = emptyList(),
    @SerializedName("is_online")
    val isOnline: Boolean = false,
    @SerializedName("uah")
    val uah: Device = Device()
)
