/*
 * Static helpers that write a permission checker and a view-model factory straight into a
 * DevicesActivity's fields. Each call overwrites the value already there.
 */
package com.ui.access.ui.devices;

import com.privovio.basebusiness.permission3.PermissionChecker;

public final class DevicesActivityInjector {

    public static void injectNavigator(DevicesActivity activity, PermissionChecker privilegeValidator) {
        activity.privilegeValidator = privilegeValidator;
    }

    public static void injectPresenterFactory(DevicesActivity activity, DevicesViewModel.ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
