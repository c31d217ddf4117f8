/*
 * Reads the log detail screen's launch extras from the activity's intent. When an extra is absent,
 * it falls back to false, null, 1 or an empty string.
 */
package com.ui.systemlog.ui.detail

import com.privovio.data.models.log.LogSource

class LogDetailIntentReader {

    fun isSystemTimeZone(activity: LogDetailActivity): Boolean {
        return activity.intent.getBooleanExtra("EXTRA_LOG_IS_SYSTEMTIMEZONE", false)
    }

    fun getLogSource(activity: LogDetailActivity): LogSource? {
        return activity.intent.getParcelableExtra("EXTRA_DATA")
    }

    fun getLogType(activity: LogDetailActivity): Int {
        return activity.intent.getIntExtra("EXTRA_LOG_TYPE", 1)
    }

    fun getTimeZone(activity: LogDetailActivity): String {
        return activity.intent.getStringExtra("EXTRA_TIME_ZONE").orEmpty()
    }

    /**
     * This works only because the activity itself implements the view interface.
     */
    fun toView(activity: LogDetailActivity): LogDetailView =activity
}
