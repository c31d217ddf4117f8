/*
 * Immutable MvRx state for the dashboard; the reducers in this package never mutate it and return
 * copies instead.
 */
package com.ui.access.ui.dashboard

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MvRxState
import com.privovio.data.models.access.AccessCaptureInfoBean
import com.privovio.data.models.log.LogEntryData
import com.privovio.data.models.log.LogSource

/**
 * The defaults describe the first screen: every request is Uninitialized, the lists are empty,
 * logsNum is 0, logRange is 1, and update and showLoading start true.
 */
data class DashboardViewState(
    val dashboardRequest: Async<DashboardNumbers> = Uninitialized,
    val dashboardNumbers: DashboardNumbers? = null,
    val devicePointShow: Boolean? = false,
    val logRequest: Async<List<LogEntryData>> = Uninitialized,
    val captureRequest: Async<List<AccessCaptureInfoBean>> = Uninitialized,
    val captureHits: List<LogSource> = emptyList(),
    val logs: List<LogEntryData> = emptyList(),
    val logsNum: Int = 0,
    val logRange: Int = 1,
    val update: Boolean = true,
    val showLoading: Boolean = true,
    val captureVideoLimit: Int? = null,
    val reloadRequest: Async<Int> = Uninitialized
): MvRxState
