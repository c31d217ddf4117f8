/*
 * Static setters for PermissionRepository's locationPreference and api fields, called by
 * PolicyPresenterFactory right after it constructs a repository.
 */
package com.privovio.policy.permission;

import com.privovio.basebusiness.preferences.LocationPreferences;

public final class PolicyPresenterInjector {
    public static void injectRepository(PermissionRepository instance, LocationPreferences repository) {
        instance.locationPreference = repository;
    }

    public static void injectHelper(PermissionRepository instance, PermissionApi helper) {
        instance.api = helper;
    }
}
