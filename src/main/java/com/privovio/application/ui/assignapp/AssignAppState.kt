/*
 * Holds the MvRx state for assigning an app to an unassigned user: the user, the app and an
 * account name, plus a loaded template, role container and config, each beside an Async request
 * status.
 */
package com.privovio.application.ui.assignapp

import app.args.AssignAppArgs
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.idp.AppConfig
import com.privovio.data.models.idp.AppRoleContainer
import com.privovio.data.models.idp.AppTemplate
import com.privovio.data.models.idp.TemplateResult
import com.privovio.data.models.idp.UnassignedUser

data class AssignAppState(
    val userInfo: UnassignedUser,
    val appId: String,
    val accountName: String,
    val appTemplate: AppTemplate? = null,
    val extraInfo: AppRoleContainer? = null,
    val samlConf: AppConfig? = null,
    val advanceInfo: Map<String, TemplateResult> = mapOf(),
    val isNameValidate: Boolean = false,
    val detailRequest: Async<AppTemplate> = Uninitialized,
    val extraInfoRequest: Async<AppRoleContainer> = Uninitialized,
    val samlConfRequest: Async<AppConfig> = Uninitialized,
    val assignRequest: Async<Any> = Uninitialized
) : MvRxState {
    /**
     * Builds the first state from navigation args and uses the user's email as the account name;
     * every other field keeps its default of null, empty, false or Uninitialized.
     */
    constructor(args: AssignAppArgs) : this(
        args.userInfo,
        args.appId,
        args.userInfo.email
    )
}
