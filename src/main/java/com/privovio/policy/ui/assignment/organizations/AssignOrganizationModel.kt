package com.privovio.policy.ui.assignment.organizations

import android.view.View
import com.privovio.library.epoxy.SwipeItemManager
import com.privovio.policy.PolicyLayoutIds
import com.privovio.policy.ui.PolicyDoorModel

/**
 * A department row of the VPN assignment: avatar and name on a swipe row whose hidden action
 * removes the department (the door row's layout and holder).
 */
class AssignOrganizationModel : PolicyDoorModel() {

    override fun getDefaultLayout(): Int = PolicyLayoutIds.policy_door_item

    fun setSequence(id: String): AssignOrganizationModel = apply { id(id) }

    fun setAvatarRes(res: Int): AssignOrganizationModel = apply { iconRes = res }

    fun setClickListener(listener: View.OnClickListener?): AssignOrganizationModel = apply { clickListener = listener }

    fun setDeleteListener(listener: View.OnClickListener?): AssignOrganizationModel = apply { deleteClickListener = listener }

    fun setName(value: String?): AssignOrganizationModel = apply { name = value }

    fun setItemManager(manager: SwipeItemManager?): AssignOrganizationModel = apply { itemManager = manager }

    override fun createNewHolder(): Holder = Holder()
}
