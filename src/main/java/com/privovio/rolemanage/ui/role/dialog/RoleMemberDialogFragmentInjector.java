/*
 * Writes the fragment's package-private fields from, search, controller and role from outside the
 * class, so injection code in this package can fill them without the fragment exposing setters;
 * each call simply overwrites the field.
 */
package com.privovio.rolemanage.ui.role.dialog;

import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.ui.role.RoleController;

public final class RoleMemberDialogFragmentInjector {
    public static void setFrom(RoleMemberDialogFragment instance, String from) {
        instance.from = from;
    }

    public static void setSearch(RoleMemberDialogFragment instance, boolean search) {
        instance.search = search;
    }

    public static void setController(RoleMemberDialogFragment instance, RoleController controller) {
        instance.controller = controller;
    }

    public static void setRole(RoleMemberDialogFragment instance, Role role) {
        instance.role = role;
    }
}
