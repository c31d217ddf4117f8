/*
 * Returns true only when both texts are non-empty; the password argument comes first, then the
 * email.
 */
package com.privovio.login.ui.login

internal object CredentialsValidator : io.reactivex.functions.BiFunction<CharSequence, CharSequence, Boolean> {
    override fun apply(pass: CharSequence, mail: CharSequence) = mail.isNotEmpty() && pass.isNotEmpty()
}
