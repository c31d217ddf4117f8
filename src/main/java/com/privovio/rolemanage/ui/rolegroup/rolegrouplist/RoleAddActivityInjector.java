/*
 * Static setters that write values straight into a RoleAddActivity's fields. Each one assigns a
 * single field with no checks, so a null argument is stored as given.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.data.models.user.Role;

import java.util.List;

public final class RoleAddActivityInjector {
    public static void setRoles(RoleAddActivity instance, List<Role> roles) {
        instance.mRoles = roles;
    }

    public static void setController(RoleAddActivity instance, RoleGroupController controller) {
        instance.mController = controller;
    }

    /**
     * The PermissionChecker is stored in mPrivilegeValidator, despite the parameter name.
     */
    public static void setPresenter(RoleAddActivity instance, PermissionChecker presenter) {
        instance.mPrivilegeValidator = presenter;
    }

    public static void setStaffId(RoleAddActivity instance, String staffId) {
        instance.mUserId = staffId;
    }
}
