/*
 * Assigns the context and permission checker directly to AdminController fields. Same-package
 * access lets it do this without setters.
 */
package com.ui.android.ui.dashboard.hostdevice.admin;

import android.content.Context;
import com.privovio.basebusiness.permission3.PermissionChecker;

public final class AdminControllerInjector {
    public static void injectContext(AdminController target, Context context) {
        target.context = context;
    }

    public static void injectPrivilegeValidator(AdminController target, PermissionChecker privilegeValidator) {
        target.privilegeValidator = privilegeValidator;
    }
}
