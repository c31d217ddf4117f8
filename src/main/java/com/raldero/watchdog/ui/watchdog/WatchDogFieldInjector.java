/*
 * Static setters that each write one injected value into a package-visible field of
 * WatchDogActivity. injectLaunchFlag sets launchedFromIntent, and injectView fills the field named
 * view, which holds an ErrorToaster.
 */
package com.raldero.watchdog.ui.watchdog;

import com.raldero.watchdog.guard.WatchDogManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;

public final class WatchDogFieldInjector {

    public static void injectLaunchFlag(WatchDogActivity instance, boolean launchFlag) {
        // This flag later chooses EXTRA_MODE 3 or 0 for the verify route.
        instance.launchedFromIntent = launchFlag;
    }

    public static void injectAccountManager(WatchDogActivity instance, SessionManager accountManager) {
        instance.accountManager = accountManager;
    }

    public static void injectView(WatchDogActivity instance, ErrorToaster view) {
        instance.view = view;
    }

    public static void injectLogoutManager(WatchDogActivity instance, WatchDogManager logoutManager) {
        instance.logoutManager = logoutManager;
    }
}
