/*
 * Immutable MvRx state for the door filter: the chosen users, doors and direction, plus the Async
 * results of loading a filter and of building one.
 */
package com.ui.systemlog.ui.filter.door

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.da.Door
import com.privovio.data.models.user.SimpleWorkerInfo

data class DoorFilterViewState(
    val filterRequest: Async<Triple<List<SimpleWorkerInfo>, List<Door>, Direction>> = Uninitialized,
    val users: List<SimpleWorkerInfo> = emptyList(),
    val doors: List<Door> = emptyList(),
    val direction: Direction = Direction.BOTH,
    val applyRequest: Async<DoorLogFilter> = Uninitialized
) : MvRxState
