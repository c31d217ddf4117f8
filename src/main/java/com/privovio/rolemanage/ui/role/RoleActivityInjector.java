/*
 * Writes each dependency straight into a field of a RoleActivity, one static method per field. The
 * fields must be visible from this package, and nothing here checks for null.
 */
package com.privovio.rolemanage.ui.role;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.data.models.user.Role;

public final class RoleActivityInjector {
    public static void injectAccountManager(RoleActivity instance, SessionManager accountManager) {
        instance.accountManager = accountManager;
    }

    public static void injectValidator(RoleActivity instance, PermissionChecker validator) {
        instance.validator = validator;
    }

    public static void injectRole(RoleActivity instance, Role role) {
        instance.role = role;
    }
}
