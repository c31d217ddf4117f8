/*
 * Static setters that give EditFloorController its context and permission checker. Each one
 * assigns the value as passed, with no check.
 */
package com.ui.location.ui.site.floor;

import android.content.Context;

import com.privovio.basebusiness.permission3.PermissionChecker;

/**
 * Sets the fields of an EditFloorController that the location component fills.
 */
public final class EditFloorController_MembersInjector {

    /**
     * The context is stored as given, so the controller keeps a reference to it.
     */
    public static void injectContext(EditFloorController instance, Context context) {
        instance.context = context;
    }

    public static void injectPrivilegeValidator(EditFloorController instance, PermissionChecker privilegeValidator) {
        instance.privilegeValidator = privilegeValidator;
    }

    private EditFloorController_MembersInjector() {
    }
}
