/*
 * Static setters that copy each injected value into one package-private RemoteViewActivity field,
 * which must stay package-visible for these to compile.
 */
package com.ui.access.ui.remoteview;

import app.args.ParcelablePair;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.device.DeviceInfo;

public final class RemoteViewActivity_MembersInjector {
  /**
   * deviceInfo supplies the ids used to start the view and to open the door.
   */
  public static void injectDeviceInfo(RemoteViewActivity instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectDoor(RemoteViewActivity instance, Door door) {
    instance.door = door;
  }

  /**
   * The pair's first value is button visibility and its second is whether the button is enabled.
   */
  public static void injectAccessState(RemoteViewActivity instance,
      ParcelablePair<Boolean, Boolean> accessState) {
    instance.accessState = accessState;
  }

  public static void injectSessionManager(RemoteViewActivity instance,
      PermissionChecker sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
