/*
 * Bundles a user's emails, password, provider and recovery question credentials, each nullable and
 * null by default.
 */
package com.privovio.data.models.user

data class UserCredentials(
    val emails: Array<EmailAddress>? = null,
    val password: PasswordCredential? = null,
    val provider: AuthenticationProvider? = null,
    val recoveryQuestion: RecoveryQuestionCredential? = null
)
