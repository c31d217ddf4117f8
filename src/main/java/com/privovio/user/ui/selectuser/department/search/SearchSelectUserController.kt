/*
 * Builds one swipeable, checkable row per staff member and tracks the ticks by worker id. The tick
 * map lives apart from data, so ticks survive rebuilds and new result lists.
 */
package com.privovio.user.ui.selectuser.department.search

import com.privovio.data.models.user.StaffInfo
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusSwipeController
import com.privovio.user.ViewIds
import com.privovio.user.ui.select.SelectableUserModel
import com.privovio.user.ui.select.subSwipeModel

class SearchSelectUserController : MultiStatusSwipeController() {

    var data: List<StaffInfo> by ModelProperty { emptyList<StaffInfo>() }

    /**
     * 选中的用户
     */
    private val checkStatus = HashMap<String, Boolean>()

    override fun buildContentModels() {
        data.forEach { staffInfo ->
            subSwipeModel {
                // The worker id serves as the model id, so each worker's row keeps its identity
                // across rebuilds.
                id(staffInfo.workerId)
                name(staffInfo.getShowName())
                avatarUrl(staffInfo.avatar)
                email(staffInfo.email)
                // Read from checkStatus on every build, so a tick made before a new search shows
                // again when that worker comes back.
                isChecked(getCheckStatus(staffInfo))
                checkedListener(object : SelectableUserModel.CheckedChangeListener {
                    override fun onCheckedChanged(checked: Boolean) {
                        setCheckStatus(staffInfo, checked)
                    }
                })
            }
        }
    }

    /**
     * Workers never ticked read as false.
     */
    private fun getCheckStatus(user: StaffInfo): Boolean {
        return checkStatus[user.workerId] ?: false
    }

    /**
     * Ticks for a worker with a null id are not stored. The rebuild still runs, so the checkbox
     * shows the stored state.
     */
    fun setCheckStatus(user: StaffInfo, checked: Boolean) {
        // 可能存在空的问题
        user.workerId?.let { checkStatus[it] = checked }
        requestModelBuild()
    }

    override fun getSwipeLayoutResourceId(id: Long): Int {
        return ViewIds.swipeLayout
    }


    // Worker ids of all checked users
    fun getCheckStatus(): List<String> {
        // Keeps only true entries, because unticking stores false instead of removing the key;
        // {a=true, b=false} yields [a], in HashMap order.
        val response = mutableMapOf<String, Boolean>()
        checkStatus.forEach {
            if (it.value) {
                response[it.key] = it.value
            }
        }
        return response.toList().map { it.first }
    }

}
