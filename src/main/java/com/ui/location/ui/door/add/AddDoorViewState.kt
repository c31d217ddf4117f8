/*
 * Form state for adding a door; floorId is only a hint for which floor to preselect, and the door
 * type defaults to "single_door".
 */
package com.ui.location.ui.door.add

import app.args.AddDoorArgs
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.da.Door
import com.privovio.data.models.da.Floor

data class AddDoorViewState(
    val floorId: String?,
    val floors: List<Floor> = emptyList(),
    val doorName: String? = "",
    val doorFloor: Floor? = null,
    val doorType: String? = "single_door",
    val addDoorRequest: Async<JsonResult<Door>> = Uninitialized
) : MvRxState {

    /**
     * Lets MvRx build the initial state from the fragment's AddDoorArgs.
     */
    constructor(args: AddDoorArgs) : this(
        floorId = args.floorId,
    )
}
