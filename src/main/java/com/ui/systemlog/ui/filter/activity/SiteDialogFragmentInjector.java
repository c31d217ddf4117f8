/*
 * Static setter that gives SiteDialogFragment its PermissionChecker by writing the
 * privilegeValidator field directly.
 */
package com.ui.systemlog.ui.filter.activity;

import com.privovio.basebusiness.permission3.PermissionChecker;

public final class SiteDialogFragmentInjector {
  public static void injectDialogHelper(SiteDialogFragment siteDialogFragment, PermissionChecker permissionChecker) {
    siteDialogFragment.privilegeValidator = permissionChecker;
  }
}
