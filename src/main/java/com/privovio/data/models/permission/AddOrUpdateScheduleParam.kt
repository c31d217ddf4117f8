/*
 * Gson request body for adding or updating a schedule: name is required, while the nullable fields
 * hold the optional id, holiday group, both time-zone payloads and site.
 */
package com.privovio.data.models.permission

import com.google.gson.annotations.SerializedName

class AddOrUpdateScheduleParam(
    @SerializedName("name")
    val name: String,
    @SerializedName("unique_id")
    val uniqueId: String?,
    @SerializedName("holiday_group_id")
    val holidayGroupId: String?,
    @SerializedName("holiday_timezone")
    val holidayTimeZone: AddOrUpdateHolidayTimeZone?,
    @SerializedName("user_timezone")
    val userTimeZone: AddOrUpdateUserTimeZone?,
    @SerializedName("site_id")
    val siteId: String?
)
