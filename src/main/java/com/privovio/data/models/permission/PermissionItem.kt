/*
 * Holds one permission entry parsed from JSON by Gson, where each SerializedName maps a snake_case
 * key, such as item_type or resource_action_name, onto a camelCase property.
 */
package com.privovio.data.models.permission

import com.google.gson.annotations.SerializedName

data class PermissionItem(
    @SerializedName("create_time") val createTime: String,
    @SerializedName("id") val id: Int,
    @SerializedName("item_id") val itemId: String,
    @SerializedName("item_type") val itemType: String,
    @SerializedName("permission_group_id") val permissionGroupId: String,
    @SerializedName("resource_action_name") val resourceActionName: String,
    @SerializedName("status") val status: Int,
    @SerializedName("unique_id") val uniqueId: String
)
