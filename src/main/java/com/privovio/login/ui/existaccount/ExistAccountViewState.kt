/*
 * Holds the account being resumed and the async state of its login request, which stays
 * Uninitialized until ExistAccountViewModel.login runs.
 */
package com.privovio.login.ui.existaccount

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.basebusiness.authentication.UidAccount
import com.privovio.data.models.JsonResult
import com.privovio.data.models.account.Profile

data class ExistAccountViewState(
    val account: UidAccount,
    val loginRequest: Async<JsonResult<Profile>> = Uninitialized
) : MvRxState {
    // Used to build the initial state from the fragment argument
    constructor(account: UidAccount) : this(account, Uninitialized)
}
