/*
 * Keeps a per-id checked state for a list of Wi-Fi users and builds one selectable row for each,
 * whether worker or group. Toggling a row calls setCheckStatus, which records the state, passes
 * the current selection pair to the SelectionListener and requests a rebuild so rows redraw with
 * the new checked flag. Entries whose userType is not "worker" are also tracked in a second map.
 */
package com.privovio.network.ui.wifi.select

import com.privovio.basebusiness.helpers.GroupIcons
import com.privovio.data.models.network.WifiUser
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusSwipeController
import com.privovio.network.ViewIds

class SelectUserController : MultiStatusSwipeController() {
    /**
     * Every id ever toggled stays a key; unchecked ones hold false and are filtered out only when
     * the selection is read.
     */
    private val checkStatus = HashMap<String, Boolean>()
    /**
     * Receives only ids of entries whose userType is not "worker".
     */
    private val checkGroupStatus = HashMap<String, Boolean>()

    var callback: SelectionListener? = null

    var data: List<WifiUser> by ModelProperty { emptyList<WifiUser>() }

    /**
     * Ids never toggled read as unchecked.
     */
    private fun getCheckStatus(user: WifiUser) = checkStatus[user.userId] ?: false

    internal fun setCheckStatus(user: WifiUser, checked: Boolean) {
        if (user.userType != "worker") {
            checkGroupStatus[user.userId] = checked
        }
        checkStatus[user.userId] = checked
        // The listener gets the whole selection, not only this change.
        callback?.onSelectionChanged(getCheckStatus())
        requestModelBuild()
    }

    override fun buildContentModels() {
        data.forEach { user ->
            val iconRes: Int
            val avatar: String
            val email: String
            val name: String
            // Non-worker entries show a group icon and name with empty avatar and email; workers
            // use their worker fields and icon 0.
            if(user.userType != "worker") {
                iconRes = GroupIcons.getGroupIconByType(user.detail.up_ids, user.detail.type)
                name = user.detail.name
                avatar = ""
                email = ""
            } else {
                iconRes = 0
                avatar = user.detail.worker_avatar
                email = user.detail.worker_email
                name = user.detail.worker_name
            }
            add(
                WifiUserSelectModel().also { it
                    .hint(user.userId)
                    .name(name)
                    .iconRes(iconRes)
                    .avatar(avatar)
                    .email(email)
                    .checked(getCheckStatus(user))
                    .checkedChangeListener(object : CheckableRow.CheckedChangeListener {
                        override fun onCheckedChange(checked: Boolean) {
                            setCheckStatus(user, checked);
                        }
                    }) }
            )
        }
    }

    override fun getSwipeLayoutResourceId(id: Long): Int {
        return ViewIds.swipeLayout
    }

    /**
     * Touches only ids in the current data; other ids already in the maps keep their state.
     */
    fun setAllCheckStatus(checked: Boolean) {
        data.forEach {
            if (it.userType != "worker") {
                checkGroupStatus[it.userId] = checked
            }
            checkStatus[it.userId] = checked
        }
        callback?.onSelectionChanged(getCheckStatus())
        requestModelBuild()
    }

    fun updateCheckStatus(ids: Pair<List<String>, List<String>>) {
        // Only marks ids checked; nothing is cleared, and row checkmarks read only checkStatus.
        ids.first.forEach { checkStatus[it] = true }
        ids.second.forEach { checkGroupStatus[it] = true }
        requestModelBuild()
        callback?.onSelectionChanged(getCheckStatus())
    }

    // first: checked user ids, second: checked group ids
    fun getCheckStatus(): Pair<List<String>, List<String>> {
        // The first list also holds checked non-worker ids, because setCheckStatus writes
        // checkStatus for every type: checking worker w1 and group g1 gives first [w1, g1] and
        // second [g1], in map order.
        return Pair(checkStatus.filterValues { it }.map { it.key }, checkGroupStatus.filterValues { it }.map { it.key })
    }

    interface SelectionListener {
        fun onSelectionChanged(ids: Pair<List<String>, List<String>>)
    }
}
