/*
 * Holds one building or location record decoded by Gson, with each snake_case JSON key mapped onto
 * a property through @SerializedName.
 */
package com.privovio.data.models.device

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use,
 * which leaves absent keys at "" or 0. resourceName and uniqueId are var, so they can be
 * reassigned after decoding.
 */
data class DeviceBuilding(
    @SerializedName("address") val address: String = "",
    @SerializedName("company_id") val companyId: String = "",
    @SerializedName("create_time") val createTime: String = "",
    @SerializedName("door_type") val doorType: String = "",
    @SerializedName("full_name") val fullName: String = "",
    @SerializedName("location_type") val locationType: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("resource_name") var resourceName: String = "",
    @SerializedName("status") val status: Int = 0,
    @SerializedName("time_zone") val timeZone: String = "",
    @SerializedName("unique_id") var uniqueId: String = "",
    @SerializedName("up_id") val upId: String = "",
    @SerializedName("work_time") val workTime: String = "",
    @SerializedName("work_time_id") val workTimeId: String = ""
)
