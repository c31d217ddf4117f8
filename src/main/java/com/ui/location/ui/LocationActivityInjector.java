/*
 * Static setters that write a PermissionChecker and a LocationViewModel.Factory straight into
 * LocationFragment fields, with no null check.
 */
package com.ui.location.ui;

import com.privovio.basebusiness.permission3.PermissionChecker;

public final class LocationActivityInjector {
  public static void setRepository(LocationFragment instance, PermissionChecker repository) {
    instance.privilegeValidator = repository;
  }

  public static void setListener(LocationFragment instance, LocationViewModel.Factory listener) {
    instance.viewModelFactory = listener;
  }
}
