/*
 * Static setters for VpnMainActivity, each writing one dependency into a field: the ErrorToaster
 * into appToast, the VpnUsersController into controller, and the PermissionChecker into
 * privilegeValidator.
 */
package com.privovio.network.ui.vpn.main;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;

public final class VpnMainMembersInjector {
  public static void injectSettings(VpnMainActivity instance,
      ErrorToaster settings) {
    instance.appToast = settings;
  }

  public static void injectUsersController(VpnMainActivity instance,
      VpnUsersController usersController) {
    instance.controller = usersController;
  }

  public static void injectPrivilegeValidator(VpnMainActivity instance,
      PermissionChecker privilegeValidator) {
    instance.privilegeValidator = privilegeValidator;
  }
}
