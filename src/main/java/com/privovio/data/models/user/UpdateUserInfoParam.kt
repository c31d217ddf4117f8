/*
 * Request body for updating a user's profile, where every field is nullable and defaults to null.
 */
package com.privovio.data.models.user

data class UpdateUserInfoParam(
    var account_info: AccountInfoParam? = null,
    var alias: String? = null,
    var employee_number: String? = null,
    var location_id: String? = null,
    var what_I_do: String? = null,
    var report_to: List<String>? = null,
    var slack_display_name: String? = null,
    var onboard_time: Long? = null,
    var avatar: String? = null
)
