/*
 * Holds the MvRx state for the location search screen: the starting groups and buildings, the
 * checked id lists, and the async results of a door search and of a confirmation, all defaulting
 * to empty lists or Uninitialized.
 */
package com.ui.location.ui.choose.location.search

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.da.BuildingModel
import com.privovio.data.models.da.GarmeBexModel
import com.privovio.data.models.da.DoorModel

data class SearchLocationViewState constructor(
    val doors: Pair<List<GarmeBexModel>, List<BuildingModel>> = Pair(emptyList(), emptyList()),
    val checkIds: Pair<List<String>, Pair<List<String>, List<String>>> = Pair(emptyList(), Pair(emptyList(), emptyList())),
    val doorsRequest: Async<Pair<List<BuildingModel>, Pair<List<GarmeBexModel>, List<DoorModel>>>> = Uninitialized,
    val searchDoors: Pair<List<BuildingModel>, Pair<List<GarmeBexModel>, List<DoorModel>>> = Pair(emptyList(), Pair(emptyList(), emptyList())),
    val confirmRequest: Async<Pair<List<String>, Pair<List<String>, List<String>>>> = Uninitialized
) : MvRxState {

    /**
     * Fills only doors and checkIds from the args, with args.groups first and args.buildings
     * second; the request fields start as Uninitialized.
     */
    constructor(args: SearchLocationArg) : this(Pair(args.groups, args.buildings), args.checkIds)
}
