package com.privovio.identification.ui.faceregister;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import com.privovio.basebusiness.StringResources;

public class FaceRegisterInterceptor implements h.q.e.h.h_2 {

  public FaceRegisterInterceptor() {
    h.q.d.g_2.a().b("ui", "FaceRegisterInterceptor");
  }

  /**
   * Asks for the camera permission. The route continues only when every requested permission is
   * granted; otherwise request.a() is never called.
   */
  @Override public void a(final h.q.e.h.i_2 routeContext, final h.q.e.h.f_2 request) {
    h.k.a.k.f_2 permission = h.k.a.b.b((FragmentActivity) routeContext.b())
        .b(Manifest.permission.CAMERA);
    permission.g(new h.k.a.h.a() {
      // The rationale shows the always-failed message with OK and Cancel choices.
      @Override public void a(h.k.a.k.c rationale, List<String> permissions) {
        rationale.a(permissions, routeContext.b().getString(StringResources.rationale_message_permission_always_failed_no_format), "OK", "Cancel");
      }
    });
    permission.j(new h.k.a.h.d() {
      @Override public void a(boolean allGranted, List<String> granted, List<String> deniedForever) {
        if (allGranted) {
          request.a();
        }
      }
    });
  }
}
