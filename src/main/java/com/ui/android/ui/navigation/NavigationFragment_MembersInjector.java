/*
 * Static setters that store five injected objects in package-private fields of a
 * NavigationFragment, including the factory it uses for its view model and its list controller.
 */
package com.ui.android.ui.navigation;

import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.PrivilegeChecker;

/**
 * Field setters for the injected members of NavigationFragment.
 */
public final class NavigationFragment_MembersInjector {
    public static void injectPresenter(NavigationFragment instance, NavigationViewModel.AssistedFactory factory) {
        instance.viewModelFactory = factory;
    }

    public static void injectPermissionChecker(NavigationFragment instance, PermissionChecker checker) {
        instance.privilegeValidator = checker;
    }

    public static void injectPrivilegeChecker(NavigationFragment instance, PrivilegeChecker checker) {
        // The PrivilegeChecker is kept as categoryValidator and the ApiEndpoints below as
        // mApiHelper; the PermissionChecker above becomes privilegeValidator.
        instance.categoryValidator = checker;
    }

    public static void injectApiEndpoints(NavigationFragment instance, ApiEndpoints apiEndpoints) {
        instance.mApiHelper = apiEndpoints;
    }

    public static void injectController(NavigationFragment instance, NavigationFragment.NavigationController controller) {
        instance.controller = controller;
    }
}
