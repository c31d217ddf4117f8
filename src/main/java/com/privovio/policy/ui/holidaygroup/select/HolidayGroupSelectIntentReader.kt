/*
 * Returns the EXTRA_ID string from the activity's launching intent, or null when it is absent.
 */
package com.privovio.policy.ui.holidaygroup.select

/**
 * 读取启动页面的 Intent 中传入的假期组 id
 */
class HolidayGroupSelectIntentReader {
    fun getRequestedId(activity: HolidayGroupSelectActivity): String? {
        return activity.intent.getStringExtra("EXTRA_ID")
    }
}
