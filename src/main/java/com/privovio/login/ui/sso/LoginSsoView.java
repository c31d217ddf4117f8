/*
 * The screen contract the presenter drives: loading state, messages, login errors, the company
 * picker, the password-expired flow and opening a provider's login URL. LifecycleMarker lets
 * requests be bound to the screen's lifecycle.
 */
package com.privovio.login.ui.sso;

import com.privovio.data.models.sso.IdentityProviderLoginUrl;

import app.args.PasswordExpiredArgs;
import app.resources.LifecycleMarker;

public interface LoginSsoView extends LifecycleMarker {
    void showLoading();

    void hideLoading();

    void navigateToVerifyAccount(PasswordExpiredArgs passwordExpiredArgs);

    void showMessage(String str);

    void showLoginError();

    void showCompanyPicker();

    void openIdentityProviderUrl(IdentityProviderLoginUrl identityProviderLoginUrl);

}
