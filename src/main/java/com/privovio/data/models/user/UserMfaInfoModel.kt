/*
 * Holds one required boolean flag for each of five authentication factors.
 */
package com.privovio.data.models.user

data class UserMfaInfoModel(
    val uid_question: Boolean,
    val google_totp: Boolean,
    val uid_push: Boolean,
    val uid_totp: Boolean,
    val uid_sms: Boolean,
)
