/*
 * Static setters that fill a VpnSettingActivity's appToast, controller and privilegeValidator
 * fields from supplied objects; each write replaces any earlier value without a null check, and
 * the three can run in any order.
 */
package com.privovio.network.ui.vpn.setting;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;

public final class VpnSettingActivityInjector {
    public static void setPresenter(VpnSettingActivity instance, ErrorToaster presenter) {
        instance.appToast = presenter;
    }

    public static void setController(VpnSettingActivity instance, VpnSettingController controller) {
        instance.controller = controller;
    }

    public static void setValidator(VpnSettingActivity instance, PermissionChecker validator) {
        instance.privilegeValidator = validator;
    }
}
