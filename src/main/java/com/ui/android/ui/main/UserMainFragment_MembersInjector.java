/*
 * Static setters that place three injected objects in package-private fields of a
 * UserMainFragment.
 */
package com.ui.android.ui.main;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;

import app.door.presenter.DoorPresenterView;

/**
 * Field setters for the injected members of UserMainFragment.
 */
public final class UserMainFragment_MembersInjector {
    public static void injectDoorPresenterView(UserMainFragment instance, DoorPresenterView chooser) {
        instance.buildingChooser = chooser;
    }

    public static void injectSessionManager(UserMainFragment instance, SessionManager sessionManager) {
        // The SessionManager lands in a field named baseHelper, and the DoorPresenterView above in
        // buildingChooser.
        instance.baseHelper = sessionManager;
    }

    public static void injectPermissionChecker(UserMainFragment instance, PermissionChecker checker) {
        instance.privilegeValidator = checker;
    }
}
