/*
 * Loads all buildings once at creation and keeps those with at least one floor that has doors,
 * then serves them to ChooseDoorFragment. Searching filters that loaded list in memory into
 * searchBuildings. Confirming collects the doors whose ids were checked into confirmRequest.
 * Results reach state through MvRx execute and setState, and the fragment renders them in
 * invalidate. The companion factory builds instances through the binder the fragment holds.
 */
package com.ui.location.ui.choose.door

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ui.location.data.LocationRepository
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.da.Building
import com.privovio.data.models.da.Door
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.schedulers.Schedulers

class ChooseDoorViewModel(
    initialState: ChooseDoorViewState,
    private val locationRepository: LocationRepository
) : BaseViewModel<ChooseDoorViewState>(initialState) {

    init {
        logStateChanges()
        loadBuildings()
    }

    private fun loadBuildings() {
        withState { state:ChooseDoorViewState ->
            if (state.buildingsRequest is Loading) return@withState
            val loadBuildingsRequest = locationRepository.getAllBuildings()
                .subscribeOn(Schedulers.io())
                .map { it.data ?: emptyList() }
                .map { buildings ->
                    // keep only buildings that have at least one floor with doors
                    buildings.filter { building ->
                        building.floors?.any { floor ->
                            floor.doors?.isNotEmpty() == true
                        } == true
                    }
                }
            loadBuildingsRequest.execute {
                // it() is null unless the request succeeded, so buildings is empty while loading
                // and after a failure; leaving search mode here means a retry shows the full list.
                copy(buildingsRequest = it, buildings = it() ?: emptyList(), isSearchMode = false)
            }
        }
    }

    /**
     * A building is added once if any of its door names match. An empty key matches every named
     * door.
     */
    private fun filterByName(key: String) {
        withState { state ->
            val filteredBuildings = mutableListOf<Building>()
            for (building in state.buildings) {
                // Flattens the doors of every floor; a building with null floors gives null and is
                // skipped.
                val doors = building.floors?.flatMap { floor ->
                    floor.doors ?: emptyList()
                }
                doors?.forEach { door ->
                    val name = door.name
                    // The identity check against the last added entry adds each building once. For
                    // example, with doors Gate A and Back and key a, both match, but only the
                    // first adds the building. Matching ignores case, and unnamed doors never
                    // match.
                    if (name != null && name.contains(key, ignoreCase = true) && filteredBuildings.lastOrNull() !== building) {
                        filteredBuildings.add(building)
                    }
                }
            }
            setState {
                // Clearing isSearchLoading ends the loading state that searchDoors switched on.
                copy(isSearchLoading = false, searchBuildings = filteredBuildings)
            }
        }
    }

    fun retry() {
        // Goes through the same Loading guard, so it does nothing while a load is still running.
        loadBuildings()
    }

    fun loadDoorsByIds(ids: List<String>) {
        withState { state ->
            val request = Single.create(
                SingleOnSubscribe<ArrayList<Door>> { emitter ->
                    val doors = arrayListOf<Door>()
                    // Searches state.buildings, not searchBuildings. Doors are collected floor by
                    // floor, so ids [d1, d3] with d1 on floor 1 and d3 on floor 2 give [d1, d3].
                    // Ids with no match are ignored, and an empty id list still succeeds with an
                    // empty result.
                    state.buildings.forEach { building ->
                        building.floors?.flatMap { floor ->
                            val filteredDoors = floor.doors?.filter { door ->
                                ids.contains(door.id)
                            }
                            filteredDoors ?: emptyList()
                        }?.apply {
                            doors.addAll(this)
                        }
                    }
                    emitter.onSuccess(doors)
                }
            )
                .subscribeOn(Schedulers.io())
            request.execute {
                copy(confirmRequest = it)
            }
        }
    }

    fun searchDoors(key: String) {
        withState {
            // Search mode and loading are set before filtering so that invalidate shows loading
            // until filterByName writes the result.
            setState {
                copy(isSearchMode = true, isSearchLoading = true)
            }
            filterByName(key)
        }
    }

    companion object ChooseDoorViewModelFactory : MvRxViewModelFactory<ChooseDoorViewModel, ChooseDoorViewState> {
        override fun create(viewModelContext: ViewModelContext, state: ChooseDoorViewState): ChooseDoorViewModel {
            // Both casts assume the view model is requested from ChooseDoorFragment; any other
            // host makes them throw.
            val activity = (viewModelContext as FragmentViewModelContext).fragment as ChooseDoorFragment
            return activity.viewModelFactory.createViewModel(state)
        }
    }

    interface ChooseDoorViewModelFactoryBinder {
        fun createViewModel(state: ChooseDoorViewState): ChooseDoorViewModel
    }
}
