/*
 * Static setters writing values straight into UAHDoorSelectionActivity's package-visible door,
 * location and door dialog service fields; they make no checks, so a null is stored as given.
 */
package com.ui.access.ui.device.uah.door;

import com.privovio.data.models.da.Door;
import com.privovio.data.models.notification.DeviceLocation;

import app.door.presenter.DoorFeedbackApi;

public final class ActivityFieldInjector {
  public static void injectDoor(UAHDoorSelectionActivity activity, Door v) {
    activity.selectedDoor = v;
  }

  public static void injectLocation(UAHDoorSelectionActivity activity, DeviceLocation v) {
    activity.deviceLocation = v;
  }

  public static void injectDoorDialogProvider(UAHDoorSelectionActivity activity, DoorFeedbackApi v) {
    activity.addDoorDialogProvider = v;
  }
}
