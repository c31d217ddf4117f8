package com.ui.android.ui.qr

import android.Manifest
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core.log.AnalyticsTracker
import app.core.router.interceptor.RouteInterceptor
import app.core.router.interceptor.InterceptorCallback
import app.core.router.RouteRequest
import com.permissionx.guolindev.PermissionX

/**
 * Router interceptor that lets navigation continue only after the CAMERA permission is granted
 * through PermissionX.
 */
class ScanQrInterceptor: RouteInterceptor {

    init {
        AnalyticsTracker.getInstance().getLogger("ui", "ScanQRInterceptor")
    }

    override fun intercept(request: RouteRequest, callback: InterceptorCallback) {
        try {
            // A context that is an Activity is cast to FragmentActivity; any other context is cast
            // to Fragment, so a plain Activity or an application context throws and lands in the
            // catch, which interrupts the route.
            val pb = if (request.context is Activity) {
                PermissionX.init((request.context as FragmentActivity))
            } else {
                PermissionX.init(request.context as Fragment)
            }
            pb.permissions(Manifest.permission.CAMERA).apply {
                onExplainRequestReason(ScanQrDeniedListener(request))
                onForwardToSettings(ScanQrRationaleListener(request))
                this.request(ScanQrResultListener(callback))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onInterrupt(1)
        }
    }
}
