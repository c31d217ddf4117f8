/*
 * Reads the password screen's verify type (default 0, which resets the preferences on success) and
 * guard interval (default 0) from its launch intent; getView returns the activity.
 */
package com.raldero.watchdog.ui.pswverify

class PswVerifyExtras {

    fun getVerifyType(activity: PswVerifyActivity): Int {
        return activity.intent.getIntExtra("EXTRA_VERIFY_TYPE", 0)
    }

    fun getGuardInterval(activity: PswVerifyActivity): Long {
        return activity.intent.getLongExtra("EXTRA_GUARD_INVERTAL", 0L)
    }

    fun getView(activity: PswVerifyActivity): PswVerifyView {
        return activity
    }
}
