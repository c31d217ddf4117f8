/*
 * Supplies RoleController instances to Dagger; get() delegates to createController, so each call
 * yields a fresh controller with no shared state.
 */
package com.privovio.rolemanage.ui.role;

import dagger.internal.Factory;

public final class RoleControllerFactory implements Factory<RoleController> {

    @Override
    public RoleController get() {
        return createController();
    }

    public static RoleController createController() {
        return new RoleController();
    }
}
