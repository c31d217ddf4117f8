/*
 * Holds the outcome of a login for the result handler: the returned user info (possibly null),
 * whether SSO was used, and an optional workspace and email.
 */
package com.privovio.login.ui

import com.privovio.data.models.account.UserInfo

data class LoginResultExtra @JvmOverloads constructor(
    val info: UserInfo?,
    val ssoLogin: Boolean,
    val workspace: String? = null,
    val email: String? = null
)
