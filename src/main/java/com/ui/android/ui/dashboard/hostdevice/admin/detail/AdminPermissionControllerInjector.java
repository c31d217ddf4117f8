/*
 * A single setter that gives an AdminPermissionController its Context after the factory has built
 * the controller without one.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.detail;

import android.content.Context;

public final class AdminPermissionControllerInjector {

    public static void injectContext(AdminPermissionController adminPermissionController, Context context) {
        adminPermissionController.context = context;
    }
}
