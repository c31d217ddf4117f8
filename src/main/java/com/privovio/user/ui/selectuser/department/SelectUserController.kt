/*
 * Builds one selectable row per staff member and tracks which rows are checked in a map keyed by
 * workerId, kept apart from the data list. A checkbox toggle goes from the row's listener into
 * setCheckStatus, which stores the state, reports it to the callback and rebuilds the rows. The
 * bulk methods change the map and then request a rebuild so every row re-reads its state. Only
 * setCheckList skips the callback.
 */
package com.privovio.user.ui.selectuser.department

import android.util.ArrayMap
import com.privovio.data.models.user.StaffInfo
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusSwipeController
import com.privovio.user.ViewIds
import com.privovio.user.ui.select.SelectableUserModel
import com.privovio.user.ui.select.SelectableUserModel_

class SelectUserController : MultiStatusSwipeController() {
    var data: List<StaffInfo> by ModelProperty { emptyList() }
    var callback: SelectionCallback? = null
    /**
     * Keyed by workerId rather than position, so checks survive changes to data. A missing key
     * reads as unchecked.
     */
    private val checkStatus = ArrayMap<String, Boolean>()

    internal class CheckStatusListener(
        private var info: StaffInfo,
        private var controller: SelectUserController,
    ) : SelectableUserModel.CheckedChangeListener {
        override fun onCheckedChanged(checked: Boolean) {
            controller.setCheckStatus(info, checked)
        }
    }

    private fun getCheckStatus(user: StaffInfo): Boolean {
        return checkStatus[user.workerId]?:false
    }

    fun setCheckStatus(user: StaffInfo, check: Boolean) {
        // A user without a workerId is neither stored nor reported, but the rebuild below still
        // runs.
        user.workerId?.apply {
            checkStatus[this] = check
            callback?.onSelectionChanged(listOf(user), check)
        }
        requestModelBuild()
    }

    override fun buildContentModels() {
        for (it in data) {
            add(
                SelectableUserModel_().apply {
                    id(it.workerId)
                    name(it.getShowName())
                    avatarUrl(it.avatar)
                    email(it.email)
                    isChecked(getCheckStatus(it))
                    // The listener keeps the row's StaffInfo, so a toggle reaches setCheckStatus
                    // without looking the user up again.
                    checkedListener(CheckStatusListener(it, this@SelectUserController))
                }
            )
        }
    }

    override fun getSwipeLayoutResourceId(id: Long): Int {
        return ViewIds.swipeLayout
    }

    fun setAllCheckStatus(isCheck: Boolean) {
        for (it in data) {
            it.workerId?.apply {
                checkStatus[this] = isCheck
            }
        }
        // The callback gets the whole data list, including users with a null workerId that were
        // not stored.
        callback?.onSelectionChanged(data, isCheck)
        requestModelBuild()
    }

    fun setCheckList(userCheckList: List<StaffInfo>) {
        // Clearing first makes the given list the entire selection.
        checkStatus.clear()
        for (it in userCheckList) {
            checkStatus[it.workerId] = true
        }
        requestModelBuild()
    }

    interface SelectionCallback {
        fun onSelectionChanged(staffInfos: List<StaffInfo>, checked: Boolean)
    }

    fun updateCheckStatus(ids: List<String>) {
        // 更新指定id的选中状态
        val staffInfos = mutableListOf<StaffInfo>()
        for (it in ids) {
            val existing = data.firstOrNull { info -> info.workerId == it }
            if (existing != null) {
                staffInfos.add(existing)
            }
            // Ids not found in data are still marked, so matching rows added later show as
            // checked, but they are not reported. For example, ids [a, z] with only a in data
            // reports [a] and stores both.
            checkStatus[it] = true
        }
        callback?.onSelectionChanged(staffInfos, true)
        requestModelBuild()
    }
}
