/*
 * Describes a building as Gson reads it from JSON, with its floors and its devices grouped into
 * nested lists; unlike Building, it is not Parcelable.
 */
package com.ui.armap.bean.data

import com.google.gson.annotations.SerializedName

data class DeviceBuilding(
    @SerializedName("extra_type")
    val extraType: String = "",
    @SerializedName("floors")
    val floors: List<DeviceFloor>?,
    @SerializedName("full_name")
    val fullName: String = "",
    @SerializedName("level")
    val level: Int = 0,
    @SerializedName("location_type")
    val locationType: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("timezone")
    val timezone: String = "",
    @SerializedName("unique_id")
    val uniqueId: String = "",
    @SerializedName("up_id")
    val upId: String = "",
    @SerializedName("work_time")
    val workTime: String = "",
    @SerializedName("work_time_id")
    val workTimeId: String = "",
    @SerializedName("device_groups")
    val deviceGroups: List<List<Device>>?

)
