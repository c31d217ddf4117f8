/*
 * Immutable state for the policy-choosing screen. The secondary constructor splits the fragment's
 * permission groups into those assigned by group and those assigned by the user. curPoliciesByUser
 * starts equal to policiesByUser and is the list the view model edits and saves, while
 * policiesByUser keeps the starting set. Both requests start Uninitialized.
 */
package com.privovio.policy.ui.choose

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.permission.PermissionGroup

data class PolicyChooseViewState(
    val ids: List<String> = listOf(),
    val assignByGroupIds: List<String> = listOf(),
    val userId: String,
    val currentSite: Boolean,
    val onlyView: Boolean,
    val policiesByGroup: List<PermissionGroup> = listOf(),
    val policiesByUser: List<PermissionGroup> = listOf(),
    val curPoliciesByUser: List<PermissionGroup> = listOf(),
    val policiesRequest: Async<List<PermissionGroup>> = Uninitialized,
    val saveRequest: Async<JsonResult<Void>> = Uninitialized
) : MvRxState {
    /**
     * For example, groups A (user-assigned) and B (not) give policiesByGroup [B] and
     * policiesByUser and curPoliciesByUser [A]; ids and assignByGroupIds stay empty.
     */
    constructor(args: PolicyChooseFragment.PolicyChooseArgs) : this(
        userId = args.userId,
        currentSite = args.currentSite,
        onlyView = args.onlyView,
        policiesByGroup = args.permissionGroups.filter { !it.isAssignedByUser() },
        policiesByUser = args.permissionGroups.filter { it.isAssignedByUser() },
        curPoliciesByUser = args.permissionGroups.filter { it.isAssignedByUser() }
    )
}
