/*
 * Supplies the fragment itself as the LoginSsoView the presenter talks to.
 */
package com.privovio.login.ui.sso;

public class LoginSsoModule {
    LoginSsoView provideView(LoginSsoFragment fragment) {
        return fragment;
    }

}
