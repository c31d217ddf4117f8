/*
 * Filters the loaded buildings, their floor doors and the door groups by a search key, and
 * publishes the matches as a buildings/groups/doors triple. The filtering runs on the io scheduler
 * inside a Single. The matches go to searchDoors through SetDoorsReducer, and the Single's Async
 * stages go to doorsRequest through SetDoorsResultReducer. Matched models also get their checked
 * flags set from the state's checkIds.
 */
package com.ui.location.ui.choose.location.search

import android.content.Context
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ui.location.data.LocationRepository
import com.privovio.basebusiness.base.BaseViewModel
import com.privovio.data.models.da.BuildingModel
import com.privovio.data.models.da.GarmeBexModel
import com.privovio.data.models.da.DoorModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class SearchLocationViewModel(
    initialState: SearchLocationViewState,
    context: Context,
    locationRepository: LocationRepository
) : BaseViewModel<SearchLocationViewState>(initialState) {

    init {
        logStateChanges()
    }

    fun search(key: String) = withState {
        // Skips the call while a previous search is still Loading or when the key is empty.
        if (it.doorsRequest !is Loading && key.isNotEmpty()) {
            Single
                .create<Pair<List<BuildingModel>, Pair<List<GarmeBexModel>, List<DoorModel>>>> { emitter ->
                    val map = LinkedHashMap<String, String>()
                    val newBuildings = arrayListOf<BuildingModel>()
                    val newGroups = arrayListOf<GarmeBexModel>()
                    val newDoors = arrayListOf<DoorModel>()
                    // the state keeps door groups first and buildings second
                    it.doors.second?.forEach { building ->
                        map[building.unique_id] = building.name

                        // Matching is a case-insensitive substring test, so the key "lob" matches
                        // a building named "Main Lobby".
                        if (building.name.contains(key, true)) {
                            if (it.checkIds.first.contains(building.unique_id)) {
                                building.isChecked = true
                            }
                            newBuildings.add(building)
                        }
                        // Doors are searched in every building, even one whose name did not match.
                        building.floors?.forEach { floor ->
                            floor.doors?.forEach { door ->
                                if (door.name.contains(key, true)) {
                                    // A door "Main" on floor "2F" of building "HQ" becomes "Main,
                                    // 2F", with location "HQ".
                                    door.nameWithFloor = door.name + ", " + floor.name
                                    door.locationName = building.name
                                    if (it.checkIds.second.second.contains(door.unique_id)) {
                                        door.isChecked = true
                                    }
                                    newDoors.add(door)
                                }
                            }
                        }

                    }
                    // Groups run after all buildings, so the id-to-name map is complete when it is
                    // looked up.
                    it.doors.first?.forEach { group ->
                        if (group.name.contains(key, true)) {
                            group.locationName = map[group.site_id].toString()
                            if (it.checkIds.second.first.contains(group.id)) {
                                group.isChecked = true
                            }
                            newGroups.add(group)
                        }
                    }
                    Pair(newBuildings, Pair(newGroups, newDoors)).apply {
                        // searchDoors is set before onSuccess, so the results are already in state
                        // when doorsRequest turns to Success.
                        setState(SetDoorsReducer(this))
                        emitter.onSuccess(this)
                    }
                }
                .subscribeOn(Schedulers.io())
                .execute(SetDoorsResultReducer::reduce)
        }
    }

    companion object SearchLocationStateFactory : MvRxViewModelFactory<SearchLocationViewModel, SearchLocationViewState> {

        override fun create(viewModelContext: ViewModelContext, state: SearchLocationViewState): SearchLocationViewModel {
            // Requires the hosting activity to be a SearchLocationActivity; the view model comes
            // from that activity's viewModelFactory.
            return (viewModelContext.activity as SearchLocationActivity).viewModelFactory.create((state))
        }

        override fun initialState(viewModelContext: ViewModelContext): SearchLocationViewState? {
            return super.initialState(viewModelContext)
        }
    }

    interface SearchLocationViewModelFactory {
        fun create(state: SearchLocationViewState): SearchLocationViewModel
    }
}
