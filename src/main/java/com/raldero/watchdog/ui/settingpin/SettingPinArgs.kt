/*
 * Reads the mode, which defaults to 0, and the optional pin extras from the activity's intent, and
 * returns the activity itself as its view.
 */
package com.raldero.watchdog.ui.settingpin

class SettingPinArgs {

    fun getMode(activity: SettingPinActivity): Int {
        return activity.intent.getIntExtra("EXTRA_MODE", 0)
    }
    fun getPinNum(activity: SettingPinActivity): String? {
        return activity.intent.getStringExtra("EXTRA_PIN_NUM")
    }

    fun getView(activity: SettingPinActivity): SettingPinView {
        return activity
    }
}
