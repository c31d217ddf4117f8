package com.privovio.policy.ui.list;

import com.privovio.basebusiness.permission3.PermissionChecker;

/**
 * Static setters for the fields of a PolicyListController.
 */
public final class PolicyListControllerInjector {
    public static void injectPermissionChecker(PolicyListController instance, PermissionChecker permissionChecker) {
        instance.privilegeValidator = permissionChecker;
    }
}
