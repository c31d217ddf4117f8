package com.privovio.basebusiness.permission

import android.Manifest
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.privovio.basebusiness.StringResources
import com.privovio.basebusiness.permission2.PermissionDialogHelper
import h.k.a.b
import h.k.a.k.c
import h.k.a.k.d
import app.core.log.AnalyticsTracker
import h.q.e.h.f_2
import h.q.e.h.h_2
import h.q.e.h.i_2

class LocationPermissionInterceptor : h_2 {

    init {
        AnalyticsTracker.a().b("ui", "LocationPermissionInterceptor")
    }

    override fun a(request: i_2, callback: f_2) {
        try {
            // The request target is either an activity, cast to FragmentActivity, or a fragment;
            // any other type fails the cast and is only logged.
            val permissionRequest = if (request.b() is Activity) {
                b.b(request.b() as FragmentActivity)
            } else {
                b.a(request.b() as Fragment)
            }

            // Asks for fine location alone; the three handlers cover the denied-forever case, the
            // rationale prompt and the final result.
            permissionRequest.b(Manifest.permission.ACCESS_FINE_LOCATION).apply {
                this.g(
                    DeniedListHandler(
                        request
                    )
                )
                this.h(
                    RationaleCallback(
                        request
                    )
                )
                this.j(
                    PermissionResultCallback(
                        callback
                    )
                )
            }
        } catch (e: Exception) {
            // A failure here means the callback is never invoked, so callers get neither success
            // nor denial.
            e.printStackTrace()
        }
    }

    internal class DeniedListHandler(private val request: i_2) : h.k.a.h.a {
        override fun a(scope: c, deniedList: List<String>) {
            PermissionDialogHelper(request.b()).showPermissionFailedDialog(deniedList)
        }
    }
    
    internal class RationaleCallback(private val request: i_2): h.k.a.h.c {
        /**
         * Shows the rationale for every still-denied permission with fixed button labels before
         * asking again.
         */
        override fun a(scope: d, deniedList: List<String>) {
            scope.a(
                deniedList, request.b().getString(StringResources.rationale_message_permission_always_failed_no_format),
                "OK",
                "Cancel"
            )
        }
    }

    internal class PermissionResultCallback(private val callback: f_2): h.k.a.h.d {
        override fun a(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
            if (allGranted) {
                callback.a()
            }else {
                // Any partial denial is reported as code 1; granted permissions are not passed on.
                callback.b(1)
            }
        }
    }
}
