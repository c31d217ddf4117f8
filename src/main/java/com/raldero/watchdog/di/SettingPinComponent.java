/*
 * Declares the Dagger member injector for SettingPinActivity, with a nested factory type that
 * creates it for a given activity.
 */
package com.raldero.watchdog.di;

import com.raldero.watchdog.ui.settingpin.SettingPinActivity;

public interface SettingPinComponent extends dagger.android.AndroidInjector<SettingPinActivity> {

    interface SettingPinBuilder extends dagger.android.AndroidInjector.Factory<SettingPinActivity> {
    }
}
