/*
 * Turns PermissionX's final result into a routing decision: the route continues only when every
 * requested permission was granted, otherwise it is interrupted with code 1.
 */
package com.ui.android.ui.qr

import app.core.router.interceptor.InterceptorCallback
import com.permissionx.guolindev.callback.RequestCallback

internal class ScanQrResultListener(
    private val callback: InterceptorCallback
) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) {
        if (allGranted) {
            callback.onContinue()
        } else {
            callback.onInterrupt(1)
        }
    }
}
