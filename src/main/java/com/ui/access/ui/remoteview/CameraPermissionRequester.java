/*
 * Route interceptor that asks for camera and microphone permission before letting a route proceed.
 * PermissionX runs the request on the FragmentActivity behind the route's context. If the user has
 * permanently refused, it offers a dialog that leads to the system settings. The route continues
 * only when every requested permission is granted.
 */
package com.ui.access.ui.remoteview;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import app.core.log.AnalyticsTracker;
import app.core.router.interceptor.InterceptorCallback;
import app.core.router.RouteRequest;
import app.core.router.interceptor.RouteInterceptor;

import com.privovio.basebusiness.StringResources;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.List;

public class CameraPermissionRequester implements RouteInterceptor {
    public CameraPermissionRequester() {
        AnalyticsTracker.getInstance().getLogger("ui", CameraPermissionRequester.class.getSimpleName());
    }

    @Override
    public void intercept(final RouteRequest host, final InterceptorCallback callback) {
        // Casts the route's context, so the route must start from a FragmentActivity or this
        // throws ClassCastException.
        PermissionBuilder rp = PermissionX.init((FragmentActivity) host.getContext()).permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        rp.onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope dialog, List<String> permissions) {
                // Reached for permissions the system will no longer prompt for. The dialog's
                // positive button leads to the app's settings screen.
                dialog.showForwardToSettingsDialog(permissions, host.getContext().getString(StringResources.rationale_message_permission_always_failed_no_format), "OK", "Cancel");
            }
        });
        rp.request(new RequestCallback() {
            @Override
            public void onResult(boolean success, List<String> grantPermissions, List<String> deniedPermissions) {
                // On a partial or full denial neither onContinue nor any other callback method is
                // called here.
                if (success) {
                    callback.onContinue();
                }
            }
        });
    }
}
