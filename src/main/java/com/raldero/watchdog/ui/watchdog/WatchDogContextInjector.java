/*
 * Called by WatchDogPresenterFactory.get right after the presenter is constructed.
 */
package com.raldero.watchdog.ui.watchdog;

import android.content.Context;

public final class WatchDogContextInjector {

    public static void injectContext(WatchDogPresenter instance, Context context) {
        instance.context = context;
    }
}
