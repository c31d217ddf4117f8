/*
 * Stores a PermissionChecker in a VpnSettingController's privilegeValidator field, replacing any
 * earlier value with no null check.
 */
package com.privovio.network.ui.vpn.setting;

import com.privovio.basebusiness.permission3.PermissionChecker;

public final class VpnSettingPrivilegeInjector {
    public static void setPrivilegeValidator(VpnSettingController instance, PermissionChecker privilegeValidator) {
        instance.privilegeValidator = privilegeValidator;
    }
}
