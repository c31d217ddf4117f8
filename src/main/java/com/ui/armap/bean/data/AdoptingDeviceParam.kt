/*
 * Request parameters for adopting a device, serialized by Gson under snake_case names.
 */
package com.ui.armap.bean.data

import com.google.gson.annotations.SerializedName

/**
 * Here groupId is a nullable String, unlike the Int in AdoptingDevice, and only deviceType is
 * non-null.
 */
data class AdoptingDeviceParam(
    @SerializedName("adopt_uuid")
    val adoptUuid: String? = "",
    @SerializedName("device_type")
    val deviceType: String = "",
    @SerializedName("door_name")
    val doorName: String? = "",
    @SerializedName("floor_name")
    val floorName: String? = "",
    @SerializedName("group_id")
    val groupId: String? = ""
)
