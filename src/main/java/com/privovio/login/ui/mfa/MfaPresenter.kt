/*
 * Turns the tokens from a web login into a stored session, provided the account's profile passes
 * two permission checks. fetchProfileAndLogin requests the profile, ties the request to the view's
 * lifecycle and shows a loading indicator for its whole run. The category check comes first and
 * the privilege check second. A failed check shows its dialog and aborts the stream. On success,
 * the profile and tokens are saved and the view opens main. Any error other than the permission
 * abort closes the view.
 */
package com.privovio.login.ui.mfa

import android.annotation.SuppressLint
import android.content.Context
import app.core.base.rx.RxLifecycleUtils
import app.mvp.BasePresenter
import com.google.gson.Gson
import com.privovio.basebusiness.api.ManagePermissionException
import com.privovio.basebusiness.authentication.AccountHelper
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.permission3.PrivilegeChecker
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.basebusiness.result.errorCheck
import com.privovio.basebusiness.result.scheduler
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.data.models.JsonResult
import com.privovio.data.models.account.Profile
import com.privovio.login.api.LoginRepository
import javax.inject.Inject

class MfaPresenter(view: MfaView) : BasePresenter<MfaView>(view) {

    @Inject
    lateinit var context: Context

    /**
     * Receives the fetched profile and the tokens once the checks pass.
     */
    @Inject
    lateinit var accountManager: SessionManager

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var appToast: ErrorToaster

    @Inject
    lateinit var appPreference: AppPreferences

    @Inject
    lateinit var authenticationHelper: AccountHelper

    @Inject
    lateinit var categoryValidator: PrivilegeChecker

    @Inject
    lateinit var privilegeValidator: PermissionChecker

    override fun onDestroy() {
        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    fun fetchProfileAndLogin(accessToken: String, refreshToken: String, tokenExpiry: Long) {
        // The access token goes out as a Bearer header; for example, the token abc is sent as
        // "Bearer abc".
        loginRepository.fetchProfile("Bearer $accessToken")
            .compose(
                RxLifecycleUtils.bindToLifecycle(
                    view
                )
            )
            .errorCheck()
            .scheduler()
            .doOnSubscribe({
                // Loading starts at subscribe and is hidden in doFinally, which runs on success,
                // on error and on disposal, so the indicator never stays up.
                view.showLoading()
            })
            .doFinally {
                view.hideLoading()
            }
            .doOnNext {
                // Permission checks run only when the profile has data; a null profile goes
                // straight to onNext.
                it.data?.let {
                    // Because each failing check throws, at most one of the two dialogs appears
                    // per fetch.
                    if (!categoryValidator.hasAdminApp(it.privilegeCategories)) {
                        view.showConfirmDialog()
                        // Throwing after the dialog routes the stream into onError, which keeps
                        // the screen open so the dialog stays visible.
                        throw ManagePermissionException("")
                    }
                    if (!privilegeValidator.hasUidAppLoginPrivilege(it.privileges)) {
                        view.showRetryDialog()
                        throw ManagePermissionException("")
                    }
                }
            }
            .subscribe(object : ToastSubscriber<JsonResult<Profile>>(context) {
                // The profile is stored first, then the tokens. Only after both does the view
                // leave for main.
                override fun onNext(t: JsonResult<Profile>) {
                    accountManager.updateProfile(t?.data, false)
                    accountManager.saveUser(accessToken, refreshToken, tokenExpiry, true)
                    view.navigateToMain()
                }

                // super.onError runs for every error. Permission aborts keep the screen open, and
                // any other error closes it.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (e !is ManagePermissionException) {
                        view.closeView()
                    }
                }
            })
    }
}
