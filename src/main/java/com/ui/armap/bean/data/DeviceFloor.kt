/*
 * Gson model of a floor holding its doors plus the same location metadata DeviceDoor has; unlike
 * DeviceDoor it is not Parcelable.
 */
package com.ui.armap.bean.data

import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers may omit every argument but doors, which has no default.
 */
data class DeviceFloor(
    @SerializedName("doors") val doors: List<DeviceDoor>?,
    @SerializedName("extra_type") val extraType: String = "",
    @SerializedName("full_name") val fullName: String = "",
    @SerializedName("level") val level: Int = 0,
    @SerializedName("location_type") val locationType: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("timezone") val timezone: String = "",
    @SerializedName("unique_id") val uniqueId: String = "",
    @SerializedName("up_id") val upId: String = "",
    @SerializedName("work_time") val workTime: String = "",
    @SerializedName("work_time_id") val workTimeId: String = ""
)
