/*
 * Sets the validator that canDelete consults, which must happen before the first model build.
 */
package com.privovio.garmebex.ui.list;

import com.privovio.basebusiness.permission3.PermissionChecker;

public final class GarmeBexListControllerInjector {
  public static void setValidator(GarmeBexListController instance, PermissionChecker value) {
    instance.mValidator = value;
  }
}
