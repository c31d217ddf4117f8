/*
 * Screen state: the holiday groups gathered so far, the last page request with its items and
 * total, whether all pages are loaded, and a spinner flag.
 */
package com.privovio.policy.ui.holidaygroup.select

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.permission.HolidayGroup

data class HolidayGroupSelectViewState(
    val holidays: List<HolidayGroup> = listOf(),
    val holidaysRequest: Async<Pair<List<HolidayGroup>, Int>> = Uninitialized,
    val noMoreData: Boolean = false,
    val showLoading: Boolean = false,
) : MvRxState
