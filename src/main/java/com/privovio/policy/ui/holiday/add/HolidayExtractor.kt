package com.privovio.policy.ui.holiday.add

import com.privovio.data.models.permission.Holiday

/**
 * Reads the holiday to edit from the add-holiday screen's intent ("EXTRA_HOLIDAY"); null when a
 * new holiday is added.
 */
class HolidayExtractor {
    fun getHolidayFromIntent(activity: AddHolidayActivity): Holiday? {
        return activity.intent?.getParcelableExtra("EXTRA_HOLIDAY")
    }
}
