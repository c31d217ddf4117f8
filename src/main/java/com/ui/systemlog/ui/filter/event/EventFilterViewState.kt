/*
 * Immutable MvRx state that the reducers in this package copy into each new state. Every field has
 * a default, so all three requests start Uninitialized.
 */
package com.ui.systemlog.ui.filter.event

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.log.ActivityLogFilter
import com.privovio.data.models.log.FilterInfo
import com.privovio.data.models.log.FilterItem
import com.privovio.data.models.user.SimpleWorkerInfo

/**
 * The reducers here invert update, so a copy whose other fields are unchanged still compares
 * unequal to the old state.
 */
data class EventFilterViewState constructor(
    val siteId: String = "",
    val siteName: String? = null,
    val filterInfo: FilterInfo = FilterInfo(mutableListOf(), linkedMapOf(), null),
    val toDelList: List<FilterItem> = emptyList(),
    val checkList: List<FilterItem>  = emptyList(),
    val listNotFixed: List<FilterItem>? = null,
    val listFixed: LinkedHashMap<String, FilterItem>? = null,
    val all: FilterItem? = null,
    val filterEventRequest: Async<FilterInfo> = Uninitialized,
    val filterRequest: Async<Pair<List<SimpleWorkerInfo>, String>> = Uninitialized,
    val applyRequest: Async<ActivityLogFilter> = Uninitialized,
    val users: List<SimpleWorkerInfo> = emptyList(),
    val update: Boolean = false
) : MvRxState
