/*
 * Runs before navigation to the assign screen. It fetches the app's template for the EXTRA_APP_ID
 * found in the route's intent-extra bundle, and lets TemplateSubscriber copy the roles, form and
 * text into that bundle before continuing the route. A progress dialog covers the request and is
 * dismissed in doFinally.
 */
package com.privovio.application.ui.assign

import android.os.Bundle
import app.data.resource.Resource
import app.core.base.rx.SchedulerTransformer
import app.core.router.interceptor.InterceptorCallback
import app.core.router.interceptor.RouteInterceptor
import app.core.router.RouteRequest
import com.privovio.application.di.ApplicationComponent
import com.privovio.application.di.ApplicationComponentHolder
import com.privovio.data.models.idp.TemplateResult
import com.privovio.library.ui.dialog.ProgressDialog

class LoadingRouteHandler : RouteInterceptor {
    private var loadingDialog: ProgressDialog? = null

    // Loads the app's role template into the route extras while a progress dialog is shown.
    override fun intercept(request: RouteRequest, callback: InterceptorCallback) {
        val extra = request.getExtra(Bundle::class.java, "com.privovio.router.activity.intent_extra", null)
        // The app id is required; the !! below throws if the extra bundle lacks it.
        val appId = extra.getString("EXTRA_APP_ID")
        loadingDialog = ProgressDialog(request.context)
        loadingDialog?.show()
        ApplicationComponentHolder.getComponent(request.context).getApplicationRepository()
            .getTemplate(appId!!)
            .compose(SchedulerTransformer<Resource<TemplateResult>>())
            .filter {
                // Only resources that carry data pass, and take(1) stops after the first, so the
                // route is continued at most once.
                SuccessFilter.test(it)
            }
            .take(1)
            .doFinally {
                loadingDialog?.apply {
                    if (this.isShowing) {
                        this.dismiss()
                    }
                    loadingDialog = null
                }
            }
            .subscribe(
                TemplateSubscriber(
                    extra,
                    callback,
                    request,
                    request.context,
                )
            )
    }
}
