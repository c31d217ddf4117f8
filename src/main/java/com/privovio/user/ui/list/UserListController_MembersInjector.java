/*
 * Sets a UserListController's accountManager field to the given SessionManager, with no null
 * check.
 */
package com.privovio.user.ui.list;

import com.privovio.basebusiness.permission3.SessionManager;

public final class UserListController_MembersInjector {
  public static void injectAccountManager(UserListController instance,
      SessionManager accountManager) {
    instance.accountManager = accountManager;
  }
}
