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
    h.k.a.k.f_2 permission = h.k.a.b.b((FragmentActivity) routeContext.getContext())
        .b(Manifest.permission.CAMERA);
    permission.g(new h.k.a.h.a() {
      // The rationale shows the always-failed message with OK and Cancel choices.
      @Override public void a(h.k.a.k.c rationale, List<String> permissions) {
        rationale.a(permissions, routeContext.getContext().getString(StringResources.rationale_message_permission_always_failed_no_format), "OK", "Cancel");
      }
    });
    permission.j(new h.k.a.h.d() {
      @Override public void a(boolean allGranted, List<String> granted, List<String> deniedForever) {
        if (allGranted) {
          request.onContinue();
        }
      }
    });
  }
}
