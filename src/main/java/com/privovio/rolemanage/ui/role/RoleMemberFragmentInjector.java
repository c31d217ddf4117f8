/*
 * Writes the from key, the RoleController and the Role into a RoleMemberFragment's fields, one
 * static method each. Values are stored exactly as given, including null.
 */
package com.privovio.rolemanage.ui.role;

import com.privovio.data.models.user.Role;

public final class RoleMemberFragmentInjector {
    public static void injectFrom(RoleMemberFragment instance, String from) {
        instance.from = from;
    }

    public static void injectController(RoleMemberFragment instance, RoleController controller) {
        instance.controller = controller;
    }

    public static void injectRole(RoleMemberFragment instance, Role role) {
        instance.role = role;
    }
}
