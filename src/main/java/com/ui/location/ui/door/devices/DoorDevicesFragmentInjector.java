/*
 * Writes a Door directly into the fragment's package-private door field, skipping the argument
 * bundle.
 */
package com.ui.location.ui.door.devices;

import com.privovio.data.models.da.Door;

public final class DoorDevicesFragmentInjector {
  public static void setDoor(DoorDevicesFragment instance, Door door) {
    instance.door = door;
  }
}
