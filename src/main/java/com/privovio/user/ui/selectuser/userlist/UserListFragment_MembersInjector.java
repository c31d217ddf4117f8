/*
 * Writes a UserListFragment's injected fields: a session manager, an error toaster, a controller
 * and a UserListMarker view-model factory, one field per method. Each call copies its argument as
 * given, including null.
 */
package com.privovio.user.ui.selectuser.userlist;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;

public final class UserListFragment_MembersInjector {

  public static void injectAccountManager(UserListFragment instance,
                                          SessionManager accountManager) {
    instance.accountManager = accountManager;
  }


  public static void injectAppToast(UserListFragment instance,
                                    ErrorToaster appToast) {
    instance.appToast = appToast;
  }

  public static void injectController(UserListFragment instance,
                                      UlSelectUserController controller) {
    // The controller is stored in the field named mControllerUl.
    instance.mControllerUl = controller;
  }

  public static void injectViewModelFactory(UserListFragment instance,
                                            UserListMarker viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
