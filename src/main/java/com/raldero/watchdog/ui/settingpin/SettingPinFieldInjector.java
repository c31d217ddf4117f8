/*
 * Static setters that each write one injected value into a package-visible field of a
 * SettingPinActivity. The method names do not always match the fields they fill:
 * injectAccountManager sets activityHelper, injectView sets appToast, injectPinText sets savedPin
 * and injectSession sets watchDogPreference.
 */
package com.raldero.watchdog.ui.settingpin;

import com.raldero.watchdog.pref.WatchDogPreference;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;

public final class SettingPinFieldInjector {

    public static void injectAccountManager(SettingPinActivity instance, SessionManager accountManager) {
        instance.activityHelper = accountManager;
    }

    public static void injectView(SettingPinActivity instance, ErrorToaster view) {
        instance.appToast = view;
    }

    public static void injectPinMode(SettingPinActivity instance, int mode) {
        // Whatever int is passed becomes the mode, and no range is checked here.
        instance.mode = mode;
    }

    public static void injectPinText(SettingPinActivity instance, String savedPin) {
        instance.savedPin = savedPin;
    }

    public static void injectSession(SettingPinActivity instance, WatchDogPreference watchDogPreference) {
        instance.watchDogPreference = watchDogPreference;
    }
}
