/*
 * Dagger factory that returns a new AdminController on every get call, so no instance is shared
 * between requests.
 */
package com.ui.android.ui.dashboard.hostdevice.admin;

import dagger.internal.Factory;

public final class AdminControllerFactory implements Factory<AdminController> {
    public static AdminController newAdminController() {
        return new AdminController();
    }

    public AdminController get() {
        return newAdminController();
    }
}
