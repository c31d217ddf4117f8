/*
 * Mutable holder for the fields used when adding a user. Every property defaults to null, so a
 * caller sets only the values it needs.
 */
package com.privovio.data.models.account

/**
 * No annotations rename these properties, so any mapper sees the snake_case names as written. The
 * require_* flags are nullable Ints rather than Booleans, and onboard_time is a Long.
 */
data class AddUserParam(
    var avatar: String? = null,
    var email: String? = null,
    var first_name: String? = null,
    var last_name: String? = null,
    var nfc_id: String? = null,
    var nfc_token: String? = null,
    var nfc_note: String? = null,
    var department_ids: List<String>? = null,
    var report_to: List<String>? = null,
    var roles: List<NewAccountRole>? = null,
    var job_title: String? = null,
    var location_id: String? = null,

    /**
     * whether to send an email
     * */
    var require_send_email: Int? = null,

    /**
     * whether to verify email
     * */
    var require_verify_email: Int? = null,

    /**
     * whether the password must be changed
     * */
    var require_change_password: Int? = null,

    /**
     * employee id
     * */
    var employee_number: String? = null,

    var password: String? = null,
    var onboard_time: Long? = null
)
