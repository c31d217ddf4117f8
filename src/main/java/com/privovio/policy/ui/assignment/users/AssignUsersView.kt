/*
 * Screen states the presenter drives: loading, error, empty, the user list, and a separate saving
 * indicator around change requests.
 */
package com.privovio.policy.ui.assignment.users

import app.resources.LifecycleMarker
import com.privovio.data.models.permission.PermissionWorker

/**
 * Interface definition for a presenter-view relationship.
 */
interface AssignUsersView : LifecycleMarker {

    fun showLoading()
    fun showError()
    fun showEmpty()
    fun showUsers(workers: List<PermissionWorker>)
    fun showSaving()
    fun hideSaving()

}
