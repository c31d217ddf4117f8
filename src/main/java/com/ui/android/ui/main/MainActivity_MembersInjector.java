/*
 * Static setters that store seven injected objects in package-private fields of a MainActivity,
 * each under a field name that differs from its type.
 */
package com.ui.android.ui.main;

import com.privovio.basebusiness.ActivityTracker;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.ui.android.di.base.ActivityCallbacks;

import app.door.presenter.DoorPresenterView;

/**
 * Field setters for the injected members of MainActivity.
 */
public final class MainActivity_MembersInjector {
    /**
     * MainViewModel's factory reads viewModelFactory from the activity to build its view model, so
     * this must run before the view model is first requested.
     */
    public static void injectPresenter(MainActivity instance, MainViewModel.MainViewModelFactory factory) {
        instance.viewModelFactory = factory;
    }

    public static void injectDoorPresenterView(MainActivity instance, DoorPresenterView navigator) {
        instance.navigator = navigator;
    }

    public static void injectSessionManager(MainActivity instance, SessionManager sessionManager) {
        instance.accountManager = sessionManager;
    }

    public static void injectActivityCallbacks(MainActivity instance, ActivityCallbacks callbacks) {
        // The ActivityCallbacks object is kept as checkUpdateManager, and the ActivityTracker
        // below as activityManager.
        instance.checkUpdateManager = callbacks;
    }

    public static void injectPermissionChecker(MainActivity instance, PermissionChecker checker) {
        instance.privilegeValidator = checker;
    }

    public static void injectAppPreferences(MainActivity instance, AppPreferences preferences) {
        instance.appPreference = preferences;
    }

    public static void injectActivityTracker(MainActivity instance, ActivityTracker tracker) {
        instance.activityManager = tracker;
    }
}
