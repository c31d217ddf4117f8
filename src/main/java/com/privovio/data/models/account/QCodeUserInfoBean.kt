/*
 * Holds profile fields for a user, and any of them may be null.
 */
package com.privovio.data.models.account

data class QCodeUserInfoBean(
    val user_id:String?,
    val first_name:String?,
    val last_name:String?,
    val email: String?,
    val avatar:String?,
    val status:String?
)
