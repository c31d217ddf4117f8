/*
 * Immutable screen state, built from navigation args carrying the user and the ids of applications
 * already assigned to them. The view model compares assignedApplications against each
 * Application.appId to decide what to offer.
 */
package com.privovio.application.ui.assignbyuser

import app.args.AssignAppByUserArgs
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.idp.Application
import com.privovio.data.models.idp.UnassignedUser

data class AssignAppByUserViewState(
        val userInfo: UnassignedUser,
        val assignedApplications: List<String> = listOf(),
        val applications: List<Application> = listOf(),
        val applicationsSearch: List<Application> = listOf(),
        val applicationsRequest: Async<List<Application>> = Uninitialized,
        val applicationsSearchRequest: Async<List<Application>> = Uninitialized,
        val update: Boolean = false
) : MvRxState {
    /**
     * Lets MvRx create the initial state from args; the remaining fields start empty or
     * Uninitialized.
     */
    constructor(args: AssignAppByUserArgs) : this(args.userInfo, args.assignedApplications)
}
