/*
 * Callbacks a schedule edit panel sends: taps on it, hiding, and delete or edit requests.
 */
package com.privovio.policy.ui.schedule.widget

import com.privovio.data.models.permission.DaySchedule

interface ScheduleEditListener {

    fun onEditPanelTapped()

    fun onEditPanelHidden()

    fun onDeleteClicked(item: DaySchedule)

    fun onEditClicked(item: DaySchedule)
}
