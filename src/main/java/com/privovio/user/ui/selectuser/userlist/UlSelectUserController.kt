/*
 * Builds one selectable row per entry in data, and keeps a checked flag per workerId that outlives
 * rebuilds. A tap on a row goes through CheckChangeListener into setCheckStatus, which records the
 * flag, reports that one user to the callback and rebuilds the models. setCheckList replaces the
 * whole map without telling the callback.
 */
package com.privovio.user.ui.selectuser.userlist

import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusSwipeController
import com.privovio.user.ViewIds
import com.privovio.user.ui.select.SelectableUserModel
import com.privovio.user.ui.select.SelectableUserModel_

class UlSelectUserController : MultiStatusSwipeController() {

    var callback: SelectionCallback? = null

    var data: List<SimpleWorkerInfo> by ModelProperty { emptyList() }


    /**
     * Keyed by workerId and kept apart from data, so checked state survives a new data list; ids
     * missing from the map read as unchecked.
     */
    private val checkStatus = HashMap<String, Boolean>()

    private fun getCheckStatus(user: SimpleWorkerInfo): Boolean {
        return checkStatus[user.workerId] ?: false
    }

    /**
     * Reports a single-element list, so a callback that counts the selection must add or remove
     * one user per call.
     */
    internal fun setCheckStatus(user: SimpleWorkerInfo, checked: Boolean) {
        checkStatus[user.workerId] = checked
        callback?.onSelectionChanged(listOf(user), checked)
        requestModelBuild()
    }

    override fun buildContentModels() {
        data.forEach { user ->
            SelectableUserModel_().apply {
                id(user.workerId)
                name(user.workerName)
                avatarUrl(user.workerAvatar ?: "")
                email(user.workerEmail ?: "")
                isChecked(getCheckStatus(user))
                checkedListener(CheckChangeListener(user, this@UlSelectUserController))
            }.addTo(this)
        }
    }

    override fun getSwipeLayoutResourceId(position: Long): Int {
        return ViewIds.swipeLayout
    }

    /**
     * Replaces rather than merges: for input [A, B], a previously checked C becomes unchecked, and
     * no callback fires.
     */
    fun setCheckList(userCheckList: List<SimpleWorkerInfo>) {
        checkStatus.clear()
        userCheckList.forEach {
            checkStatus[it.workerId] = true
        }
        requestModelBuild()
    }

    /**
     * Created fresh for each row on every build and bound to that row's user, so a toggle always
     * updates the matching workerId.
     */
    private class CheckChangeListener(
        private val info: SimpleWorkerInfo, private val controller: UlSelectUserController
    ) : SelectableUserModel.CheckedChangeListener {
        override fun onCheckedChanged(isChecked: Boolean) {
            controller.setCheckStatus(info, isChecked)
        }
    }

    interface SelectionCallback {
        fun onSelectionChanged(
            users: List<SimpleWorkerInfo>, isSelected: Boolean
        )
    }
}
