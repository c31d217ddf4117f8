/*
 * Route interceptor that lets navigation to face registration go on only after the camera
 * permission is requested through PermissionX on the route's context. A rationale dialog is shown
 * when PermissionX asks for one.
 */
package com.privovio.identification.ui.faceregister;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import com.privovio.basebusiness.StringResources;

public class FaceRegisterInterceptor implements app.core.router.interceptor.RouteInterceptor {

  public FaceRegisterInterceptor() {
    app.core.log.AnalyticsTracker.getInstance().getLogger("ui", "FaceRegisterInterceptor");
  }

  /**
   * Asks for the camera permission. The route continues only when every requested permission is
   * granted; otherwise request.onContinue() is never called.
   */
  @Override public void intercept(final app.core.router.RouteRequest routeContext, final app.core.router.interceptor.InterceptorCallback request) {
    // The route's context must be a FragmentActivity; any other Context fails this cast.
    com.permissionx.guolindev.request.PermissionBuilder permission = com.permissionx.guolindev.PermissionX.init((FragmentActivity) routeContext.getContext())
        .permissions(Manifest.permission.CAMERA);
    permission.onExplainRequestReason(new com.permissionx.guolindev.callback.ExplainReasonCallback() {
      @Override public void onExplainReason(com.permissionx.guolindev.request.ExplainScope rationale, List<String> permissions) {
        // When PermissionX asks for a rationale, this shows a dialog with the rationale text and
        // OK and Cancel buttons for the listed permissions.
        rationale.showRequestReasonDialog(permissions, routeContext.getContext().getString(StringResources.rationale_message_permission_always_failed_no_format), "OK", "Cancel");
      }
    });
    permission.request(new com.permissionx.guolindev.callback.RequestCallback() {
      @Override public void onResult(boolean allGranted, List<String> granted, List<String> deniedForever) {
        if (allGranted) {
          request.onContinue();
        }
      }
    });
  }
}
