/*
 * Dagger factory that builds a new AdminAddPermissionController with no arguments on every get
 * call; its fields are set separately through AdminAddPermissionControllerInjector.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.add;

import dagger.internal.Factory;

public final class AdminAddPermissionControllerFactory implements Factory<AdminAddPermissionController> {

    public static AdminAddPermissionController newInstance() {
        return new AdminAddPermissionController();
    }

    @Override
    public AdminAddPermissionController get() {
        return newInstance();
    }
}
