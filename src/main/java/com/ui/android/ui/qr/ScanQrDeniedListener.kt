package com.ui.android.ui.qr

import app.core.router.RouteRequest
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.request.ExplainScope
import com.ui.uid.manager.R

/**
 * Shown when PermissionX reports a denial that can still be explained; it asks again through the
 * scope's reason dialog, so the request still ends in the result callback.
 */
internal class ScanQrDeniedListener(
    private val request: RouteRequest
) : ExplainReasonCallback {

    override fun onExplainReason(scope: ExplainScope, deniedList: MutableList<String>) {
        scope.showRequestReasonDialog(
            deniedList, request.context.getString(
                R.string.rationale_message_permission_always_failed_no_format
            ), "OK", "Cancel"
        )
    }
}
