package com.raldero.watchdog.di;

import com.raldero.watchdog.ui.settingpin.SettingPinActivity;

/**
 * Subcomponent that injects a SettingPinActivity; its builder makes one per activity.
 */
public interface SettingPinComponent extends dagger.android.b<SettingPinActivity> {

    interface SettingPinBuilder extends dagger.android.b.a<SettingPinActivity> {
    }
}
