/*
 * Gson target for privilege condition flags; every field is nullable, so absent JSON keys arrive
 * as null.
 */
package com.privovio.data.models.account

import com.google.gson.annotations.SerializedName

data class PrivilegeConditionParam(
    @SerializedName("all_custom_role")
    val allCustomRole: Boolean?,
    @SerializedName("site_custom_role")
    val siteCustomRole: Boolean?,
    @SerializedName("system_role")
    val systemRole: Map<String, Boolean>?
)
