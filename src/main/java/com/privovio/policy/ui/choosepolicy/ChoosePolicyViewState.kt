/*
 * Holds the state of the policy-choosing screen: the user and site inputs, the excluded default
 * groups, the loaded and searched lists, and the status of each request. The secondary constructor
 * builds the first state from the screen args.
 */
package com.privovio.policy.ui.choosepolicy

import app.args.UserPolicyChooseArgs
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.permission.PermissionGroup

data class ChoosePolicyViewState(
    val userId: String,
    val currentSite: Boolean,//是否当前站点用户，true-当前站点用户
    val defaultPolicies: List<PermissionGroup> = emptyList(),
    val policies: List<PermissionGroup> = emptyList(),
    val policiesSearch: List<PermissionGroup> = emptyList(),
    val policiesRequest: Async<List<PermissionGroup>> = Uninitialized,
    val policiesSearchRequest: Async<List<PermissionGroup>> = Uninitialized,
    val saveRequest: Async<List<PermissionGroup>> = Uninitialized,
    val update: Boolean = false,
) : MvRxState {

    /**
     * Only the inputs are taken from the args. Every list starts empty and every request starts
     * `Uninitialized` until the view model loads data.
     */
    constructor(args: UserPolicyChooseArgs) : this(
        userId = args.userId,
        currentSite = args.currentSite,
        defaultPolicies = args.permissionGroups,
    )
}
