/*
 * Provides the settings view by returning the activity itself, which works because SettingActivity
 * implements SettingView.
 */
package com.ui.android.ui.setting;

public class SettingModule {
    SettingView provideView(SettingActivity activity) {
        return activity;
    }
}
