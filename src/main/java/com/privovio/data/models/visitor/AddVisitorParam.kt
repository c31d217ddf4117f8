package com.privovio.data.models.visitor

import com.google.gson.annotations.SerializedName

/**
 * The body that adds a visitor, or changes one (then visitorId names it). The keys are those the
 * visitor record is read back with.
 */
data class AddVisitorParam(
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("worker_id")
    val workerId: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("mobile_phone")
    val phone: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("visitor_company")
    val company: String?,
    @SerializedName("start_time")
    val startTime: Long?,
    @SerializedName("end_time")
    val endTime: Long?,
    @SerializedName("time_zone")
    val timezone: String?,
    @SerializedName("visit_reason")
    val reason: String?,
    @SerializedName("spot_details")
    val locations: List<Spot>?,
    @SerializedName("credential_type")
    val credentialType: Int?,
    @SerializedName("credential_value")
    val idNo: String?,
    @SerializedName("remarks")
    val remark: String?,
    @SerializedName("inform_user_ids")
    val toworkers: List<String>?,
    @SerializedName("schedule_id")
    val scheduleId: String?,
    @SerializedName("allow_access")
    val allowAccess: Boolean?,
    @SerializedName("site_id")
    val buildingId: String?,
    @SerializedName("unique_id")
    val visitorId: String? = null,
    @SerializedName("pin_code")
    val pinCode: String? = null
)
