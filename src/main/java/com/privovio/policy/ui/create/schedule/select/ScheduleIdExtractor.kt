/*
 * Reads the schedule id string extra from the activity's launching intent.
 */
package com.privovio.policy.ui.create.schedule.select

class ScheduleIdExtractor {

    fun extractId(activity: SelectScheduleActivity) :String?  = activity.intent.getStringExtra("EXTRA_ID")
}
