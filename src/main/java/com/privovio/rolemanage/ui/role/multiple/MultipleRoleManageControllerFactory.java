/*
 * Dagger factory that builds a new MultipleRoleManageController on each get call; the static
 * createController does the construction, so it can also be called without a factory instance.
 */
package com.privovio.rolemanage.ui.role.multiple;

import dagger.internal.Factory;

public final class MultipleRoleManageControllerFactory implements Factory<MultipleRoleManageController> {
    @Override 
    public MultipleRoleManageController get() {
        return createController();
    }

    public static MultipleRoleManageController createController() {
        return new MultipleRoleManageController();
    }
}
