package com.ui.android.ui.qr

import app.core.router.RouteRequest
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.request.ExplainScope
import com.privovio.basebusiness.permission2.PermissionDialogHelper

/**
 * Shown when PermissionX reports a denial that can still be explained; it opens the app's failure
 * dialog for the denied permissions.
 */
internal class ScanQrDeniedListener(
    private val request: RouteRequest
) : ExplainReasonCallback {

    override fun onExplainReason(scope: ExplainScope, deniedList: MutableList<String>) {
        PermissionDialogHelper(request.context)
            .showPermissionFailedDialog(deniedList)
    }
}
