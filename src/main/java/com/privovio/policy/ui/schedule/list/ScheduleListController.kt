/*
 * Turns the schedules list into one swipeable Epoxy item per schedule and forwards each item's
 * edit and delete clicks to whatever callback the host has set. Swiping is enabled only when the
 * permission checker allows editing that schedule.
 */
package com.privovio.policy.ui.schedule.list

import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.data.models.permission.Schedule
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusSwipeController
import com.privovio.policy.R

class ScheduleListController constructor(
    val privilegeValidator: PermissionChecker,
) : MultiStatusSwipeController() {

    interface ScheduleCallback {
        fun onEdit(schedule: Schedule)

        fun onDelete(schedule: Schedule)
    }

    var schedules: List<Schedule> by ModelProperty { emptyList() }
    var callback: ScheduleCallback? = null

    override fun buildContentModels() {
        schedules.forEach { schedule ->
            val scheduleEditable = privilegeValidator.isScheduleEditAllowed(true, null, schedule.isDefault)
            scheduleItem {
                id(schedule.uniqueId)
                key(schedule.name)
                canSwipe(scheduleEditable)
                onEditClick { callback?.onEdit(schedule) }
                onDeleteClick { callback?.onDelete(schedule) }
                itemManager(mItemManger)
            }
        }
    }

    override fun getSwipeLayoutResourceId(id: Long): Int = R.id.swipeLayout
}
