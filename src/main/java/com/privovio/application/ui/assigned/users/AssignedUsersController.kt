/*
 * Turns a list of AssignedUser into swipeable rows, one model per user. setUsers stores the list
 * and asks the base controller to show content. buildContentModels reads that list, so setUsers
 * must run before any build. Actions on a row go to the optional UserCallback, which is dropped on
 * clear.
 */
package com.privovio.application.ui.assigned.users

import com.privovio.application.R
import com.privovio.data.models.idp.AssignedUser
import com.privovio.library.epoxy.MultiStatusSwipeController

class AssignedUsersController : MultiStatusSwipeController() {
    private lateinit var users: List<AssignedUser>
    var callback: UserCallback? = null

    /**
     * Every row uses the same swipe layout id, whatever its model id.
     */
    override fun getSwipeLayoutResourceId(id: Long): Int {
        return R.id.swipeLayout
    }

    override fun buildContentModels() {
        for (user in users) {
            var statusText: String? = null
            var statusColor = 0
            // Any code other than 1 gives a "Provision Fail" label in the fail color. A code of 1
            // leaves the label null and the color 0, which hides the label.
            if (user.code != 1) {
                statusText = "Provision Fail"
                statusColor = R.color.application_status_fail
            }
            add(
                AssignedUserModel2()
                    .setIdText(user.uniqueId)
                    .setFirstName(user.firstName)
                    .setLastName(user.lastName)
                    .withName(user.name)
                    .withEmail(user.email)
                    .setAvatar(user.avatar)
                    .withGroup(user.type == 2)
                    .setOnItemClick {
                        // After the callback, all open swipe rows on the shared item manager are
                        // closed.
                        callback?.onDelete(user)
                        mItemManger.closeAll()
                    }
                    .setOnAvatarClick { callback?.onClick(user) }
                    .setOnStatusClick {
                        callback?.onEdit(user)
                        mItemManger.closeAll()
                    }
                    .setStatus(statusText)
                    .setStatusColor(statusColor)
                    .withItemManager(mItemManger) as AssignedUserModel2
            )
        }
    }

    override fun onClear() {
        // Clears the callback, so that later row taps invoke nothing.
        callback = null
    }

    fun setUsers(users: List<AssignedUser>) {
        this.users = users
        // Stores the list before the content is shown, because buildContentModels reads it.
        showContent(true)
    }

    interface UserCallback {
        fun onEdit(user: AssignedUser)
        fun onClick(user: AssignedUser)
        fun onDelete(user: AssignedUser)
    }
}
