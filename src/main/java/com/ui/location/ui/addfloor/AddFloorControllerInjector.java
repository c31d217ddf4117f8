/*
 * Writes a Context and a PermissionChecker straight into fields of an AddFloorController that
 * already exists, one static method per field, after the no-argument constructor has built it.
 */
package com.ui.location.ui.addfloor;

import android.content.Context;

import com.privovio.basebusiness.permission3.PermissionChecker;

public final class AddFloorControllerInjector {
  public static void injectContext(AddFloorController instance, Context context) {
    instance.context = context;
  }

  public static void injectPrivilegeValidator(AddFloorController instance,
      PermissionChecker privilegeValidator) {
    instance.privilegeValidator = privilegeValidator;
  }
}
