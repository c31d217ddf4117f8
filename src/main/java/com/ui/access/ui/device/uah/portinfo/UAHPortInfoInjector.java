/*
 * Assigns a PermissionChecker to the validator field of an existing UAHPortInfoActivity instance.
 */
package com.ui.access.ui.device.uah.portinfo;

import com.privovio.basebusiness.permission3.PermissionChecker;

public final class UAHPortInfoInjector {
  public static void injectDelegate(UAHPortInfoActivity instance, PermissionChecker validator) {
    instance.validator = validator;
  }
}
