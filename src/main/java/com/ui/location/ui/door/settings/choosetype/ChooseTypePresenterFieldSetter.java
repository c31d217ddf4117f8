/*
 * Static helpers that inject the activity and the door type into a ChooseTypePresenter by writing
 * its fields directly.
 */
package com.ui.location.ui.door.settings.choosetype;

public final class ChooseTypePresenterFieldSetter {
  public static void setActivity(ChooseTypePresenter instance, ChooseTypeActivity activity) {
    instance.mActivity = activity;
  }

  /**
   * Stores the string into mDoorType.
   */
  public static void setTitle(ChooseTypePresenter instance, String doorType) {
    instance.mDoorType = doorType;
  }
}
