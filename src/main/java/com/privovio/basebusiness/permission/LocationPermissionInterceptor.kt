/*
 * Lets a route go on only once ACCESS_FINE_LOCATION is granted. intercept builds a PermissionX
 * request on the route's context and attaches three handlers. One shows a rationale dialog, one
 * shows PermissionDialogHelper's failure dialog for permissions that must be changed in settings,
 * and one calls onContinue when everything is granted and onInterrupt(1) otherwise. Errors during
 * setup also end in onInterrupt(1), so the code alone cannot tell a caller whether the user denied
 * the permission or the setup failed.
 */
package com.privovio.basebusiness.permission

import android.Manifest
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.privovio.basebusiness.StringResources
import com.privovio.basebusiness.permission2.PermissionDialogHelper
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import app.core.log.AnalyticsTracker
import app.core.router.RouteRequest
import app.core.router.interceptor.InterceptorCallback
import app.core.router.interceptor.RouteInterceptor

class LocationPermissionInterceptor : RouteInterceptor {

    init {
        AnalyticsTracker.getInstance().getLogger("ui", "LocationPermissionInterceptor")
    }

    override fun intercept(request: RouteRequest, callback: InterceptorCallback) {
        try {
            // The request target is either an activity, cast to FragmentActivity, or a fragment;
            // any other type fails the cast, is logged and interrupts the route.
            val permissionRequest = if (request.context is Activity) {
                PermissionX.init(request.context as FragmentActivity)
            } else {
                PermissionX.init(request.context as Fragment)
            }

            // The handlers are attached before request(), which starts the prompt.
            permissionRequest.permissions(Manifest.permission.ACCESS_FINE_LOCATION).apply {
                this.onForwardToSettings(
                    DeniedListHandler(
                        request
                    )
                )
                this.onExplainRequestReason(
                    RationaleCallback(
                        request
                    )
                )
                this.request(
                    PermissionResultCallback(
                        callback
                    )
                )
            }
        } catch (e: Exception) {
            // A failure here is reported as an interruption, so callers are not left waiting.
            e.printStackTrace()
            callback.onInterrupt(1)
        }
    }

    /**
     * Each handler keeps only what it needs: the route request for its context, or the interceptor
     * callback.
     */
    internal class DeniedListHandler(private val request: RouteRequest) : ForwardToSettingsCallback {
        override fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) {
            // The helper's own dialog lists the denied permissions; nothing here calls the scope.
            PermissionDialogHelper(request.context).showPermissionFailedDialog(deniedList)
        }
    }
    
    internal class RationaleCallback(private val request: RouteRequest): ExplainReasonCallback {
        override fun onExplainReason(scope: ExplainScope, deniedList: List<String>) {
            // The message comes from string resources, while the button labels are fixed English
            // text.
            scope.showRequestReasonDialog(
                deniedList, request.context.getString(StringResources.rationale_message_permission_always_failed_no_format),
                "OK",
                "Cancel"
            )
        }
    }

    internal class PermissionResultCallback(private val callback: InterceptorCallback): RequestCallback {
        override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
            // Only one permission is requested, so allGranted means fine location was granted.
            if (allGranted) {
                callback.onContinue()
            }else {
                callback.onInterrupt(1)
            }
        }
    }
}
