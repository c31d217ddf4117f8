/*
 * Immutable MvRx screen state for the activity-log filter. Every field has a default, so an
 * initial state needs no arguments. The reducers in this package each return a changed copy of it
 * through data-class copy. Its Async fields track request progress next to the data those requests
 * load.
 */
package com.ui.systemlog.ui.filter.activity

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.log.ActivityCategory
import com.privovio.data.models.log.ActivityLogFilter
import com.privovio.data.models.log.FilterInfo
import com.privovio.data.models.log.FilterItem
import com.privovio.data.models.log.TopicData
import com.privovio.data.models.user.SimpleWorkerInfo

/**
 * Equality is data-class equality, so flipping update alone makes two otherwise equal states
 * differ.
 */
data class ActivityFilterViewState(
    val siteId: String = "",
    val siteName: String? = null,
    val filterInfo: FilterInfo = FilterInfo(
        mutableListOf(), linkedMapOf(), null
    ),
    val toDelList: List<FilterItem> = listOf(),
    val checkList: List<FilterItem> = listOf(),
    val listNotFixed: List<FilterItem>? = null,
    val listFixed: LinkedHashMap<String, FilterItem>? = null,
    val all: FilterItem? = null,
    val filterRequest: Async<Pair<List<SimpleWorkerInfo>, String>> = Uninitialized,
    val applyRequest: Async<ActivityLogFilter> = Uninitialized,
    val users: List<SimpleWorkerInfo> = listOf(),
    val activityCategory: String = ActivityCategory.ALL.value,
    val update: Boolean = false,
    val categories: List<TopicData>? = listOf(),
    val categoriesRequest: Async<List<TopicData>> = Uninitialized
) : MvRxState
