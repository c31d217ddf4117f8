/*
 * Holds the screen's data: the user id, token, old password, policy and status taken from
 * PasswordExpiredArgs, plus the Async result of the change request, which starts Uninitialized.
 */
package com.privovio.login.ui.pass.expired

import app.args.PasswordExpiredArgs
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.account.Policy
import com.privovio.data.models.account.UserInfo

data class PassExpiredState(
    val userId: String?,
    val token: String?,
    val oldPass: String,
    val policy: Policy?,
    val status: String?,
    val saveRequest: Async<JsonResult<UserInfo>> = Uninitialized
) : MvRxState {

    /**
     * MvRx uses this constructor to build the initial state from the fragment's arguments.
     */
    constructor(arg: PasswordExpiredArgs) : this(arg.id, arg.token, arg.old, arg.policy, arg.status)
}
