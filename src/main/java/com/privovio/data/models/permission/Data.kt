/*
 * Gson model of one permission record that ties a company's permission items and optional users to
 * a schedule, a priority and a resource type.
 */
package com.privovio.data.models.permission

import com.google.gson.annotations.SerializedName

/**
 * Only schedule is a var, so it can be filled in after parsing. Gson sets fields by reflection, so
 * a key missing from the JSON can leave a non-null property null.
 */
data class Data(
    @SerializedName("company_id")
    val companyId: String,
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("is_default")
    val isDefault: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("permission_items")
    val permissionItems: List<PermissionItem>,
    @SerializedName("permission_users")
    val permissionUsers: List<PermissionUser>?,
    @SerializedName("priority")
    val priority: Int,
    @SerializedName("resource_type")
    val resourceType: String,
    @SerializedName("revison")
    val revison: String,
    @SerializedName("schedule")
    var schedule: ScheduleDetail?,
    @SerializedName("schedule_id")
    val scheduleId: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("user_timerange_id")
    val userTimerangeId: String
)
