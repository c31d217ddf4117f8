/*
 * Dagger module that reads PinGuardActivity's launch extras, falling back to false, 0 and verify
 * type 2 when they are missing. It also binds the activity as its PinGuardView.
 */
package com.raldero.watchdog.ui.pinguard

import dagger.Module
import dagger.Provides

@Module
class PinGuardIntentReader {

    @Provides
    fun isBackForward(activity: PinGuardActivity): Boolean {
        return activity.intent.getBooleanExtra("EXTRA_BACK_FORWARD", false)
    }

    @Provides
    fun getGuardInterval(activity: PinGuardActivity): Long {
        // The key matches the one that WatchDogManager and PinGuardActivity put into the intent.
        return activity.intent.getLongExtra("EXTRA_GUARD_INVERTAL", 0L)
    }

    @Provides
    fun getVerifyType(activity: PinGuardActivity): Int {
        return activity.intent.getIntExtra("EXTRA_VERIFY_TYPE", 2)
    }

    @Provides
    fun asView(activity: PinGuardActivity): PinGuardView {
        return activity;
    }
}
