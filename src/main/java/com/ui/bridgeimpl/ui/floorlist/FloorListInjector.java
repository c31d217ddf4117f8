/*
 * Assigns a permission checker and a floor-list controller straight into a FloorListActivity's
 * fields, so the activity gets both dependencies from outside instead of creating them.
 */
package com.ui.bridgeimpl.ui.floorlist;

import com.privovio.basebusiness.permission3.PermissionChecker;

public final class FloorListInjector {
    public static void injectHelper(FloorListActivity floorListActivity, PermissionChecker permissionChecker) {
        floorListActivity.privilegeValidator = permissionChecker;
    }

    public static void injectController(FloorListActivity floorListActivity, FloorListActivity.FloorListController floorListController) {
        floorListActivity.controller = floorListController;
    }
}
