/*
 * Static helpers that assign the controller's mContext and mValidator fields after construction,
 * so those fields must stay non-private and non-final within this package.
 */
package com.ui.location.ui.door.settings;

import android.content.Context;

import com.privovio.basebusiness.permission3.PermissionChecker;

public final class DoorSettingsController_MembersInjector {
  public static void injectMContext(DoorSettingsController instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMValidator(DoorSettingsController instance, PermissionChecker mValidator) {
    instance.mValidator = mValidator;
  }
}
