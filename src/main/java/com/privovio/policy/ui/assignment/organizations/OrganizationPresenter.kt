package com.privovio.policy.ui.assignment.organizations

import app.resources.LifecycleMarker
import com.privovio.data.models.permission.PermissionDepartment

/**
 * The view that OrganizationsPresenter drives: the departments assigned to an access group.
 */
interface OrganizationPresenter : LifecycleMarker {
    /** Full-screen loading, for a first load or a reload. */
    fun showLoading()

    fun showError()

    fun showEmpty()

    fun showDepartments(departments: List<PermissionDepartment>)

    /** Progress over the list while a change is saved. */
    fun showSaving()

    fun hideSaving()

    /** The group's departments changed on the server; offers a reload. */
    fun showDepartmentChangedDialog()

    /** Someone else saved the group first; offers a reload. */
    fun showOrganizationSavedByOtherDialog()
}
