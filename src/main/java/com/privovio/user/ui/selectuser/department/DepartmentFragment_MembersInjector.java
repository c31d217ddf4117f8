/*
 * Writes injected dependencies straight into a DepartmentSelectUserFragment's fields: a session
 * manager, an error toaster, a list controller, a privilege validator and a DepartmentMarker. Each
 * method sets one field, so each must run before the fragment reads that field. Each call copies
 * its argument as given, including null.
 */
package com.privovio.user.ui.selectuser.department;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.user.factory.business.PrivilegeValidator;

public final class DepartmentFragment_MembersInjector {

  public static void injectAccountManager(DepartmentSelectUserFragment instance,
                                          SessionManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectAppToast(DepartmentSelectUserFragment instance,
                                    ErrorToaster appToast) {
    instance.appToast = appToast;
  }

  public static void injectController(DepartmentSelectUserFragment instance,
                                      SelectUserController controller) {
    instance.controller = controller;
  }

  public static void injectUserPrivilegeValidator(DepartmentSelectUserFragment instance,
                                                  PrivilegeValidator userPrivilegeValidator) {
    instance.userPrivilegeValidator = userPrivilegeValidator;
  }

  public static void injectViewModel(DepartmentSelectUserFragment instance,
                                     DepartmentMarker viewModel) {
    // The viewModelFactory field takes a DepartmentMarker.
    instance.viewModelFactory = viewModel;
  }
}
