/*
 * Gson model of a floor record. SerializedName maps the snake_case JSON keys onto camelCase
 * fields. Every field defaults to null, so absent keys stay null. Keep preserves the field names
 * that reflection relies on, and layout nests the floor's map data.
 */
package com.ui.bridgeimpl.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ui.armap.bean.ar.MapData

@Keep
data class UidFloor(
    val name: String? = null,
    @SerializedName("up_id")
    val upID: String? = null,
    @SerializedName("full_name")
    val fullName: String? = null,
    @SerializedName("guard_name")
    val guardName: String? = null,
    @SerializedName("host_device_num")
    val hostDeviceNum: Int? = null,
    val id: String? = null,
    @SerializedName("location_type")
    val locationType: String? = null,
    @SerializedName("users_num")
    val usersNum: Long? = null,
    val layout: MapData? = null,
)
