/*
 * Static setters that store injected objects in package-private fields of an
 * ActivitiesMainFragment; the field names do not match the injected types, so follow these setters
 * when looking for where each value lands.
 */
package com.ui.android.ui.main;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;

import app.door.presenter.DoorPresenterView;

/**
 * Field setters for the injected members of ActivitiesMainFragment.
 */
public final class ActivitiesMainFragment_MembersInjector {
    public static void injectDoorPresenterView(ActivitiesMainFragment instance, DoorPresenterView chooser) {
        // The DoorPresenterView is kept as buildingChooser, and the SessionManager below as
        // userManager.
        instance.buildingChooser = chooser;
    }

    public static void injectLocationPreferences(ActivitiesMainFragment instance, LocationPreferences preferences) {
        instance.locationPreference = preferences;
    }

    public static void injectSessionManager(ActivitiesMainFragment instance, SessionManager sessionManager) {
        instance.userManager = sessionManager;
    }

    public static void injectPermissionChecker(ActivitiesMainFragment instance, PermissionChecker checker) {
        instance.privilegeValidator = checker;
    }
}
