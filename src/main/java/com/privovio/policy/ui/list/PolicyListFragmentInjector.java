/*
 * Static setters that write the fragment's internal fields directly. Kotlin internal members
 * compile to public ones in bytecode, which is how this Java class can reach them.
 */
package com.privovio.policy.ui.list;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.preferences.LocationPreferences;

/**
 * Static setters for the fields of a PolicyListFragment (its presenter is bound with
 * app.mvp.FragmentPresenterBinder).
 */
public final class PolicyListFragmentInjector {
    public static void injectController(PolicyListFragment instance, PolicyListController controller) {
        instance.controller = controller;
    }

    public static void injectLocationPreferences(PolicyListFragment instance, LocationPreferences locationPreferences) {
        instance.locationPreference = locationPreferences;
    }

    /**
     * This checker gates onCreateClick. The controller holds its own checker field for the swipe
     * rule.
     */
    public static void injectPermissionChecker(PolicyListFragment instance, PermissionChecker permissionChecker) {
        instance.privilegeValidator = permissionChecker;
    }
}
