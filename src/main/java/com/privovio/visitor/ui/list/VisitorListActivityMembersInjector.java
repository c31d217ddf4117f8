/*
 * Assigns a PermissionChecker straight into the activity's mValidator field, with no null check or
 * guard against reassignment.
 */
package com.privovio.visitor.ui.list;

import com.privovio.basebusiness.permission3.PermissionChecker;

public final class VisitorListActivityMembersInjector {

    public static void injectValidator(VisitorListActivity activity, PermissionChecker permissionChecker) {
        activity.mValidator = permissionChecker;
    }
}
