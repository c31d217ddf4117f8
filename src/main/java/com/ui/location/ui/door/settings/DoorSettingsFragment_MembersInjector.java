/*
 * Static helpers that each write one field of the fragment (userChooser, door or controller). The
 * fields are assigned directly after construction, so they must remain non-private and non-final,
 * and the three calls do not depend on one another's order.
 */
package com.ui.location.ui.door.settings;

import com.privovio.data.models.da.Door;

import app.user.chooser.UserChooserDialogProvider;

public final class DoorSettingsFragment_MembersInjector {
  public static void injectPresenter(DoorSettingsFragment instance,
      UserChooserDialogProvider userChooser) {
    instance.userChooser = userChooser;
  }

  public static void injectDoor(DoorSettingsFragment instance, Door door) {
    instance.door = door;
  }

  public static void injectController(DoorSettingsFragment instance,
      DoorSettingsController controller) {
    instance.controller = controller;
  }
}
