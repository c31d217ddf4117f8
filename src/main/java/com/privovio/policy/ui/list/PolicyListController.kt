package com.privovio.policy.ui.list

import android.content.Context
import android.view.View
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.data.models.permission.PermissionGroup
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusSwipeController
import com.privovio.policy.PolicyViewIds
import com.privovio.policy.R

/**
 * One swipe row per access group; taps and deletes go to the callback. A group can be swiped to
 * delete only when the user may edit access groups and the group is not the default one.
 */
class PolicyListController(val context: Context) : MultiStatusSwipeController() {

    interface Callback {
        fun onPolicyClick(policy: PermissionGroup)

        fun onPolicyDelete(policy: PermissionGroup)
    }

    lateinit var privilegeValidator: PermissionChecker

    var callback: Callback? = null

    var policies: List<PermissionGroup> by ModelProperty { emptyList() }

    override fun getSwipeLayoutResourceId(id: Long): Int = PolicyViewIds.swipeLayout

    override fun buildContentModels() {
        policies.forEach { policy ->
            val deletable = !policy.isDefault && privilegeValidator.isAccessPolicyEditAllowed(true, null, policy.isDefault)
            policyGroupItem {
                id(policy.id)
                policy(policy)
                summary(context.getString(R.string.policy_list_summary, policy.itemsCount, policy.usersCount))
                swipeEnabled(deletable)
                clickListener(View.OnClickListener { callback?.onPolicyClick(policy) })
                deleteListener(View.OnClickListener { callback?.onPolicyDelete(policy) })
                itemManager(mItemManger)
            }
        }
    }

    override fun onClear() {
        callback = null
    }
}
