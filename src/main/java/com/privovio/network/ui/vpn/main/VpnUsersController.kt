/*
 * Builds one list row per entry in users, showing either a group icon and group name or a worker's
 * avatar, email and name. A row is editable when VPN editing is allowed or the entry is the
 * current worker with self-assign permission. Clicking a row passes its userId to callback.
 * accountManager and privilegeValidator must be set before models are built.
 */
package com.privovio.network.ui.vpn.main

import android.content.Context
import com.privovio.basebusiness.helpers.GroupIcons
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.data.models.network.VpnUser
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusController

class VpnUsersController(private val context: Context) : MultiStatusController() {
    interface UserClickListener {
        fun onUserClick(userId: String)
    }

    var callback: UserClickListener? = null
    lateinit var accountManager: SessionManager
    lateinit var privilegeValidator: PermissionChecker

    var users: List<VpnUser> by ModelProperty { emptyList() }

    override fun buildContentModels() {
        val isVPNOP = privilegeValidator.isVpnEditAllowed(true)
        users.forEach {
            var icon: Int = 0
            var avatar: String? = ""
            var email: String? = ""
            var name: String? = null
            // Self-assign permission counts only for the current worker's own entry; every other
            // entry gets false here and depends on isVPNOP alone.
            val isEditable = if (accountManager.isCurrentWorker(it.userId)) {
                privilegeValidator.isSelfVpnAssignAllowed(true)
            } else false

            // Workspace-wide entries get a fixed label, while other non-worker types use the
            // group's own name; worker rows keep icon 0.
            if (it.userType == "assigned_workers_of_company") {
                icon = GroupIcons.getGroupIconByType(it.detail.up_ids, it.detail.type)
                name = "All Users of Workspace"
            } else if (it.userType != "worker") {
                icon = GroupIcons.getGroupIconByType(it.detail.up_ids, it.detail.type)
                name = it.detail.name
            } else {
                avatar = it.detail.worker_avatar
                email = it.detail.worker_email
                name = it.detail.worker_name
            }

            add(VpnUserModel().apply {
                id(it.userId)
                setName(name)
                setIconRes(icon)
                setAvatar(avatar)
                setEmail(email)
                setEditable(isVPNOP || isEditable)
                setCallback { this@VpnUsersController.callback?.onUserClick(it.userId) }
            })
        }
    }
}
