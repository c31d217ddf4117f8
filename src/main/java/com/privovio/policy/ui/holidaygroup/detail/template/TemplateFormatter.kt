/*
 * Turns a calendar id into a display name. Four known ids map to string resources, an empty id
 * gives an empty string, and any other id becomes the text after its first dot, capitalized,
 * followed by " Calendar".
 */
package com.privovio.policy.ui.holidaygroup.detail.template

import android.content.Context
import android.text.TextUtils
import com.privovio.policy.R

class TemplateFormatter(private val context: Context) {

    fun getCalendarName(calendar: String?) =
        when (calendar) {
            "en.singapore" -> context.getString(R.string.policy_singapore_calendar)
            "en.china" -> context.getString(R.string.policy_china_calendar)
            "en.taiwan" -> context.getString(R.string.policy_taiwan_calendar)
            "en.usa" -> context.getString(R.string.policy_us_calendar)
            else -> if (
                TextUtils.isEmpty(calendar)
            ) {
                ""
            } else {
                // For example, "en.japan" gives "japan" and then "Japan Calendar". With no dot,
                // indexOf returns -1, so "brazil" is kept whole and becomes "Brazil Calendar".
                capitalize(calendar?.substring(calendar.indexOf(".", 0) + 1)) + " Calendar"
            }
        }

    // Turns a lowercase ASCII first letter into uppercase
    private fun capitalize(s: String?): String {
        val c = s?.toCharArray()
        // Subtracting 32 moves 'j' (106) to 'J' (74).
        c?.set(0, (c[0] - 32))
        return String(c!!)
    }
}
