/*
 * Exposes a LoginFragment as its LoginView interface by returning the same instance.
 */
package com.privovio.login.ui.login

class LoginViewProvider {
    fun provideLoginView(fragment: LoginFragment): LoginView = fragment
}
