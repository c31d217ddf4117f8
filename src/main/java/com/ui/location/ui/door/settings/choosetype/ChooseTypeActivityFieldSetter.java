/*
 * Static helpers that inject dependencies into a ChooseTypeActivity by assigning its fields
 * directly, with no null checks.
 */
package com.ui.location.ui.door.settings.choosetype;

public final class ChooseTypeActivityFieldSetter {
  public static void setController(ChooseTypeActivity instance,
      ChooseTypeController controller) {
    instance.mController = controller;
  }

  public static void setTypeName(ChooseTypeActivity instance, String doorType) {
    instance.mDoorType = doorType;
  }
}
