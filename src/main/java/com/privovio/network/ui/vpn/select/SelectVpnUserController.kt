/*
 * Builds the checkable list of VPN users and tracks which ones are checked. Each row's listener
 * calls setCheckStatus. That method stores the choice in checkStatus, and also in checkGroupStatus
 * when userType isn't "worker". It then notifies callback and rebuilds the models so the rows
 * match the maps. setAllCheckStatus and updateCheckStatus make bulk changes, and getCheckStatus()
 * turns both maps into the pair of id lists that callers and the callback receive.
 */
package com.privovio.network.ui.vpn.select

import com.privovio.basebusiness.helpers.GroupIcons
import com.privovio.data.models.network.VpnUser
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusSwipeController
import com.privovio.network.ViewIds

class SelectVpnUserController: MultiStatusSwipeController() {

    interface StatusCallback {
        fun onSelectionChanged(ids: Pair<List<String>, List<String>>)
    }

    var callback: StatusCallback? = null

    /**
     * Keyed by userId. Unchecked entries stay in the map as false, so getCheckStatus() filters on
     * the value, not on whether the key exists.
     */
    private val checkStatus = HashMap<String, Boolean>()
    /**
     * setCheckStatus and setAllCheckStatus write only non-worker ids here, but updateCheckStatus
     * writes any id it is given.
     */
    private val checkGroupStatus = HashMap<String, Boolean>()

    private fun getCheckStatus(user: VpnUser): Boolean {
        // An id that was never set counts as unchecked.
        return checkStatus[user.userId] ?: false
    }

    fun setCheckStatus(user: VpnUser, checked: Boolean) {
        if (user.userType != "worker") {
            checkGroupStatus[user.userId] = checked
        }
        checkStatus[user.userId] = checked
        callback?.onSelectionChanged(getCheckStatus())
        requestModelBuild()
    }


    var data: List<VpnUser> by ModelProperty { emptyList() }

    override fun buildContentModels() {
        data.forEach { user ->
            var icon = 0
            var avatar = ""
            var email = ""
            val name = if (user.userType != "worker") {
                icon = GroupIcons.getGroupIconByType(user.detail.up_ids, user.detail.type)
                user.detail.name
            } else {
                avatar = user.detail.worker_avatar
                email = user.detail.worker_email
                user.detail.worker_name
            }
            VpnUserSeleteModel().apply {
                setId(user.userId)
                setName(name)
                setIconRes(icon)
                setAvatar(avatar)
                setEmail(email)
                // The checked state is taken from checkStatus on every build, so a rebuild
                // restores each row's checkbox from the map.
                setChecked(getCheckStatus(user))
                setCheckedChangeListener(object : SelectUserModel.CheckedChangeListener {
                    override fun onCheckedChanged(checked: Boolean) {
                        setCheckStatus(user, checked)
                    }

                })
            }.also { add(it) }
        }
    }

    override fun getSwipeLayoutResourceId(id: Long): Int {
        return ViewIds.swipeLayout
    }

    fun setAllCheckStatus(checked: Boolean) {
        // Only ids in the current data change; ids set earlier through updateCheckStatus that
        // aren't in data keep their value.
        data.forEach { user -> if (user.userType != "worker") {
            checkGroupStatus[user.userId] = checked
        }
            checkStatus[user.userId] = checked
        }
        callback?.onSelectionChanged(getCheckStatus())
        requestModelBuild()
    }

    /**
     * Only marks ids as checked: ids already true but missing from the pair stay checked. Unlike
     * the other setters, this one requests the rebuild before the callback fires.
     */
    fun updateCheckStatus(ids: Pair<List<String>, List<String>>) {
        ids.first.forEach{
            checkStatus[it] = true
        }
        ids.second.forEach {
            checkGroupStatus[it] = true
        }
        requestModelBuild()
        callback?.onSelectionChanged(getCheckStatus())
    }

    // first: checked user ids, second: checked group ids
    fun getCheckStatus(): Pair<List<String>, List<String>> {
        return Pair(checkStatus.filterValues { it }.map { it.key }, checkGroupStatus.filterValues { it }.map { it.key })
    }
}
