/*
 * Static setters that assign the PermissionChecker and the Context straight into
 * FirstPersonInController fields, one field each, with no checks or other effect.
 */
package com.privovio.policy.ui.permission.firstpersonin;

import android.content.Context;

import com.privovio.basebusiness.permission3.PermissionChecker;

public final class FirstPersonInControllerInjector {
  public static void injectValidator(FirstPersonInController instance, PermissionChecker validator) {
    instance.validator = validator;
  }

  public static void injectContext(FirstPersonInController instance, Context context) {
    instance.context = context;
  }
}
