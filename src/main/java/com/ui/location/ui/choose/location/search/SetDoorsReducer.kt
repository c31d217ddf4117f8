/*
 * State reducer that replaces searchDoors with a finished search's buildings/groups/doors triple
 * and leaves every other field of the state as it was.
 */
package com.ui.location.ui.choose.location.search

import com.privovio.data.models.da.BuildingModel
import com.privovio.data.models.da.GarmeBexModel
import com.privovio.data.models.da.DoorModel

class SetDoorsReducer(private val result: Pair<List<BuildingModel>, Pair<List<GarmeBexModel>, List<DoorModel>>>) :
    Function1<SearchLocationViewState, SearchLocationViewState> {
    override fun invoke(it: SearchLocationViewState): SearchLocationViewState =
        it.copy(searchDoors = result)
}
