/*
 * onCreate injects the four fields and wires the web view's title and progress to the activity. It
 * registers two handlers the page can call, one for a native toast and one for the device
 * fingerprint. It then loads the security page, with the stored credential and the API base URL as
 * query parameters. Back moves through the page's history before it leaves the activity, and
 * onDestroy releases the web view.
 */
package com.privovio.login.ui.security

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import app.resources.BaseActivity
import com.privovio.basebusiness.api.ApiEndpoints
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.login.R
import com.privovio.login.di.ChangePassSubcomponent
import com.ui.uid.webview.WebListener
import com.ui.uid.webview.WvWebView
import org.json.JSONObject

/**
 * "/security": the signed-in account's security settings (password, MFA), a page of the sign-in
 * site opened with the session's token.
 */
class SecurityWebActivity : BaseActivity() {

    lateinit var errorToaster: ErrorToaster

    lateinit var preferences: AppPreferences

    lateinit var sessionManager: SessionManager

    lateinit var apiEndpoints: ApiEndpoints

    override fun getLayoutId() = R.layout.login_activity_mfa

    override fun isImmersiveEnabled() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before the reads of preferences, sessionManager and apiEndpoints further down,
        // and before the page can call the toast handler.
        ChangePassSubcomponent.inject(this)
        super.onCreate(savedInstanceState)
        val webView = findViewById<WvWebView>(R.id.webView)
        val progress = findViewById<ProgressBar>(R.id.progress)
        webView.uniFiWebChromeClient.setWebListener(object : WebListener() {
            override fun onTitle(title: String) {
                this@SecurityWebActivity.title = title
            }

            override fun onProgress(newProgress: Int) {
                // WebView progress runs from 0 to 100. The bar shows below 100, for example at 40,
                // and hides at 100.
                progress.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                progress.progress = newProgress
            }
        })
        // Shows a toast only when the data has a non-empty "message". Null data shows nothing, and
        // so does a missing key, because optString then returns an empty string.
        webView.registerHandler("showNativeToast", WvWebView.JsHandler<JSONObject, String> { data, _ ->
            data?.optString("message")?.takeIf { it.isNotEmpty() }?.let { errorToaster.showToast(it) }
        })
        // Answers with an object that holds the fingerprint under "x-device-fingerprint", whatever
        // the request data is.
        webView.registerHandler("getNativeId", WvWebView.JsHandler<JSONObject, JSONObject> { _, callback ->
            callback.onResult(JSONObject().put("x-device-fingerprint", preferences.fingerprint))
        })
        webView.settings.userAgentString = AppUtils.buildUserAgent(this)
        webView.loadUrl(
            "${apiEndpoints.loginUrl}/security?token=${sessionManager.storedCredential}&endpoint=${apiEndpoints.baseUrl}"
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val webView = findViewById<WvWebView>(R.id.webView)
        // Back first steps back through the page history; only when none is left does the activity
        // handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base class's onDestroy; the ?. skips the call when the view is not found.
        findViewById<WvWebView>(R.id.webView)?.destroy()
    }
}
