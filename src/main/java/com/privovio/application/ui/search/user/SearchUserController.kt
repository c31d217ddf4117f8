/*
 * Shows search results as rows that carry an assigned flag and report taps to the callback. The
 * flag comes from checkedMap, which is keyed by account id and filled by markUserAssigned. The map
 * is never cleared, so a user marked once stays marked in later result lists.
 */
package com.privovio.application.ui.search.user

import com.privovio.application.ui.adduser.AddUserModel
import com.privovio.data.models.idp.UnassignedUser
import com.privovio.library.epoxy.MultiStatusController

class SearchUserController : MultiStatusController() {
    private lateinit var users: List<UnassignedUser>
    private val checkedMap = HashMap<String, Boolean>()
    private var callback: Callback? = null

    /**
     * An account id missing from the map counts as not assigned.
     */
    private fun isAssigned(user: UnassignedUser): Boolean {
        return if (checkedMap[user.accountId] == null) {
            false
        } else checkedMap[user.accountId]!!
    }

    override fun buildContentModels() {
        users.forEach { user ->
            add(AddUserModel()
                .apply {
                    id(user.accountId)
                    this.user(user)
                    assigned(this@SearchUserController.isAssigned(user))
                    onClick {
                        callback?.onUserSelected(user)
                    }
                })
        }
    }

    /**
     * Only the flag changes here; the rebuild reuses the current users list.
     */
    fun markUserAssigned(user: UnassignedUser) {
        checkedMap[user.accountId] = true
        requestModelBuild()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * buildContentModels reads this lateinit list, so it must be set before any content is built.
     */
    fun setUsers(users: List<UnassignedUser>) {
        this.users = users
        showContent(true)
    }

    interface Callback {
        fun onUserSelected(user: UnassignedUser)
    }
}
