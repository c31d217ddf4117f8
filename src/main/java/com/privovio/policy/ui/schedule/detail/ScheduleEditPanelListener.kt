/*
 * Turns edit panel events into the two callbacks: edit and delete clicks hide the panel before
 * passing the tapped schedule to onEdit or onDelete. A tap on the panel itself only hides it.
 */
package com.privovio.policy.ui.schedule.detail

import com.privovio.data.models.permission.DaySchedule
import com.privovio.policy.ui.schedule.widget.ScheduleEditListener
import com.privovio.policy.ui.schedule.widget.ScheduleEditPanel

class ScheduleEditPanelListener(
    private val panel: ScheduleEditPanel,
    private val onEdit : (DaySchedule) -> Unit,
    private val onDelete : (DaySchedule) -> Unit,
) : ScheduleEditListener {

    override fun onEditPanelTapped() {
        panel.hide()
    }

    /**
     * The panel being hidden triggers no further action here.
     */
    override fun onEditPanelHidden() {

    }

    override fun onEditClicked(schedule: DaySchedule) {
        panel.hide()
        onEdit(schedule)
    }

    override fun onDeleteClicked(schedule: DaySchedule) {
        panel.hide()
        onDelete(schedule)
    }

}
