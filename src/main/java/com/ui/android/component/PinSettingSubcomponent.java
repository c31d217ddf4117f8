/*
 * Declares the Dagger-Android injector for PinSettingActivity, with a nested factory type that
 * creates it.
 */
package com.ui.android.component;

import com.ui.android.ui.setting.pin.PinSettingActivity;

import dagger.android.AndroidInjector;

public interface PinSettingSubcomponent extends AndroidInjector<PinSettingActivity> {

    interface Builder extends AndroidInjector.Factory<PinSettingActivity> {
    }
}
