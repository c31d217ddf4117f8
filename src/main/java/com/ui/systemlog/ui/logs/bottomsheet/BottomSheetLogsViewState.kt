/*
 * Holds the bottom sheet's log list state: query parameters, accumulated hits and bucket entries,
 * the paging request status, loading flags and the selected range. Every change replaces it
 * through copy.
 */
package com.ui.systemlog.ui.logs.bottomsheet

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.log.LogData
import com.privovio.data.models.log.LogEntryData
import com.privovio.data.models.log.LogHit

data class BottomSheetLogsViewState(
    val logType: Int,
    val filter: String,
    val userId: String?,
    val timeZone: String? = null,
    val logs: List<LogHit> = emptyList(),
    val logEntries: List<LogEntryData> = emptyList(),
    val logsRequest: Async<JsonPageResult<LogData>> = Uninitialized,
    val hasNoMore: Boolean = false,
    val showLoading: Boolean = false,
    val logRange: Int = 0
) : MvRxState {
    /**
     * Builds the starting state from the fragment arguments, leaving lists, request status, flags
     * and range at their defaults.
     */
    constructor(args: LogFragmentFactory.LogsArguments) : this(
        logType = args.type,
        filter = args.filter,
        userId = args.userId,
        timeZone = args.timeZone
    )
}
