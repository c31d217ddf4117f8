package com.privovio.application.ui.assigned.organizations

import com.privovio.basebusiness.ui.model.ItemEpoxyModel
import com.privovio.basebusiness.ui.model.ItemModel
import com.privovio.library.ui.base.ModelClickListener
import com.privovio.data.models.idp.AssignedOrganization
import com.privovio.library.epoxy.MultiStatusController

/**
 * One row per organization the app is assigned to; tapping a row hands it to the callback.
 */
class AssignedOrganizationsController : MultiStatusController() {
    private var organizations: List<AssignedOrganization> = emptyList()
    var callback: ((AssignedOrganization) -> Unit)? = null

    override fun buildContentModels() {
        organizations.forEach { organization ->
            add(ItemEpoxyModel().apply {
                id(organization.departmentId)
                setKeyValue(organization.departmentName)
                setValue(organization.fullName)
                setEditMode(false)
                setSwipeEnable(false)
                setListener(object : ModelClickListener<ItemModel>() {
                    override fun handleClick(model: ItemModel) {
                        callback?.invoke(organization)
                    }
                })
            })
        }
    }

    /** Shows the list; the same list instance may grow as pages are appended. */
    fun setOrganizations(organizations: List<AssignedOrganization>) {
        this.organizations = organizations
        showContent(true)
    }

    override fun onClear() {
        super.onClear()
        callback = null
    }
}
