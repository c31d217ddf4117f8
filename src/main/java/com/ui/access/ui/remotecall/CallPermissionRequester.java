package com.ui.access.ui.remotecall;

import androidx.fragment.app.FragmentActivity;

import app.core.router.interceptor.InterceptorCallback;
import app.core.router.RouteRequest;
import app.core.router.interceptor.RouteInterceptor;

import com.privovio.basebusiness.permission2.PermissionDialogHelper;

import h.k.a.b;
import h.k.a.h.a;
import h.k.a.h.d;
import h.k.a.k.c;
import h.k.a.k.f_2;

import java.util.List;

/**
 * Route interceptor that continues only after camera, microphone and storage permissions are
 * granted.
 */
public class CallPermissionRequester implements RouteInterceptor {
    @Override
    public void intercept(final RouteRequest request, final InterceptorCallback callback) {
        // The route context must be a FragmentActivity or this cast throws.
        f_2 requester = b.b((FragmentActivity) request.getContext()).b("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
        requester.g(new a() {
            @Override
            public void a(c rejectionSet, List<String> failedPermissions) {
                final PermissionDialogHelper helper = new PermissionDialogHelper(request.getContext());
                // On rejection the route is not continued; a dialog lists the failed permissions.
                helper.showPermissionFailedDialog(failedPermissions);
            }
        });
        requester.j(new d() {
            @Override
            public void a(boolean success, List<String> list, List<String> list2) {
                // When not granted, callback is never called, so the route stays pending.
                if (success) {
                    callback.onContinue();
                }
            }
        });
    }
}
