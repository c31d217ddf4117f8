/*
 * Route interceptor that lets navigation continue only once the camera, audio-recording and
 * external-storage permissions are granted through PermissionX. When permissions can only be
 * granted from system settings, a dialog listing the failed ones is shown instead.
 */
package com.ui.access.ui.remotecall;

import androidx.fragment.app.FragmentActivity;

import app.core.router.interceptor.InterceptorCallback;
import app.core.router.RouteRequest;
import app.core.router.interceptor.RouteInterceptor;

import com.privovio.basebusiness.permission2.PermissionDialogHelper;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.List;

public class CallPermissionRequester implements RouteInterceptor {
    @Override
    public void intercept(final RouteRequest request, final InterceptorCallback callback) {
        // The route's context is cast to FragmentActivity, so the route must start from a
        // FragmentActivity or a ClassCastException is thrown.
        PermissionBuilder requester = PermissionX.init((FragmentActivity) request.getContext()).permissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
        requester.onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope rejectionSet, List<String> failedPermissions) {
                final PermissionDialogHelper helper = new PermissionDialogHelper(request.getContext());
                helper.showPermissionFailedDialog(failedPermissions);
            }
        });
        requester.request(new RequestCallback() {
            @Override
            public void onResult(boolean success, List<String> list, List<String> list2) {
                // When any permission is refused, callback is left uncalled, so the route does not
                // proceed.
                if (success) {
                    callback.onContinue();
                }
            }
        });
    }
}
