/*
 * Holds status, qrcode, qrtoken, user and company details, each nullable.
 */
package com.privovio.data.models.account

data class QCodeCheckInfoBean(
    val status: String?,
    val qrcode: String?,
    val user: QCodeUserInfoBean?,
    val company: QCodeCompanyBean?,
    val qrtoken: String?
)
