/*
 * Builds the list of searched users, each with a checkbox, for a swipe-enabled list controller.
 * Check state lives in a map keyed by workerId rather than in data, so selections persist when
 * data is replaced by a new search. A checkbox change writes to the map and requests a rebuild,
 * and the rebuild reads the map back into each model. The parameterless getCheckStatus() reports
 * the IDs that are currently checked.
 */
package com.privovio.user.ui.selectuser.userlist.search

import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusSwipeController
import com.privovio.user.ViewIds
import com.privovio.user.ui.select.SelectableUserModel
import com.privovio.user.ui.select.SelectableUserModel_

class UlSearchSelectUserController : MultiStatusSwipeController() {

    var data: List<SimpleWorkerInfo> by ModelProperty { emptyList<SimpleWorkerInfo>() }

    // 选择状态直接在这里管理
    private val checkStatus = hashMapOf<String, Boolean>()

    private fun getCheckStatus(user: SimpleWorkerInfo): Boolean {
        // An ID that was never toggled counts as unchecked.
        return checkStatus[user.workerId] ?: false
    }

    fun setCheckStatus(
        user: SimpleWorkerInfo,
        checked: Boolean,
    ) {
        // Unchecking stores false instead of removing the key; the ID list getter filters those
        // entries out.
        checkStatus[user.workerId] = checked
        requestModelBuild()
    }

    override fun getSwipeLayoutResourceId(id: Long) = ViewIds.swipeLayout

    override fun buildContentModels() {
        data.forEach { user ->
            SelectableUserModel_().apply {
                // Users with the same workerId share one check state.
                id(user.workerId)
                name(user.workerName)
                // A null avatar or email is passed to the model as an empty string.
                avatarUrl(user.workerAvatar ?: "")
                email(user.workerEmail ?: "")
                isChecked(getCheckStatus(user))
                checkedListener(object : SelectableUserModel.CheckedChangeListener {
                    override fun onCheckedChanged(checked: Boolean) {
                        setCheckStatus(user, checked)
                    }
                })
            }.let(::add)
        }
    }

    /**
     * Returns only IDs mapped to true, including ones checked in earlier searches that are no
     * longer in data; HashMap sets no order on them.
     */
    fun getCheckStatus() = checkStatus.filterValues { it }.map { it.key }
}
