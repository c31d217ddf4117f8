/*
 * Field setters that give an AdminAddPermissionController its Context and PermissionChecker;
 * because the factory builds the controller with no arguments, these setters are how the two
 * fields get their values.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.add;

import android.content.Context;

import com.privovio.basebusiness.permission3.PermissionChecker;

public final class AdminAddPermissionControllerInjector {

    public static void injectContext(AdminAddPermissionController adminAddPermissionController, Context context) {
        adminAddPermissionController.context = context;
    }

    /**
     * The checker goes into the field named privilegeValidator.
     */
    public static void injectPrivilegeValidator(AdminAddPermissionController adminAddPermissionController, PermissionChecker permissionChecker) {
        adminAddPermissionController.privilegeValidator = permissionChecker;
    }
}
