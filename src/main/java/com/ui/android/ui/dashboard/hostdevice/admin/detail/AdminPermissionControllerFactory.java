/*
 * Dagger factory that builds a new AdminPermissionController with no arguments on every get call;
 * its Context is set separately by AdminPermissionControllerInjector.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.detail;

import dagger.internal.Factory;

public final class AdminPermissionControllerFactory implements Factory<AdminPermissionController> {

    public static AdminPermissionController newInstance() {
        return new AdminPermissionController();
    }

    @Override
    public AdminPermissionController get() {
        return newInstance();
    }
}
