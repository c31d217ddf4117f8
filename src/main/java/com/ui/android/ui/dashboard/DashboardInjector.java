/*
 * Field-injection helpers for DashboardFragment. Each static method assigns one dependency
 * directly to a fragment field, so those fields cannot be private. No value is checked, so a null
 * is stored as given.
 */
package com.ui.android.ui.dashboard;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;

public final class DashboardInjector {
    public static void injectSession(DashboardFragment instance, SessionManager value) {
        instance.accountManager = value;
    }

    /**
     * The DoorPresenterView is stored in the field named buildingChooser.
     */
    public static void injectDataStore(DashboardFragment instance, app.door.presenter.DoorPresenterView value) {
        instance.buildingChooser = value;
    }

    public static void injectRepository(DashboardFragment instance, LocationPreferences value) {
        instance.locationPreference = value;
    }

    public static void injectPresenter(DashboardFragment instance, PermissionChecker value) {
        instance.validator = value;
    }
}
