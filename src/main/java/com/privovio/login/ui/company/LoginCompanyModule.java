/*
 * Hands back the company sign-in fragment itself as its CompanyView.
 */
package com.privovio.login.ui.company;

public class LoginCompanyModule {
    CompanyView provideView(LoginCompanyFragment fragment) {
        return fragment;
    }
}
