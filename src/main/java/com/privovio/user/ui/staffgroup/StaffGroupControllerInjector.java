/*
 * Fills StaffGroupController's account manager and privilege validator fields after construction.
 * Each method sets exactly one field, so a field stays unset until its method is called.
 */
package com.privovio.user.ui.staffgroup;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.user.factory.business.PrivilegeValidator;

public final class StaffGroupControllerInjector {
  public static void injectAccountManager(StaffGroupController instance,
      SessionManager mAccountManager) {
    instance.mAccountManager = mAccountManager;
  }

  public static void injectPrivilegeValidator(StaffGroupController instance,
      PrivilegeValidator mPrivilegeValidator) {
    instance.mPrivilegeValidator = mPrivilegeValidator;
  }
}
