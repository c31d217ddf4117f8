/*
 * Static setters write the context and permission checker into a SiteDetailController after
 * construction. They assign the fields directly and do not check for null.
 */
package com.ui.location.ui.site.detail;

import android.content.Context;

import com.privovio.basebusiness.permission3.PermissionChecker;

public final class SiteDetailControllerInjector {
  public static void injectContext(SiteDetailController instance, Context context) {
    instance.context = context;
  }

  public static void injectPrivilegeValidator(SiteDetailController instance,
      PermissionChecker privilegeValidator) {
    instance.privilegeValidator = privilegeValidator;
  }
}
