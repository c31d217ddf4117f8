/*
 * Stores each Async stage of a search (Loading, Success or Fail) in doorsRequest, which search
 * checks so it can skip new requests while one is Loading.
 */
package com.ui.location.ui.choose.location.search

import com.airbnb.mvrx.Async
import com.privovio.data.models.da.BuildingModel
import com.privovio.data.models.da.GarmeBexModel
import com.privovio.data.models.da.DoorModel

object SetDoorsResultReducer {
    fun reduce(
        viewState: SearchLocationViewState,
        result: Async<Pair<List<BuildingModel>, Pair<List<GarmeBexModel>, List<DoorModel>>>>
    ): SearchLocationViewState =
        viewState.copy(doorsRequest = result)
}
