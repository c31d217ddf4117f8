/*
 * Holds the holiday-group screen state: id picks a new or an existing group, detail is the edited
 * copy, and each Async field tracks one request.
 */
package com.privovio.policy.ui.holidaygroup.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.permission.Holiday
import com.privovio.data.models.permission.HolidayGroupDetail

/**
 * A null id means a new group.
 */
data class HolidayGroupDetailViewState(
    val id: String? = null,
    val detail: HolidayGroupDetail? = null,
    val detailRequest: Async<HolidayGroupDetail> = Uninitialized,
    val holidayRequest: Async<List<Holiday>> = Uninitialized,
    val saveRequest: Async<JsonResult<Void>> = Uninitialized
) : MvRxState
