/*
 * Builds the Epoxy rows of a policy picker: an optional add row, then one read-only row per group
 * policy, then one row per user policy whose swipe depends on a permission check. The owner fills
 * policiesByGroup, policiesByUser, onlyView and userId and sets callBack. Row clicks and the add
 * row report back only through callBack, so they do nothing while it is null.
 */
package com.privovio.policy.ui.choose

import android.content.Context
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.ui.model.AddItemNewModel
import com.privovio.basebusiness.ui.model.AddItemNewModelBuilderImpl
import com.privovio.basebusiness.ui.model.ItemEpoxyModel
import com.privovio.basebusiness.ui.model.ItemModel
import com.privovio.data.models.permission.PermissionGroup
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.ui.base.ModelClickListener
import com.privovio.policy.R

class PolicyChooseController(val context: Context, val privilegeValidator: PermissionChecker) :
    MultiStatusController() {

    interface Callback {
        fun onGroupSelected(group: PermissionGroup)
        fun onAddPolicy()
    }

    var callBack: Callback? = null

    var policiesByGroup: List<PermissionGroup> by ModelProperty { emptyList<PermissionGroup>() }
    var policiesByUser: List<PermissionGroup> by ModelProperty { emptyList<PermissionGroup>() }
    var onlyView: Boolean = false
    var userId: String? = null

    override fun buildContentModels() {
        // In view-only mode the add row is left out, so the list starts directly with the policy
        // rows.
        if (!onlyView) {
            add(AddItemNewModelBuilderImpl().apply {
                id("add policy")
                setText(context.getString(R.string.uum_add_policy))
                setShowDivider(true)
                setListener(object : ModelClickListener<AddItemNewModel>() {
                    override fun handleClick(model: AddItemNewModel?) {
                        callBack?.onAddPolicy()
                    }
                })
            })
        }

        policiesByGroup.forEach {
            // A zero resource means no extra label; policies not assigned by the user get the
            // by-group text instead.
            val resId = if (it.isAssignedByUser()) 0 else R.string.uum_resource_by_group
            add(ItemEpoxyModel().apply {
                setStableIdText(it.id)
                setKeyValue(it.name)
                setValueRes(resId)
                setEditMode(false)
                setSwipeEnable(false)
                setHideArrow(true)
                // Rows are dimmed unless activated is exactly true, so both false and null dim the
                // row.
                setHalfAlpha(it.activated != true)
                setDrawableId(R.drawable.ic_user_assignment_policy)
                setDelListener(GroupClickListener(it, resId, this@PolicyChooseController))
            })
        }

        policiesByUser.forEach {
            val resId = if (it.isAssignedByUser()) 0 else R.string.uum_resource_by_group
            // Swipe needs view-only mode to be off and the checker to allow assignment for this
            // user, the policy's site and its default flag; the result is computed once and given
            // to both the row and its listener.
            val swipe = !onlyView && privilegeValidator.isAccessPolicyAssignAllowedForSite(
                userId ?: "",
                false,
                it.siteId,
                it.isDefault
            )
            add(ItemEpoxyModel().apply {
                // The suffix keeps ids apart from group rows: a policy with id p1 appears as p1 in
                // the group list and as p1user here.
                setStableIdText(it.id + "user")
                setKeyValue(it.name)
                setValueRes(resId)
                setEditMode(false)
                setSwipeEnable(swipe)
                setHalfAlpha(it.activated != true)
                setHideArrow(true)
                setDrawableId(R.drawable.ic_user_assignment_policy)
                // The delete listener reports the policy through onGroupSelected, the same
                // callback the group rows use.
                setDelListener(UserClickListener(it, resId, swipe, this@PolicyChooseController))
            })
        }
    }

    class GroupClickListener(
        private val group: PermissionGroup,
        resId: Int,
        private val controller: PolicyChooseController
    ) : ModelClickListener<ItemModel>() {
        override fun handleClick(model: ItemModel?) {
            controller.callBack?.onGroupSelected(group)
        }
    }

    class UserClickListener(
        private val group: PermissionGroup,
        resId: Int,
        swipe: Boolean,
        private val controller: PolicyChooseController
    ) : ModelClickListener<ItemModel>() {
        override fun handleClick(model: ItemModel?) {
            controller.callBack?.onGroupSelected(group)
        }
    }

}
