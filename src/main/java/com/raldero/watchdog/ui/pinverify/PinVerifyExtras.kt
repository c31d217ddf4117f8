/*
 * Reads the PIN screen's launch options from its intent: back navigation (default false), guard
 * interval (default 0) and verify type (default 2, an account check); getView returns the activity
 * itself.
 */
package com.raldero.watchdog.ui.pinverify

class PinVerifyExtras {

    fun isBackForward(activity: PinVerifyActivity): Boolean {
        return activity.intent.getBooleanExtra("EXTRA_BACK_FORWARD", false)
    }

    fun getGuardInterval(activity: PinVerifyActivity): Long {
        return activity.intent.getLongExtra("EXTRA_GUARD_INVERTAL", 0L)
    }

    fun getVerifyType(activity: PinVerifyActivity): Int {
        return activity.intent.getIntExtra("EXTRA_VERIFY_TYPE", 2)
    }

    fun getView(activity: PinVerifyActivity): PinVerifyView {
        return activity
    }
}
