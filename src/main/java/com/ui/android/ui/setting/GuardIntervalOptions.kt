/*
 * Holds the stay-unlocked choices as localized label to number pairs and converts between them in
 * both directions.
 */
package com.ui.android.ui.setting

import android.content.Context
import com.ui.uid.manager.R

class GuardIntervalOptions(context: Context) {
    /**
     * The LinkedHashMap keeps labels in the order they are put below; if two resources share the
     * same text, the later value replaces the earlier one and keeps the first position.
     */
    private val intervals = LinkedHashMap<String, Long>()

    init {
        context.resources.apply {
            val uumGuardAlways = getString(R.string.uum_guard_always)
            val uumGuardFiveMins = getString(R.string.uum_guard_five_mins)
            val uumGuardOneHour = getString(R.string.uum_guard_one_hour)
            val uumGuardOneDay = getString(R.string.uum_guard_one_day)
            intervals[uumGuardAlways] = 0
            intervals[uumGuardFiveMins] = 300000
            intervals[uumGuardOneHour] = 3600000
            intervals[uumGuardOneDay] = 86400000
        }
    }

    /**
     * A linear scan returns the first matching label; a value not in the map, such as 60000, gives
     * an empty string.
     */
    fun getLabelForInterval(interval: Long): String {
        for (entry in intervals.entries) {
            if (entry.value == interval) {
                return entry.key
            }
        }
        return ""
    }

    fun getIntervalForLabel(label: String): Long {
        // An unknown label gives 0, the same value as the first option.
        return intervals[label] ?: 0
    }

    fun getLabels(): Set<String> {
        return intervals.keys
    }
}
