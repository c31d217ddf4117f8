/*
 * Holds one immutable MvRx screen state: the status of three string requests, workspace metrics
 * for day, week, month and three months, per-channel counts, percentages and log lists, site
 * reports, user totals and UI flags.
 */
package com.ui.android.ui.dashboard.ceo

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.log.LogEntryData
import com.privovio.data.models.log.SiteReportBean
import com.privovio.data.models.log.WorkspaceMetricsBean

/**
 * Every field has a default, so CeoInsightViewState() gives a complete starting state, and later
 * states come from copy, as the updaters here do; the percentages start at -1 while counts start
 * at 0.
 */
data class CeoInsightViewState(
    val logType: Int = 0,
    val logTime: Int = 0,
    val metricsRequest: Async<String> = Uninitialized,
    val sitesRequest: Async<String> = Uninitialized,
    val userCountRequest: Async<String> = Uninitialized,
    val dayMetricsBean: WorkspaceMetricsBean? = null,
    val weekMetricsBean: WorkspaceMetricsBean? = null,
    val monthMetricsBean: WorkspaceMetricsBean? = null,
    val threeMonthMetricsBean: WorkspaceMetricsBean? = null,
    val doorNum: Int = 0,
    val wifiNum: Int = 0,
    val appNum: Int = 0,
    val vpnNum: Int = 0,
    val logsDoorPer: Int = -1,
    val logsWifiPer: Int = -1,
    val logsVpnPer: Int = -1,
    val logsAppPer: Int = -1,
    val vpnLogs: List<LogEntryData>? = emptyList(),
    val doorLogs: List<LogEntryData>? = emptyList(),
    val wifiLogs: List<LogEntryData>? = emptyList(),
    val appLogs: List<LogEntryData>? = emptyList(),
    val site_reports: List<SiteReportBean> = emptyList(),
    val userTotalCount: Int = 0,
    val userActiveCount: Int = 0,
    val showLoading: Boolean = false,
    val newProfile: Boolean = false,
    val update: Boolean = false
) : MvRxState
