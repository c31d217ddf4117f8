/*
 * Route interceptor that loads policy settings before routing continues. It shows a progress
 * dialog when the request context is an Activity, and fetches the settings with retryWhen using
 * RetryWithDelay(3, 1000). The dialog is dismissed when the stream ends. On success the settings
 * go into the route's intent-extra bundle under "EXTRA_POLICY", which ChangePassModule reads. On
 * error routing is interrupted.
 */
package com.privovio.login.ui.pass.change

import android.app.Activity
import android.os.Bundle
import app.core.router.interceptor.InterceptorCallback
import app.core.router.interceptor.RouteInterceptor
import app.core.router.RouteRequest
import app.core.base.rx.RetryWithDelay
import com.privovio.basebusiness.result.scheduler
import com.privovio.data.models.JsonResult
import com.privovio.data.models.account.PolicySettings
import com.privovio.library.ui.dialog.ProgressDialog
import com.privovio.login.di.LoginComponent
import com.privovio.login.di.ChangePassSubcomponent
import io.reactivex.functions.Consumer

class PolicyInterceptor : RouteInterceptor {

    /**
     * A field, so that doFinally can reach the dialog. Each intercept call replaces it.
     */
    private var progressDialog: ProgressDialog? = null

    override fun intercept(request: RouteRequest, callback: InterceptorCallback) {
        // An empty bundle counts as absent, and PolicyConsumer then creates a new one.
        val extra =
            request.getExtra(Bundle::class.java, "com.privovio.router.activity.intent_extra", null)
                ?.takeUnless { it.isEmpty }

        val component =
            ChangePassSubcomponent.getComponent(request.context.applicationContext) as LoginComponent

        val loginRepository = component.loginRepository()

        // A dialog needs an Activity context. Otherwise none is shown, and the null check in
        // doFinally skips the dismiss.
        if (request.context is Activity) {
            progressDialog = ProgressDialog(request.context)
            progressDialog?.show()
        }
        loginRepository.policySettings
            .scheduler()
            .retryWhen(RetryWithDelay(3, 1000))
            .doFinally {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog?.dismiss()
                }
            }
            .subscribe(PolicyConsumer(extra, request, callback), ErrorConsumer(callback))
    }

    private class PolicyConsumer internal constructor(
        private var extra: Bundle?,
        private val request: RouteRequest,
        private val callback: InterceptorCallback
    ) : Consumer<JsonResult<PolicySettings>> {
        override fun accept(policySettingsJsonResult: JsonResult<PolicySettings>) {

            //check input params
            val extra = (this.extra ?: Bundle()).apply {
                // If data is null, null is stored under the key. The module then provides a null
                // Policy.
                putParcelable("EXTRA_POLICY", policySettingsJsonResult.data?.settings)
            }.also { this.extra = it }
            request.putExtra("com.privovio.router.activity.intent_extra", extra)
            callback.onContinue()
        }
    }

    private class ErrorConsumer internal constructor(
        private val callback: InterceptorCallback
    ) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // Any error that reaches this consumer interrupts the route with code -1.
            callback.onInterrupt(-1)
        }
    }
}
