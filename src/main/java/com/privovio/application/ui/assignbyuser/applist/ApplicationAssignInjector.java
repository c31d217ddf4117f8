/*
 * Stores the given ErrorToaster directly into a field of an AssignAppListFragment, without going
 * through any setter.
 */
package com.privovio.application.ui.assignbyuser.applist;

import com.privovio.basebusiness.helpers.ErrorToaster;

public final class ApplicationAssignInjector {
  public static void injectAppToast(AssignAppListFragment instance, ErrorToaster appToast) {
    instance.viewModelFactory = appToast;
  }
}
