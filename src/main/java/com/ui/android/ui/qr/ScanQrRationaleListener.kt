/*
 * PermissionX calls this for camera permission denied permanently; it shows the library's dialog
 * that leads to the app settings page, with the same rationale text and OK and Cancel labels as
 * the denied listener.
 */
package com.ui.android.ui.qr

import app.core.router.RouteRequest
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ForwardScope
import com.ui.uid.manager.R

internal class ScanQrRationaleListener(
    private val request: RouteRequest
) : ForwardToSettingsCallback {

    override fun onForwardToSettings(scope: ForwardScope, deniedList: MutableList<String>) {
        scope.showForwardToSettingsDialog(
            deniedList, request.context.getString(
                R.string.rationale_message_permission_always_failed_no_format
            ), "OK", "Cancel"
        )
    }
}
