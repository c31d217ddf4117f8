/*
 * Hosts a web-based MFA login in a web view and bridges the page's JavaScript calls to native
 * code. Registered handlers receive success with tokens, failure with a message, toast requests,
 * device-ID queries and requests to open an authenticator app. Success and toasts that arrive
 * while the activity is paused are held and replayed in onResume. Completing login does one of
 * three things: returns RESULT_OK to a caller from the main activity, reuses an existing session,
 * or hands the tokens to MfaPresenter, whose outcome comes back through the MfaView methods. The
 * back key is first offered to the page's own handleJsBack handler.
 */
package com.privovio.login.ui.mfa

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.mvp.MvpActivity
import app.core.router.Router
import app.core.router.callback.RouteCallback
import app.core.router.RouteRequest
import com.ui.uid.webview.WebListener
import com.ui.uid.webview.WvWebView
import com.privovio.basebusiness.api.ApiEndpoints
import com.privovio.basebusiness.model.Flag
import com.privovio.basebusiness.helpers.AppLinks
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.login.R
import com.privovio.login.di.ChangePassSubcomponent
import com.privovio.login.ui.LoginResultHandler
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject
import kotlinx.android.synthetic.main.login_activity_mfa.*
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class MfaWebActivity : MvpActivity<MfaPresenter>(), MfaView {
    /**
     * Start page URL, filled in by the subcomponent injection in initLayout and read by
     * loadLoginUrl.
     */
    @Inject
    @JvmField
    var url: String? = null

    /**
     * When true, a finished web login only returns RESULT_OK to the caller. It stores no session
     * and does not open main.
     */
    @Inject
    @JvmField
    var fromMainActivity = false

    @Inject
    lateinit var apiHelper: ApiEndpoints

    @Inject
    lateinit var appToast: ErrorToaster

    @Inject
    lateinit var accountManager: SessionManager

    @Inject
    lateinit var appPreference: AppPreferences

    /**
     * Toast text that arrived while paused. It is shown on the next onResume, and because each new
     * request overwrites it, only the latest one survives.
     */
    private var pendingToast: String? = null
    /**
     * Set in onPause and cleared in onResume. It decides whether toasts and login completion from
     * the JS handlers run now or wait.
     */
    private var paused = false
    /**
     * Marks a deferred success callback, so that onResume runs completeLogin once for it.
     */
    private var loginPending = false
    /**
     * Captured by loginSuccessByWeb and read by completeLogin.
     */
    private var accessToken: String? = null
    private var refreshToken: String? = null
    /**
     * Expiry from the page, parsed as a number; a value that does not parse, such as "abc",
     * becomes 0.
     */
    private var tokenExpiry = 0L

    override fun getLayoutId() = R.layout.login_activity_mfa

    override fun isImmersiveEnabled() = false

    override fun initLayout() {
        ChangePassSubcomponent.inject(this)
    }

    /**
     * URLs containing "account-unlock?" load unchanged. Any other URL gets the API base URL
     * appended as an endpoint parameter; for example, ".../mfa?x=1" becomes
     * ".../mfa?x=1&endpoint=" followed by the base URL.
     */
    private fun loadLoginUrl() {
        var url = url
        if (this.url == null || this.url?.contains("account-unlock?") == false) {
            url += "&endpoint=" + apiHelper.getBaseUrl()
        }
        timber.log.Timber.d(url)
        if (url != null) {
            webView.loadUrl(url)
        }
    }

    @SuppressLint("CheckResult", "SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.app_name)
        webView.apply {
            // The listener mirrors the page's title and loading progress onto the activity and
            // ignores load errors.
            uniFiWebChromeClient.setWebListener(object : WebListener() {
                override fun onError(code: Int) {}

                override fun onTitle(title: String) {
                    this@MfaWebActivity.title = title
                }

                override fun onShowContent() {
                    this@MfaWebActivity.progress.visibility = View.GONE
                }

                override fun onProgress(newProgress: Int) {
                    this@MfaWebActivity.progress.visibility = View.VISIBLE
                    this@MfaWebActivity.progress.progress = newProgress
                }
            })
            // The page calls this after a successful login, passing the two tokens and an expiry
            // string.
            registerHandler("loginSuccessByWeb", WvWebView.JsHandler<JSONObject, String> { data, _ ->
                timber.log.Timber.d("=loginSuccessByWeb=")
                accessToken = data?.getString("accessToken")
                refreshToken = data?.getString("refreshToken")
                data?.getString("tokenExpired")?.let {
                    tokenExpiry = it.toLongOrNull() ?: 0L
                }
                // 仅在拿到 token 且页面未暂停时立即登录，否则挂起，等 onResume 时再处理
                if (!accessToken.isNullOrEmpty() &&
                    !refreshToken.isNullOrEmpty() &&
                    !paused
                ) {
                    completeLogin()
                } else {
                    loginPending = true
                }
            })

            // Shows the page's failure message, if one is given, then closes the screen without
            // setting a result.
            registerHandler("loginFailByWeb", WvWebView.JsHandler<JSONObject, String> { data, _ ->
                timber.log.Timber.d("=loginFailByWeb=$data")
                data?.getString("message")?.let {
                    appToast.showToast(it)
                }
                finish()
            })

            registerHandler("showNativeToast", WvWebView.JsHandler<JSONObject, String> { data, _ ->
                timber.log.Timber.d("=showNativeToast=$data")
                data?.getString("message")?.let {
                    if (paused) {
                        pendingToast = it
                    } else {
                        appToast.showToast(it)
                    }
                }
            })

            // Answers the page synchronously through its callback with the stored device
            // fingerprint.
            registerHandler("getNativeId", WvWebView.JsHandler<JSONObject, JSONObject> { _, callback ->
                val data = JSONObject()
                data.put("x-device-fingerprint", appPreference.getFingerprint())
                timber.log.Timber.d("=getNativeId=$data")
                callback.onResult(data)
            })

            // Opens an authenticator app with the page's otpauth data. The name is matched
            // ignoring case, and any name other than ui or google does nothing.
            registerHandler("openVerifyApp", WvWebView.JsHandler<JSONObject, String> { data, _ ->
                timber.log.Timber.d("=openVerifyApp=")
                data?.getString("name")?.let { authType ->
                    val qrCodeInfo = data.getString("qrCodeInfo")
                    if ("ui".equals(authType, true)) {
                        val uri = qrCodeInfo.replace("otpauth", "uiverify")
                        AppLinks.openExternalApp(
                            this@MfaWebActivity,
                            "com.ui.uid.verify",
                            uri
                        )
                    } else if ("google".equals(authType, true)) {
                        AppLinks.openExternalApp(
                            this@MfaWebActivity,
                            "com.google.android.apps.authenticator2",
                            qrCodeInfo
                        )
                    }
                }
            })

            // The user agent is set after the handlers are registered and before loadLoginUrl runs
            // below, so the first page request already carries it.
            settings.userAgentString = AppUtils.buildUserAgent(this@MfaWebActivity)
            timber.log.Timber.d(AppUtils.buildUserAgent(this@MfaWebActivity))
        }

        loadLoginUrl()
    }

    // 网页登录成功后的处理
    private fun completeLogin() {
        // A caller from the main activity only needs confirmation, so neither a profile fetch nor
        // a session save happens here.
        if (fromMainActivity) {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }
        // An existing session is kept. The tokens just received from the page are not passed on in
        // this branch.
        if (accountManager.isLoggedIn()) {
            accountManager.notifyLoggedIn()
            navigateToMain()
        } else {
            // Missing tokens reach the presenter as empty strings.
            presenter.fetchProfileAndLogin(accessToken.orEmpty(), refreshToken.orEmpty(), tokenExpiry)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The web view is torn down after the activity's own teardown.
        webView.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed here, and onNavigateBack decides whether to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onNavigateBack()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onNavigateBack() {
        val canGoBack = webView.canGoBack()
        val progress = webView.progress
        timber.log.Timber.d("=canGoBack()=$canGoBack==progress=$progress")
        // While the page is still loading, back leaves at once.
        if (progress < 100) {
            exitPage()
        }
        // Otherwise the page is asked whether it defines handleJsBack. If it does not, the screen
        // closes.
        webView.hasJsMethod("handleJsBack") {
            timber.log.Timber.d("=handleJsBack exist=$it")
            if (it) {
                webView.callHandler("handleJsBack", null, WvWebView.JsCallback<JSONObject> { data ->
                    timber.log.Timber.d("=handleJsBack data=$data")
                    // A null reply counts as leaving, so only an explicit exitWebview of false
                    // keeps the page open.
                    if (data?.getBoolean("exitWebview") != false) {
                        exitPage()
                    }
                })
            } else {
                exitPage()
            }
        }
    }

    /**
     * Leaves the MFA page; a login not completed returns no result.
     */
    private fun exitPage() {
        finish()
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
        // Set after the web view is paused, so JS callbacks that arrive from now on are deferred.
        paused = true
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
        paused = false
        // A held toast is shown once and then cleared.
        pendingToast?.let {
            if (it.isNotEmpty()) {
                appToast.showToast(it)
                pendingToast = null
            }
        }
        // Runs the login that loginSuccessByWeb deferred. The flag is reset first, so each
        // deferral completes only once.
        if (loginPending) {
            loginPending = false
            completeLogin()
        }
    }

    override fun navigateToMain() {
        // Opens main in a new task. RESULT_OK and finish happen only when routing succeeds; a
        // routing error leaves this screen open.
        val request = Router.build("/main")
        request.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        request.navigate(
            this,
            object : RouteCallback {
                override fun onSuccess(iRequest: RouteRequest) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onError(iRequest: RouteRequest, i: Int) {}
            }
        )
    }

    override fun showRetryDialog() {
        LoginResultHandler.showNoPrivilegeDialog(this, MfaRetryListener)
    }

    override fun showConfirmDialog() {
        LoginResultHandler.showNoCategoryDialog(this, MfaConfirmListener)
    }

    override fun closeView() {
        finish()
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    /**
     * Both dialog callbacks are stateless singletons that post a Flag on the default EventBus and
     * leave the follow-up to its subscribers.
     */
    object MfaConfirmListener : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            EventBus.getDefault().post(Flag())
        }
    }

    object MfaRetryListener : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            EventBus.getDefault().post(Flag())
        }
    }
}
