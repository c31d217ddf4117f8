/*
 * Puts the given controller into the activity's controller field.
 */
package com.privovio.rolemanage.ui.role.multiple;

public final class MultipleRoleManageInjector {
    public static void injectController(MultipleRolemanageActivity instance, MultipleRoleManageController controller) {
        instance.controller = controller;
    }
}
