/*
 * Declares the Dagger member injector for WatchDogActivity, with a nested factory type that
 * creates it for a given activity.
 */
package com.raldero.watchdog.di;

import com.raldero.watchdog.ui.watchdog.WatchDogActivity;

public interface WatchDogActivityComponent extends dagger.android.AndroidInjector<WatchDogActivity> {

    interface WatchDogBuilder extends dagger.android.AndroidInjector.Factory<WatchDogActivity> {
    }
}
