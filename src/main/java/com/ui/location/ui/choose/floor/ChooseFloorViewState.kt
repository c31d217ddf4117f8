/*
 * Holds the floor chooser's state: the floor list and current floor come from ChooseFloorArgs, and
 * the load request starts as Uninitialized.
 */
package com.ui.location.ui.choose.floor

import app.args.ChooseFloorArgs
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.da.Floor

data class ChooseFloorViewState(
    val floors: List<Floor>,
    val floorsRequest: Async<List<Floor>> = Uninitialized,
    val floor: Floor?
) : MvRxState {
    constructor(args: ChooseFloorArgs) : this(floors = args.floors,
        floor = args.floor
    )
}
