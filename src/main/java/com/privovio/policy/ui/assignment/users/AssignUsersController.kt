/*
 * Turns a list of permission workers into swipeable team-member rows and reports delete and detail
 * taps back through its Callback. The fragment passes a list to setUsers, which stores it and
 * requests a rebuild. buildModels then makes one model per worker. Each model carries its own
 * listeners, which hold that worker and call the callback.
 */
package com.privovio.policy.ui.assignment.users

import com.privovio.basebusiness.ui.model.TeamMemberEpoxyModel
import com.privovio.basebusiness.ui.model.TeamMemberModel
import com.privovio.data.models.permission.PermissionWorker
import com.privovio.library.epoxy.EpoxySwipeController
import com.privovio.library.ui.base.ModelClickListener
import com.privovio.policy.PolicyViewIds

/**
 *  Epoxy Controller used to display complete user assigning screen.
 */
class AssignUsersController(private val callback: Callback) : EpoxySwipeController() {

    /**
     * Implemented by the host. Each method receives the exact worker whose row was tapped.
     */
    interface Callback {
        fun onDeleteUser(worker: PermissionWorker)
        fun onDetailUser(worker: PermissionWorker)
    }

    /**
     * setUsers must run before any model build, or reading this lateinit field throws. The stored
     * list is the one passed in, not a copy.
     */
    private lateinit var users: ArrayList<PermissionWorker>

    override fun onClear() {}
    override fun getSwipeLayoutResourceId(modelPosition: Long): Int {
        return PolicyViewIds.swipeLayout
    }

    /**
     * Builds models that are required to build up the user list for display.
     */
    override fun buildModels() {
        for (item in users) {
            val model = TeamMemberEpoxyModel()
            model.apply {
                setStableIdText(item.worker_id)
                setNameText(item.worker_name)
                setFirstNameAlt(item.worker_first_name)
                setLastNameAlt(item.worker_last_name)
                setEmailAlt(item.worker_email)
                setAvatarAlt(item.worker_avatar)
                setEditable(true)
                // Each row gets fresh listeners bound to its own worker, so a tap never depends on
                // the row position.
                setOnDeleteListener(DeleteClickListener(item, this@AssignUsersController))
                setOnListener(DetailClickListener(item, this@AssignUsersController))
                setItemManager(mItemManger)
            }
            add(model)
        }
        mItemManger.closeAll()
    }

    /**
     * Sets the list of users to display.
     */
    fun setUsers(users: ArrayList<PermissionWorker>) {
        this.users = users
        requestModelBuild()
    }

    /**
     * Listener for handling user delete request.
     */
    class DeleteClickListener(private val worker: PermissionWorker,
                              private val controller: AssignUsersController) : ModelClickListener<TeamMemberModel>() {
        /**
         * The clicked model is ignored and the worker captured at build time is forwarded. The
         * nested class reaches the private callback through the controller it holds.
         */
        override fun handleClick(model: TeamMemberModel?) {
            controller.callback.onDeleteUser(worker)
        }
    }

    class DetailClickListener(private val worker: PermissionWorker,
                              private val controller: AssignUsersController) : ModelClickListener<TeamMemberModel>() {

        override fun handleClick(model: TeamMemberModel?) {
            controller.callback.onDetailUser(worker)
        }
    }
}
