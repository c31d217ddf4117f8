/*
 * Immutable MvRx state for the holiday group detail screen: the group id, the loaded detail, and
 * the Async status of the detail, holiday list and save requests, each starting Uninitialized.
 */
package com.privovio.policy.ui.holidaygroup.detail

import app.args.NullableIdArgs
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.permission.Holiday
import com.privovio.data.models.permission.HolidayGroupDetail

data class HolidayGroupDetailViewState(
    val id: String?,
    val detail: HolidayGroupDetail? = null,
    val detailRequest: Async<HolidayGroupDetail> = Uninitialized,
    val holidayRequest: Async<List<Holiday>> = Uninitialized,
    val saveRequest: Async<JsonResult<Void>> = Uninitialized
) : MvRxState {
    /**
     * Lets MvRx build the initial state from NullableIdArgs, taking only its id.
     */
    constructor(arg: NullableIdArgs) : this(arg.id)
}
