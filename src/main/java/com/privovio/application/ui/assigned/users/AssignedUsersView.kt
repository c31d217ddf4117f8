package com.privovio.application.ui.assigned.users

import com.privovio.basebusiness.scheduling.BaseView
import com.privovio.data.models.idp.AssignedUser

interface AssignedUsersView : BaseView {

    /**
     * Redraws from the controller's current data without new data.
     */
    fun rebuildList()

    override fun showLoading()

    /** The list's own loading page (showLoading is the blocking dialog). */
    fun showPageLoading()

    fun hideLoading()

    /**
     * users is the presenter's live list; noMoreData disables further load-more.
     */
    fun showUsers(users: MutableList<AssignedUser>, noMoreData: Boolean)
}
