/*
 * Static setters that write a SessionManager into the accountManager field of a VpnUsersController
 * and a PermissionChecker into its privilegeValidator field; VpnUsersControllerFactory.get() calls
 * both after construction.
 */
package com.privovio.network.ui.vpn.main;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;

public final class VpnUsersControllerMembersInjector {
  public static void injectAccountManager(VpnUsersController instance,
      SessionManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectPrivilegeValidator(VpnUsersController instance,
      PermissionChecker privilegeValidator) {
    instance.privilegeValidator = privilegeValidator;
  }
}
