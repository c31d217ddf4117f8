/*
 * Holds the chosen door filter, the query built from it, the summary text and the condition count.
 * The defaults mean no filter is applied.
 */
package com.ui.systemlog.ui.logs.door

import com.airbnb.mvrx.MvRxState
import com.ui.systemlog.ui.filter.door.DoorLogFilter

data class DoorLogsViewState(
    val filter: DoorLogFilter? = null,
    val queryFilter: String? = null,
    val filterName: String = "",
    val filterCount: Int = 0
) : MvRxState
