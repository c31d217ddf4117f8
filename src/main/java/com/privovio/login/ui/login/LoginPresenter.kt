/*
 * Runs the sign-in screen's logic: it checks the credentials, sends them through the login
 * repository, and turns failing result codes into error views or exceptions. Successful results go
 * to the injected LoginResultHandler, whose callbacks map back onto view calls. Single sign-on
 * takes two steps: loginWithIdentityProvider fetches a provider URL for the view to show, and a
 * later SsoTokenEvent from the event bus feeds the token back into login as the password. The
 * event bus subscription lasts from onCreate to onDestroy. The password from the latest login call
 * is kept for the password-warning callback.
 */
package com.privovio.login.ui.login

import android.content.Context
import android.text.TextUtils
import app.args.PasswordExpiredArgs
import app.mvp.BasePresenter
import app.resources.util.EmailValidation
import app.core.base.rx.RxLifecycleUtils
import com.google.gson.Gson
import com.privovio.basebusiness.api.ManagePermissionException
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.basebusiness.result.scheduler
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.data.models.JsonResult
import com.privovio.data.models.account.ImmutableLoginParams
import com.privovio.data.models.account.UserInfo
import com.privovio.data.models.sso.CompanyIdentityProvider
import com.privovio.data.models.sso.IdentityProviderLoginUrl
import com.privovio.login.StringResources
import com.privovio.login.api.LoginRepository
import com.privovio.login.session.LoginResultEvent
import com.privovio.login.session.SsoTokenEvent
import com.privovio.login.ui.LoginResultExtra
import com.privovio.login.ui.LoginResultHandler
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.URLEncoder
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginPresenter(view: LoginView) : BasePresenter<LoginView>(view) {

    @Inject
    lateinit var appToast: ErrorToaster

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var connectivity: SessionManager

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var fragment: LoginFragment

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var appPreference: AppPreferences

    @Inject
    lateinit var loginResultUtils: LoginResultHandler

    /**
     * Assigned in login only after validation passes, and read later in onPasswordWarning. Reading
     * it before any request has started would throw, because it is lateinit.
     */
    private lateinit var password: String

    // When set, incoming SSO token events are ignored
    private var suppressLoginResult = false

    fun login(username: String, password: String, domain: String?) {
        // A non-null domain means the username must be a valid email. Each validation failure
        // shows a toast and returns before any progress is shown or any request is sent.
        if (domain != null && !EmailValidation.isValid(username)) {
            appToast.showResToast(StringResources.uum_invalid_email)
            return
        }
        if (TextUtils.isEmpty(password)) {
            appToast.showResToast(StringResources.uum_password_empty)
            return
        }
        this.password = password

        val body = ImmutableLoginParams.builder()
            .username(username).password(password)
            .second_domain(domain).build()
        // Lifecycle binding comes before the map step, so a result that arrives after the view's
        // lifecycle ends is never mapped and never touches the view.
        loginRepository.login(body).scheduler()
            .compose(RxLifecycleUtils.bindToLifecycle(view))
            .compose(ObservableTransformer<JsonResult<UserInfo>, JsonResult<UserInfo>> { upstream ->
                upstream.map { result ->
                    if (!result.isSuccess && !result.isCodeEqual(620013)) {
                        if (result.isCodeEqual("E_U_UD_ENDPOINT_FOR_ADMIN_ONLY") || result.isCodeEqual(
                                "E_U_UNAUTHORIZED"
                            )
                        ) {
                            view.showAdminOnlyError()
                            // The dedicated error view is shown first; the exception then ends the
                            // stream so onNext never runs for this result.
                            throw ManagePermissionException("")
                        } else if (result.isCodeEqual("E_U_UD_ACCESS_FORBIDDEN_DUE_TO_PLAN")) {
                            view.showPlanForbiddenError()
                            throw ManagePermissionException("")
                        } else if (result.isCodeEqual("E_U_RESOURCE_UD_USER_LIMIT_EXCEEDED") || result.isCodeEqual(
                                "E_U_UD_RESOURCE_LIMIT_EXCEEDED_USER"
                            )
                        ) {
                            // Both user-limit codes are reported under a single code, while the
                            // server's msg and error are kept.
                            throw RetrofitResponseException(
                                "E_U_UD_FAILED_TO_SIGN_IN_ACCOUNT_NOT_REGISTER",
                                result.msg, result.error
                            )
                        }

                        // Any other failing code is rethrown with its own code, msg and error, so
                        // it goes to ToastSubscriber's error handling instead of onNext.
                        throw RetrofitResponseException(result.code, result.msg, result.error)
                    }
                    return@map result
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The doOnSubscribe and doFinally pair shows progress on subscribe and hides it on
                // completion, error or disposal.
                view.showProgress()
            }
            .doFinally(view::hideProgress)
            .subscribe(object : ToastSubscriber<JsonResult<UserInfo>>(context) {
                override fun onNext(t: JsonResult<UserInfo>) {
                    processLoginResult(LoginResultExtra(t.data, false, domain, username))
                }
            })
    }

    fun loginWithIdentityProvider(provider: CompanyIdentityProvider) {
        // Progress is shown before the request is built, and the doFinally below is the only place
        // that hides it on this path.
        view.showProgress()
        // The redirect carries the client id and the encoded user agent. The one-argument
        // URLEncoder.encode uses the platform default charset.
        val redirectPath = "uid://sso?device_id=" + appPreference.clientUniqueId +
                "&ua=" +
                URLEncoder.encode(AppUtils.buildUserAgent(context))
        loginRepository.fetchIdentityProviderLoginUrl(provider.idpId, redirectPath)
            .compose(ResultTransformer<JsonResult<IdentityProviderLoginUrl>>())
            .compose(RxLifecycleUtils.bindToLifecycle(view))
            .doFinally { view.hideProgress() }
            .subscribe(object : ToastSubscriber<JsonResult<IdentityProviderLoginUrl>>(context) {
                override fun onNext(identityProviderLoginUrlJsonResult: JsonResult<IdentityProviderLoginUrl>) {
                    // If the result has no data, the view only gets hideProgress.
                    identityProviderLoginUrlJsonResult.data?.let { view.showIdentityProviderUrl(it) }
                }
            })
    }

    fun setSuppressLoginResult(suppress: Boolean) {
        this.suppressLoginResult = suppress
    }

    override fun onCreate() {
        super.onCreate()
        // Registration is tied to the screen's create/destroy, so events posted while another
        // sign-in step is on top are received too (setSuppressLoginResult leaves them to it).
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun processLoginResult(loginResult: LoginResultExtra) {
        // Progress is hidden here as well because the event handlers also reach this method, and
        // they have no doFinally.
        view.hideProgress()
        loginResultUtils.handleLoginResult(fragment.requireActivity(), loginResult,
            object : LoginResultHandler.LoginCallback {
                override fun openUrl(url: String) {
                    view.openUrl(url)
                }

                override fun onLoginSuccess() {
                    view.showLoginError()
                }

                override fun onNewUserCreated() {
                    view.showChangePasswordPage()
                }

                override fun onMissingInfo() {
                }

                // The warning needs the password saved by the last login call. If the result has
                // no info, nothing is shown.
                override fun onPasswordWarning() {
                    loginResult.info?.let { info ->
                        val profile = info.profile
                        val args = PasswordExpiredArgs(
                            profile?.id,
                            info.stateToken,
                            password,
                            info.policy,
                            info.status
                        )
                        view.showLoginSuccess(args)
                    }
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangePassEvent(event: LoginResultEvent) {
        // Unlike login, this passes no domain or username, only the data and false.
        processLoginResult(
            LoginResultExtra(event.result.data, false)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginResultEvent(event: SsoTokenEvent) {
        // Suppressed events are dropped here, so the progress toggle and the login call below
        // never run for them.
        if (suppressLoginResult) return
        view.showProgress()
        // The catch covers only exceptions thrown synchronously while login sets up. Request
        // failures go to the subscriber, where doFinally hides progress.
        try {
            val ssoToken: String = event.token
            // The token is sent as the password with the fixed username "ssotoken" and a null
            // domain, which skips the email check. An empty token makes login toast and return,
            // and the progress shown above stays on screen.
            login("ssotoken", ssoToken, null)
        } catch (e: Exception) {
            view.hideProgress()
        }
    }
}
