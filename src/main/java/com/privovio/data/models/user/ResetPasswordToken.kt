/*
 * Carries one nullable password-reset URL string, which defaults to null.
 */
package com.privovio.data.models.user

data class ResetPasswordToken(val reset_pass_url: String? = null)
