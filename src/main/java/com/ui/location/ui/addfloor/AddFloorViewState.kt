/*
 * Holds the screen's editable floors next to the starting copy that saves are diffed against.
 */
package com.ui.location.ui.addfloor

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.da.AddFloor
import com.privovio.data.models.da.AddFloorArgs

data class AddFloorViewState(
    val floors: List<AddFloor> = emptyList(),
    val defaultFloors: List<AddFloor> = emptyList(),
    val finish: Boolean = false, // savefloors 直接完成
    val saveFloorsRequest: Async<List<AddFloor>> = Uninitialized,
    val update: Boolean = false, // 触发刷新
) : MvRxState {
    /**
     * Both lists start from the same args, so nothing is pending until an edit.
     */
    constructor(args: AddFloorArgs) : this(
        floors = args.floors,
        defaultFloors = args.floors
    )
}
