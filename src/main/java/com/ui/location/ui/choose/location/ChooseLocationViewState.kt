/*
 * Holds the screen state for choosing locations: the chosen locations, the loaded building, floor
 * and door data with its request status, building and GarmeBex lists, a confirm request status and
 * an update flag.
 */
package com.ui.location.ui.choose.location

import app.args.ChooseLocationArgument
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.Location
import com.privovio.data.models.da.BuildingFloorDoors
import com.privovio.data.models.da.BuildingModel
import com.privovio.data.models.da.GarmeBexModel

data class ChooseLocationViewState(
    val locations: List<Location>,
    val buildingFloorDoors: BuildingFloorDoors? = null,
    val buildingsRequest: Async<BuildingFloorDoors> = Uninitialized,
    val allDoors: Pair<List<BuildingModel>, List<GarmeBexModel>> = Pair(listOf(), listOf()),
    val confirmRequest: Async<ArrayList<Location>> = Uninitialized,
    val update: Boolean = false
) : MvRxState {
    /**
     * Builds the first state from the argument's locations and leaves every other field at its
     * default.
     */
    constructor(argument: ChooseLocationArgument) : this(locations = argument.locations)
}
