/*
 * Declares the Dagger-Android injector for SettingActivity, with a nested factory type that
 * creates it.
 */
package com.ui.android.component;

import com.ui.android.ui.setting.SettingActivity;

import dagger.android.AndroidInjector;

public interface SettingSubcomponent extends AndroidInjector<SettingActivity> {

    interface Builder extends AndroidInjector.Factory<SettingActivity> {
    }
}
