package com.privovio.policy.ui.holidaygroup.list

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.permission.HolidayGroup

/**
 * 记录假期组列表页面的数据请求状态
 *
 */
data class HolidayGroupListViewState(
    val holidays: List<HolidayGroup> = emptyList(),
    val holidaysRequest: Async<Pair<List<HolidayGroup>, Int>> = Uninitialized,
    val deleteRequest: Async<JsonResult<Void>> = Uninitialized,
    val noMoreData: Boolean = false,
    val showLoading: Boolean = false
) : MvRxState
