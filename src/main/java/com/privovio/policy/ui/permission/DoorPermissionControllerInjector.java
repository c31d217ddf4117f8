/*
 * Static setters for the controller's lateinit fields. A build reads the checker through canEdit
 * only when edit mode is on, and reads the context only when the policy has no schedule name.
 */
package com.privovio.policy.ui.permission;

import android.content.Context;

import com.privovio.basebusiness.permission3.PermissionChecker;

/**
 * Static setters for the fields of a DoorPermissionController.
 */
public final class DoorPermissionControllerInjector {
    public static void injectContext(DoorPermissionController instance, Context context) {
        instance.context = context;
    }

    public static void injectPermissionChecker(DoorPermissionController instance, PermissionChecker permissionChecker) {
        instance.privilegeValidator = permissionChecker;
    }
}
