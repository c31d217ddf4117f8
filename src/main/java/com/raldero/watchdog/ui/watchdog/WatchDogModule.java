/*
 * Reads the launch flag from the activity's intent, and hands out the activity itself as its
 * WatchDogView.
 */
package com.raldero.watchdog.ui.watchdog;

import android.content.Intent;

public class WatchDogModule {
    boolean readLaunchFlag(WatchDogActivity instance) {
        boolean isLaunchFromOuter = false;
        // With no intent, or no EXTRA_IS_LAUNCH extra, the flag stays false.
        if(instance.getIntent() != null){
            Intent intent = instance.getIntent();
            isLaunchFromOuter = intent.getBooleanExtra("EXTRA_IS_LAUNCH", false);
        }
        return isLaunchFromOuter;
    }

    WatchDogView provideView(WatchDogActivity instance) {
        return instance;
    }
}
