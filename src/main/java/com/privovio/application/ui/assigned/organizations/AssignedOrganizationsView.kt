/*
 * Contract the presenter drives: a list with a load-more flag, an in-place refresh after a
 * deletion, and a progress indicator.
 */
package com.privovio.application.ui.assigned.organizations

import com.privovio.basebusiness.scheduling.BaseView
import com.privovio.data.models.idp.AssignedOrganization

interface AssignedOrganizationsView : BaseView {
    fun showOrganizations(organizations: List<AssignedOrganization>, canLoadMore: Boolean)
    fun notifyItemsChanged()
    fun showProgress()
    fun hideProgress()
}
