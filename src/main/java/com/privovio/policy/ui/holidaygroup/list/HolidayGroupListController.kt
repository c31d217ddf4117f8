/*
 * Builds one swipeable row for each holiday group in `holidays` and passes row taps and delete
 * actions to the callback set by the host screen. Swipe is turned on only where the permission
 * checker allows editing that group.
 */
package com.privovio.policy.ui.holidaygroup.list

import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.data.models.permission.HolidayGroup
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusSwipeController
import com.privovio.policy.PolicyViewIds
import javax.inject.Inject

class HolidayGroupListController @Inject constructor(val privilegeValidator: PermissionChecker) :
    MultiStatusSwipeController() {

    interface Callback {
        fun onOpenDetail(holiday: HolidayGroup)

        fun onDeleteRequested(holiday: HolidayGroup)
    }

    var callback: Callback? = null

    var holidays: List<HolidayGroup> by ModelProperty { emptyList() }

    override fun getSwipeLayoutResourceId(id: Long): Int {
        return PolicyViewIds.swipeLayout
    }

    override fun buildContentModels() {
        for (holiday in holidays) {
            // The first two arguments never change, so only the group's `isDefault` flag can make
            // the result differ from row to row.
            val isEditable = privilegeValidator.isHolidayGroupEditAllowed(true, null, holiday.isDefault)
            holidayGroupItem {
                // The group id is the row key, so ids need to be unique in the list; the view
                // model's merge drops incoming rows whose id is already held.
                id(holiday.id)
                holidayGroup(holiday)
                swipeEnabled(isEditable)
                clickListener {
                    callback?.onOpenDetail(holiday)
                }
                deleteListener {
                    callback?.onDeleteRequested(holiday)
                }
                itemManager(mItemManger)
            }
        }
    }

    /**
     * With the callback cleared, row taps and deletes do nothing because each listener calls it
     * through `callback?`.
     */
    override fun onClear() {
        callback = null
    }
}
