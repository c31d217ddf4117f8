/*
 * Holds the create request's Async state. It stays Uninitialized until the first submit, and a
 * Success carries the new group Id.
 */
package com.privovio.policy.ui.create.presenter

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.Id
import com.privovio.data.models.JsonResult

data class SetNameViewState(
    val createRequest: Async<JsonResult<Id>> = Uninitialized
) : MvRxState
