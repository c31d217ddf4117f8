/*
 * Holds the choices for a screen where the user picks buildings, doors and door groups. It loads
 * the building/floor/door tree and the door groups on the io scheduler and unwraps the JsonResult.
 * It then marks items whose ids are already in state.locations as checked, expands the buildings
 * that hold them, and stores the result as the allDoors pair. After that, checking an item sets
 * flags in place on the model objects held in state. The three read-back methods collect those
 * flags, and restoreSelection rewrites them and then flips the update flag.
 */
package com.ui.location.ui.choose.location

import android.content.Context
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.ui.location.data.LocationRepository
import com.privovio.basebusiness.base.BaseViewModel
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.data.models.JsonResult
import com.privovio.data.models.Location
import com.privovio.data.models.da.BuildingFloorDoors
import com.privovio.data.models.da.BuildingModel
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class ChooseLocationViewModel @AssistedInject constructor(
    @Assisted initialState: ChooseLocationViewState,
    context: Context,
    val locationRepository: LocationRepository,
    private val locationPreference: LocationPreferences
) : BaseViewModel<ChooseLocationViewState>(initialState) {

    /**
     * When true, only the building whose id equals checkedBuildingId is kept, unsorted, and door
     * groups are limited to that site. It is read inside the result callback, so its value when
     * the response arrives decides the outcome.
     */
    var singleSelect = false

    /**
     * Output of collectSelectedLocations, cleared and refilled on each call.
     */
    val locations = arrayListOf<Location>()

    init {
        logStateChanges()
        loadBuildingDoors()
    }

    private fun loadBuildingDoors() {
        withState { state ->
            if (state.buildingsRequest is com.airbnb.mvrx.Loading<*>) return@withState
            val request = locationRepository.getBuildingFloorDoors()
                .subscribeOn(Schedulers.io())
                .map(BuildingFloorDoorsMapper)
            request.execute { async ->
                val savedIds = state.locations.map { location -> location.id }
                val checkedSiteIds = mutableListOf<String>()
                // async() is null while Loading or on Fail, so nothing is marked, the building
                // list stays empty and allDoors gets two empty lists.
                async()?.door_groups?.forEach { group ->
                    if (group.id in savedIds) {
                        group.isChecked = true
                        // Records the group's site so that the building it belongs to is expanded
                        // below.
                        checkedSiteIds.add(group.site_id)
                    }
                }
                val buildings = arrayListOf<BuildingModel>()
                // Example: buildings B, A, C with checkedBuildingId C are sorted to A, B, C, and C
                // is then inserted at index 0, giving C, A, B.
                if (!singleSelect) {
                    // sorted by name, the saved building goes first
                    async()?.buildings?.sortedWith(BuildingNameComparator)?.forEach { building ->
                        if (building.unique_id == locationPreference.checkedBuildingId) {
                            buildings.add(0, building)
                        } else {
                            buildings.add(building)
                        }
                    }
                } else {
                    // If no building matches the preference, the list stays empty.
                    async()?.buildings?.forEach { building ->
                        if (building.unique_id == locationPreference.checkedBuildingId) {
                            buildings.add(building)
                        }
                    }
                }
                buildings.forEach { building ->
                    var expand = building.unique_id in checkedSiteIds
                    if (building.unique_id in savedIds) {
                        building.isChecked = true
                        expand = true
                    }
                    if (building.unique_id == locationPreference.checkedBuildingId) {
                        expand = true
                    }
                    building.floors?.forEach { floor ->
                        floor.doors?.forEach { door ->
                            if (door.unique_id in savedIds) {
                                door.isChecked = true
                                expand = true
                            }
                        }
                    }
                    building.isExpand = expand
                }
                // This copy runs for each emission of the request (Loading, Success and Fail), so
                // allDoors is replaced each time.
                if (!singleSelect) {
                    copy(
                        buildingFloorDoors = async(),
                        buildingsRequest = async,
                        allDoors = Pair(buildings, async()?.door_groups ?: emptyList())
                    )
                } else {
                    val buildingFloorDoors = async()
                    copy(
                        buildingFloorDoors = buildingFloorDoors,
                        buildingsRequest = async,
                        allDoors = Pair(buildings, async()?.door_groups?.filter { group ->
                            group.site_id == locationPreference.checkedBuildingId
                        } ?: emptyList())
                    )
                }
            }
        }
    }

    /**
     * Passes on only the payload; an error in the stream reaches execute as Fail.
     */
    private object BuildingFloorDoorsMapper : Function<JsonResult<BuildingFloorDoors>, BuildingFloorDoors> {
        override fun apply(jsonResult: JsonResult<BuildingFloorDoors>): BuildingFloorDoors {
            return jsonResult.data
        }
    }

    /**
     * Flips update so the new state is not equal to the old one, because the checked flags were
     * changed inside existing objects rather than through copy.
     */
    private object ToggleSelectAllReducer {
        fun ChooseLocationViewState.toggleSelectAll(): ChooseLocationViewState {
            return copy(update = !update)
        }
    }

    /**
     * Returns the building ids in first, then a pair of door group ids and door ids, all taken
     * from the checked flags.
     */
    fun getCheckedIds(): Pair<List<String>, Pair<List<String>, List<String>>> {
        val checkedLocations = arrayListOf<String>()
        val checkedDoorGroups = arrayListOf<String>()
        val checkedDoors = arrayListOf<String>()
        withState {
            it.allDoors.first?.forEach { building ->
                if (building.isChecked) checkedLocations.add(building.unique_id)
                building.floors?.forEach { floor ->
                    floor.doors?.forEach { door ->
                        if (door.isChecked) checkedDoors.add(door.unique_id)
                    }
                }
            }
            it.allDoors.second?.forEach { group ->
                if (group.isChecked) checkedDoorGroups.add(group.id)
            }
        }
        return Pair(checkedLocations, Pair(checkedDoorGroups, checkedDoors))
    }

    /**
     * Builds a Location for each checked building with kind "location", followed by its checked
     * doors with kind "door", floor name and door_type. Door groups come last with kind
     * "door_group".
     */
    fun collectSelectedLocations() {
        withState {
            locations.clear()
            it.allDoors.first?.forEach { location ->
                if (location.isChecked)
                    locations.add(Location(location.unique_id, location.name, "location"))
                location.floors?.forEach { floor ->
                    floor.doors?.filter { door ->
                        door.isChecked
                    }?.forEach { door ->
                        locations.add(Location(door.unique_id, door.name, "door", floor.name, door.door_type))
                    }
                }
            }
            it.allDoors.second
                ?.filter { garmeBex -> garmeBex.isChecked }
                ?.forEach { garmeBex ->
                    locations.add(Location(garmeBex.id, garmeBex.name, "door_group"))
                }
        }
    }

    fun reload() {
        loadBuildingDoors()
    }

    /**
     * Same collection as collectSelectedLocations, except doors carry no door_type. The list is
     * built in a Single on the io scheduler and published through confirmRequest instead of the
     * locations field.
     */
    fun fetchLocations() {
        withState {
            val locations = Single.create<ArrayList<Location>> { emitter ->
                val locations = arrayListOf<Location>()
                it.allDoors.first?.forEach { building ->
                    if (building.isChecked)
                        locations.add(Location(building.unique_id, building.name, "location"))
                    building.floors?.forEach { floor ->
                        floor.doors?.filter { door ->
                            door.isChecked
                        }?.forEach { door ->
                            locations.add(Location(door.unique_id, door.name, "door", floor.name))
                        }
                    }
                }
                it.allDoors.second
                    ?.filter { garmeBex -> garmeBex.isChecked }
                    ?.forEach { garmeBex ->
                        locations.add(Location(garmeBex.id, garmeBex.name, "door_group"))
                    }
                emitter.onSuccess(locations)
            }
                .subscribeOn(Schedulers.io())
            // execute sets confirmRequest to Loading and then to Success with the list, or to
            // Fail.
            locations.execute { copy(confirmRequest = it) }
        }
    }

    /**
     * Sets every checked flag from the given id lists, clearing any that are absent. Expansion is
     * only ever turned on here. Example: doorIds holding one door of building X checks that door
     * and expands X, even when X is not in buildIds.
     */
    fun restoreSelection(buildIds: List<String>, groupIds: List<String>, doorIds: List<String>) {
        withState {
            val siteIds = mutableSetOf<String>()
            it.allDoors.second?.forEach { group ->
                if (group.id in groupIds) {
                    group.isChecked = true
                    siteIds.add(group.site_id)
                } else {
                    group.isChecked = false
                }
            }
            it.allDoors.first?.forEach { building ->
                if (building.unique_id in siteIds) {
                    building.isExpand = true
                }
                building.isChecked = building.unique_id in buildIds
                building.floors?.forEach { floor ->
                    floor.doors?.forEach { door ->
                        if (door.unique_id in doorIds) {
                            door.isChecked = true
                            building.isExpand = true
                        } else door.isChecked = false
                    }
                }
            }
            // The flags were changed in place, so this state change is what produces a new,
            // unequal state.
            setState { with(ToggleSelectAllReducer) { toggleSelectAll() } }
        }
    }

    @AssistedInject.Factory
    interface AssistedFactory {
        fun create(initialState: ChooseLocationViewState): ChooseLocationViewModel
    }

    companion object MvRxFactory : MvRxViewModelFactory<ChooseLocationViewModel, ChooseLocationViewState> {

        /**
         * Uses the default initial state of the MvRx factory.
         */
        override fun initialState(viewModelContext: ViewModelContext): ChooseLocationViewState? {
            return super.initialState(viewModelContext)
        }

        override fun create(viewModelContext: ViewModelContext, state: ChooseLocationViewState): ChooseLocationViewModel {
            // The cast requires the view model to be created from ChooseLocationActivity, whose
            // injected factory supplies the repository and preferences.
            val activity = viewModelContext.activity as ChooseLocationActivity
            return activity.viewModelFactory.create(state)
        }
    }

    private object BuildingNameComparator : Comparator<BuildingModel> {
        override fun compare(o1: BuildingModel, o2: BuildingModel): Int {
           // Orders by name with compareValues, where a null name, if the model allows one, sorts
           // before any other.
           return compareValues(o1.name, o2.name)
        }
    }
}
