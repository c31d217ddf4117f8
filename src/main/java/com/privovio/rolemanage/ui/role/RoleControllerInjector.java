/*
 * Sets the session manager and permission checker fields of a RoleController by direct field
 * writes. The two calls are independent and may run in either order.
 */
package com.privovio.rolemanage.ui.role;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;

public final class RoleControllerInjector {
    public static void injectAccountManager(RoleController instance, SessionManager mAccountManager) {
        instance.mAccountManager = mAccountManager;
    }

    public static void injectValidator(RoleController instance, PermissionChecker mValidator) {
        instance.mValidator = mValidator;
    }
}
