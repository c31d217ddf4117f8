package com.privovio.data.models.idp

import com.google.gson.annotations.SerializedName

/**
 * 分配组织
 */
data class AssignedOrganization(
    @SerializedName("department_id")
    val departmentId: String,
    @SerializedName("department_name")
    val departmentName: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("assign_saml_role")
    val assignSamlRole: String)
