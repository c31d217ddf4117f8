/*
 * Static setters that assign the activity's view model factory and permission checker fields
 * directly, one setter per field, with no checks on the values passed.
 */
package com.privovio.policy.ui.main;

import com.privovio.basebusiness.permission3.PermissionChecker;

/**
 * Static setters for the fields of a PolicyMainActivity.
 */
public final class PolicyMainActivityInjector {
    public static void injectPresenterFactory(PolicyMainActivity instance, PolicyMainViewModel.ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectPermissionChecker(PolicyMainActivity instance, PermissionChecker permissionChecker) {
        instance.privilegeValidator = permissionChecker;
    }
}
