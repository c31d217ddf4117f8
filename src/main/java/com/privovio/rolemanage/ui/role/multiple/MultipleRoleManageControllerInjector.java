/*
 * Dagger member-injection helpers that write the context and the permission checker straight into
 * the controller's fields; they must run before the controller uses those fields.
 */
package com.privovio.rolemanage.ui.role.multiple;

import android.content.Context;

import com.privovio.basebusiness.permission3.PermissionChecker;

public final class MultipleRoleManageControllerInjector {
    public static void injectContext(MultipleRoleManageController multipleRoleManageController, Context context) {
        multipleRoleManageController.mContext = context;
    }

    public static void injectPrivilegeValidator(MultipleRoleManageController multipleRoleManageController, PermissionChecker permissionChecker) {
        multipleRoleManageController.privilegeValidator = permissionChecker;
    }
}
