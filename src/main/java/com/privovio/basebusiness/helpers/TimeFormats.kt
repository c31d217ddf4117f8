/*
 * Formats timestamps and time zone labels using the zone stored in the app's location preferences.
 * Most formatters first call applyTimeZone, which sets that zone on the caller's DateFormat. The
 * relative formatters then compare the stored zone id with the device default to decide whether
 * relative wording is used. The offset helpers read a zone's offset at the current moment, so
 * daylight saving time is included. The two day comparisons differ only in the zone they use: the
 * device default or the stored zone.
 */
package com.privovio.basebusiness.helpers

import android.content.Context
import android.text.TextUtils
import app.common.core.time.RelativeTimeFormatter
import com.privovio.basebusiness.App
import com.privovio.basebusiness.StringResources
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Time format helper class
 */
class TimeFormats {

    private object TimeFormatsHolder {

        private val instance = TimeFormats()

        fun getInstance() = instance
    }

    companion object {

        private val instance = TimeFormatsHolder.getInstance()

        /**
         * Changes and returns the same DateFormat, so the caller's instance keeps the stored zone
         * after the call.
         */
        private fun applyTimeZone(context: Context, timeFormat: DateFormat): DateFormat {
            val preferences = App.getComponent(context).locationPreferences()
            timeFormat.timeZone = TimeZone.getTimeZone(preferences.timeZone)
            return timeFormat
        }

        @JvmStatic
        fun getUtcOffsetText(id: String): String {
            val utcOffset = getUtcOffsetHours(id)

            // Only positive offsets get a plus sign, and negatives already carry their minus. So
            // -5 gives "UTC-5" and 0 gives "UTC0".
            val offsetText = if (utcOffset > 0) "+$utcOffset" else utcOffset.toString()

            return "UTC$offsetText"
        }

        fun getUtcOffsetHours(id: String): Int {
            if (TextUtils.isEmpty(id)) {
                return 0
            }
            // TimeZone.getTimeZone returns GMT for an unknown id, which gives an offset of 0.
            val timeZone = TimeZone.getTimeZone(id) ?: return 0
            val offset = timeZone.getOffset(System.currentTimeMillis()).toLong()
            // Long division truncates toward zero before floor or ceil runs, so zones with
            // fractional offsets lose their minutes. A +5:30 offset, 19800000 ms, yields 5.
            val hr = offset / (60 * 60 * 1000)
            return if (hr > 0) Math.floor(hr.toDouble()).toInt() else Math.ceil(hr.toDouble()).toInt()
        }

        @JvmStatic
        fun formatTimeMillis(context: Context, isRelative: Boolean, ts: Long, timeFormat: DateFormat): String {
            var isSameTimeZone = false
            // real device timezone
            val ourTz = TimeZone.getDefault()
            val settingsTimeZoneId = getTimeZoneId(context)

            if (settingsTimeZoneId == ourTz.id) {
                isSameTimeZone = true
            }

            // The zone is applied before either branch, so both the relative and the absolute text
            // use the stored zone.
            applyTimeZone(context, timeFormat)

            // Relative formatting is used when the device zone id equals the stored id, or when
            // the caller passes isRelative.
            return if (isSameTimeZone || isRelative) {
                RelativeTimeFormatter.format(context, ts, timeFormat)
            } else {
                timeFormat.format(Date(ts))
            }
        }

        fun formatDateRelative(context: Context, ts: Long?, dateFormat: DateFormat): String {
            var isSameTimeZone = false
            val ourTz = TimeZone.getDefault()
            val settingsTimeZoneId = getTimeZoneId(context)

            if (settingsTimeZoneId == ourTz.id) {
                isSameTimeZone = true
            }

            applyTimeZone(context, dateFormat)
            // format(Object) accepts the boxed Long, but a null ts makes DateFormat throw
            // IllegalArgumentException.
            val result = dateFormat.format(ts)

            return if (isSameTimeZone) {
                // Today and tomorrow are detected by comparing formatted strings, so the labels
                // only match when the pattern has no unit finer than a day. Example: with a
                // date-only pattern, a timestamp at any hour of the next day formats the same as
                // tomorrow and shows "Tomorrow".
                val now = dateFormat.format(Date())
                val calendar = Calendar.getInstance()
                // Calendar.getInstance uses the device zone, and in this branch that zone equals
                // the stored one.
                calendar.add(Calendar.DATE, 1)
                val tomorrow = dateFormat.format(calendar.time)
                var displayResult = result
                if (result == now) {
                    displayResult = "Today"
                } else if (result == tomorrow) {
                    displayResult = "Tomorrow"
                }
                displayResult
            } else {
                result
            }
        }

        fun formatTime(context: Context, ts: Long?, dateFormat: DateFormat): String {
            applyTimeZone(context, dateFormat)
            // A null timestamp gives an empty string, but the zone has already been set on
            // dateFormat.
            return if (ts != null) {
                dateFormat.format(Date(ts))
            } else {
                ""
            }
        }

        @JvmStatic
        fun formatTimeOrDate(
                context: Context,
                isRelative: Boolean,
                ts: Long?,
                dateFormat: DateFormat
        ): String {
            // In this branch the stored zone is not applied, so the format keeps whatever zone it
            // already had. A null timestamp formats as the epoch.
            return if (isRelative) {
                dateFormat.format(Date(ts ?: 0))
            } else {
                formatTime(context, ts, dateFormat)
            }
        }

        fun getTimeZoneId(context: Context): String {
            return App.getComponent(context).locationPreferences().timeZone
        }

        fun getTimeZoneLabel(context: Context, timeZoneName: String): String {
            val tzName = if (TextUtils.isEmpty(timeZoneName)) "" else timeZoneName
            // An empty name makes getUtcOffsetHours return 0, so the label shows "UTC0".
            val gmt = getUtcOffsetText(tzName)
            return context.getString(StringResources.timezone_format_with_gmt, gmt, tzName)
        }

        @JvmStatic
        fun isSameDay(date1: Date?, date2: Date?): Boolean =
            if (date1 != null && date2 != null) {
                // Both calendars use the device default zone, so for instants near midnight the
                // result can differ from isSameDayInZone.
                val calendar1 = Calendar
                        .getInstance()
                        .apply {
                            time = date1
                        }
                val calendar2 = Calendar
                        .getInstance()
                        .apply {
                            time = date2
                        }
                // The year and the day of the year are both compared, so dates in different months
                // or years never count as the same day.
                calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
            } else {
                false
            }

        @JvmStatic
        fun isSameDayInZone(context: Context, date1: Date?, date2: Date?): Boolean =
            if (date1 != null && date2 != null) {
                // Example: instants at 23:30 and 00:30 UTC on consecutive days count as the same
                // day in a zone five hours behind UTC. There they fall at 18:30 and 19:30 on the
                // earlier date.
                val timeZoneId = getTimeZoneId(context)
                val calendar1 = Calendar
                        .getInstance()
                        .apply {
                            timeZone = TimeZone.getTimeZone(timeZoneId)
                            time = date1
                        }
                val calendar2 = Calendar
                        .getInstance()
                        .apply {
                            timeZone = TimeZone.getTimeZone(timeZoneId)
                            time = date2
                        }
                calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
            } else {
                false
            }
    }
}
