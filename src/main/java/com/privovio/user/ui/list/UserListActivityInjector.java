/*
 * Sets a UserListActivity's session manager, status text and controller by assigning its fields
 * directly, with no checks.
 */
package com.privovio.user.ui.list;

import com.privovio.basebusiness.permission3.SessionManager;

public final class UserListActivityInjector {
  public static void injectAccountManagerField(UserListActivity activity,
      SessionManager router) {
    activity.sessionManager = router;
  }

  public static void injectTitle(UserListActivity activity, String title) {
    // The value passed as title is stored in the userStatus field.
    activity.userStatus = title;
  }

  public static void injectController(UserListActivity activity,
      UserListController userListController) {
    activity.userListController = userListController;
  }
}
