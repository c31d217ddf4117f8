/*
 * Turns the current user list into one Epoxy row per user, keyed by account id, and remembers
 * which accounts were marked assigned while this controller lives. setUsers switches to the
 * content status and markUserAssigned triggers a rebuild, so only the row state changes.
 */
package com.privovio.application.ui.adduser

import com.privovio.data.models.idp.UnassignedUser
import com.privovio.library.epoxy.MultiStatusController

class AddUserController : MultiStatusController() {

    /**
     * Reading this before setUsers has run throws UninitializedPropertyAccessException.
     */
    private lateinit var users: List<UnassignedUser>
    private var callback: Callback? = null
    private val checkedMap = HashMap<String, Boolean>()

    override fun buildContentModels() {
        users.forEach { user ->
            val model = AddUserModel()
                    .id(user.accountId)
                    .user(user)
                    .assigned(isAssigned(user))
                    .onClick { callback?.onUserSelected(user) }
            add(model)
        }
    }

    private fun isAssigned(user: UnassignedUser): Boolean {
        // Accounts that were never marked count as not assigned.
        return if (checkedMap[user.accountId] == null) false else checkedMap[user.accountId]!!
    }

    fun setUsers(users: List<UnassignedUser>) {
        this.users = users
        showContent(true)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun markUserAssigned(user: UnassignedUser) {
        checkedMap[user.accountId] = true
        requestModelBuild()
    }

    interface Callback {
        fun onUserSelected(user: UnassignedUser)
    }

    public override fun onClear() {
        callback = null
    }
}
