/*
 * Defines the screen operations the login presenter calls: progress, error pages, result pages,
 * the identity-provider URL and opening URLs. Its LifecycleMarker base lets requests bind to the
 * screen's lifecycle.
 */
package com.privovio.login.ui.login

import app.args.PasswordExpiredArgs
import app.resources.LifecycleMarker
import com.privovio.data.models.sso.IdentityProviderLoginUrl

interface LoginView : LifecycleMarker {

    fun showChangePasswordPage()

    fun showPlanForbiddenError()

    fun showProgress()

    fun hideProgress()

    fun showLoginSuccess(args: PasswordExpiredArgs)

    fun showIdentityProviderUrl(url: IdentityProviderLoginUrl)

    fun showLoginError()

    fun showAdminOnlyError()

    fun openUrl(url: String)

}
