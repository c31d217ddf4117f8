/*
 * An Epoxy controller that builds one ScheduleItemModel per schedule and tracks a single selection
 * through id and checkedSchedule. Checking a row stores that schedule and its id, then rebuilds,
 * so the row that was checked before is redrawn unchecked.
 */
package com.privovio.policy.ui.create.schedule.select

import com.privovio.data.models.permission.Schedule
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.policy.DrawableIds

class SelectScheduleController :
    MultiStatusController() {

    var schedules: List<Schedule> by ModelProperty { emptyList<Schedule>() }

    /**
     * This is the id of the selected schedule. The activity sets it to preselect a row, and every
     * check change rewrites it.
     */
    var id: String? = null
    var checkedSchedule: Schedule? = null

    override fun buildContentModels() {
        schedules.forEach { schedule ->
            if (schedule.uniqueId == id) {
                // checkedSchedule is refilled from id during each build, so a preselected id sets
                // it without any click.
                checkedSchedule = schedule
            }
            add(ScheduleItemModel_().apply {
                id(schedule.uniqueId)
                name(schedule.name)
                iconRes(DrawableIds.ic_policy_default_schedule)
                checked(schedule.uniqueId == id)
                listener(object :
                    ScheduleItemModel.OnCheckedListener {
                    override fun onCheckedChanged(value: Boolean) {
                        checkedSchedule = if (value) {
                            schedule
                        } else {
                            null
                        }
                        id = if (value) {
                            schedule.uniqueId
                        } else {
                            ""
                        }
                        // The rebuild works out checked again for every row against the new id.
                        requestModelBuild()
                    }
                })
            })
        }
    }
}
