package com.privovio.policy.ui.holiday.add

import com.privovio.basebusiness.helpers.UtcDateFormat
import com.privovio.data.models.permission.Holiday
import java.util.UUID

/**
 * The add/edit holiday form. Dates are UTC midnights in milliseconds; the holiday runs from the
 * start of startDate to the end of endDate.
 */
data class HolidayFormData(
    val id: String? = null,
    val name: String = "",
    val startDate: Long? = null,
    val endDate: Long? = null,
    val repeat: Boolean = false,
) {

    /**
     * The customized holiday this form describes; a new one gets a fresh id.
     */
    fun toHoliday(): Holiday {
        val start = requireNotNull(startDate)
        val end = endDate ?: start
        return Holiday(
            id ?: UUID.randomUUID().toString(),
            name.trim(),
            FORMAT.format(start),
            FORMAT.format(end + DAY_MILLIS - 1),
            repeat,
            false
        )
    }

    companion object {
        const val DAY_MILLIS = 86_400_000L

        private val FORMAT get() = UtcDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

        /**
         * The form of an existing holiday (its dates cut to their UTC days).
         */
        fun from(holiday: Holiday): HolidayFormData {
            val start = FORMAT.parse(holiday.startTime)!!.time
            val end = FORMAT.parse(holiday.endTime)!!.time
            return HolidayFormData(
                id = holiday.id,
                name = holiday.name,
                startDate = start - Math.floorMod(start, DAY_MILLIS),
                endDate = end - Math.floorMod(end, DAY_MILLIS),
                repeat = holiday.repeat,
            )
        }
    }
}
