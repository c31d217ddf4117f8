/*
 * State of the user detail screen: the user id, the loading and update flags, the fetched worker
 * info, and one Async status per request the screen can make. Every status starts as Uninitialized
 * and only the id has no default.
 */
package com.privovio.user.ui.detail

import app.args.IdArgs
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.CompanyWorkerInfo
import com.privovio.data.models.user.ResetPasswordToken
import com.privovio.data.models.user.UserActivationToken

data class UserDetailViewState(
    val userId: String,
    val showLoading: Boolean = true,
    val update: Boolean = true,
    val info: CompanyWorkerInfo? = null,
    val infoRequest: Async<CompanyWorkerInfo> = Uninitialized,
    val resetPswRequest: Async<JsonResult<ResetPasswordToken>> = Uninitialized,
    val expirePswRequest: Async<JsonResult<Void>> = Uninitialized,
    val delRequest: Async<JsonResult<Void>> = Uninitialized,
    val unlockRequest: Async<JsonResult<Void>> = Uninitialized,
    val suspendRequest: Async<JsonResult<Void>> = Uninitialized,
    val unSuspendRequest: Async<JsonResult<Void>> = Uninitialized,
    val deactivateRequest: Async<JsonResult<Void>> = Uninitialized,
    val activateRequest: Async<JsonResult<UserActivationToken>> = Uninitialized
) : MvRxState {
    /**
     * Lets MvRx build the initial state from the IdArgs passed to the screen, using only its id.
     */
    constructor(args: IdArgs) : this(args.id)
}
