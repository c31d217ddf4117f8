/*
 * Keeps an editable list of floors for the checked building and, on save, sends only the
 * differences from the starting list to the repository. Add, remove and rename each rebuild the
 * floors list in state. saveFloors and hasPendingChanges both compare floors against defaultFloors
 * by name and id, so a renamed existing floor counts as one new floor plus one removed id. The
 * save outcome goes into saveFloorsRequest, or finish is set when there is nothing to send.
 */
package com.ui.location.ui.addfloor

import android.text.TextUtils
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ui.location.data.LocationRepository
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.result.ioToMain
import com.privovio.basebusiness.result.replaceWithIndex
import com.privovio.basebusiness.result.errorCheck
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.da.AddFloor
import com.privovio.data.models.da.EditSiteParam
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class AddFloorViewModel @AssistedInject constructor(
    @Assisted initialState: AddFloorViewState,
    private val locationRepository: LocationRepository,
    private val locationPreference: LocationPreferences,
) : BaseViewModel<AddFloorViewState>(initialState) {

    init {
        logStateChanges()
    }

    /**
     * The appended floor has an empty name, so getNewNamedFloors skips it until it is named.
     */
    fun addEmptyFloor() {
        setState {
            copy(floors = floors + AddFloor(""))
        }
    }

    /**
     * Removes from a copy so the state list is never mutated; an index outside 0 until floors.size
     * throws.
     */
    fun removeFloor(index: Int) {
        withState {
            val data = ArrayList<AddFloor>()
            data.addAll(it.floors)
            data.removeAt(index)
            setState {
                copy(floors = data)
            }
        }
    }

    /**
     * Drops an unnamed floor only when not editing a site; an out-of-range index is ignored rather
     * than throwing.
     */
    fun removeFloorIfNameEmpty(index: Int, name: String, editSite: Boolean) {
        withState {
            if (!editSite && TextUtils.isEmpty(name)) {
                val data = ArrayList<AddFloor>()
                data.addAll(it.floors)
                if (index < data.size) {
                    data.removeAt(index)
                    setState {
                        copy(floors = data)
                    }
                }
            }
        }
    }

    /**
     * update is flipped on every rename, so the new state differs from the old one even when the
     * name is unchanged.
     */
    fun renameFloor(index: Int, name: String) {
        withState {
            val floor = it.floors[index].copy(name = name)
            val floors = it.floors.replaceWithIndex(floor, index)
            setState {
                copy(floors = floors, update = update.not())
            }
        }
    }

    fun saveFloors() {
        withState {
            // A save already in flight is not started a second time.
            if (it.saveFloorsRequest is Loading) return@withState

            val newFloors = getNewNamedFloors(it.floors, it.defaultFloors)
            val removedFloorIds = getRemovedFloorIds(it.floors, it.defaultFloors)
            if (newFloors.isEmpty() && removedFloorIds.isEmpty()) {
                // nothing changed, just close
                setState { copy(finish = true) }
                return@withState
            }

            val editSiteParam = EditSiteParam(
                add_children = newFloors,
                delete_children = removedFloorIds,
                skip_update_location = true
            )
            val siteId = locationPreference.getCheckedBuildingId()
            // MvRx execute stores Loading, then the success or failure, in saveFloorsRequest; on
            // success the value is the floors that have names, not the server's response.
            locationRepository.editSite(siteId, editSiteParam).ioToMain().errorCheck()
                .map { _ -> it.floors.filter { floor -> !TextUtils.isEmpty(floor.name) } }.execute {
                copy(saveFloorsRequest = it)
            }
        }
    }

    @AssistedFactory
    interface ViewModelFactory {
        fun create(state: AddFloorViewState): AddFloorViewModel
    }

    companion object
        : MvRxViewModelFactory<AddFloorViewModel, AddFloorViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: AddFloorViewState
        ): AddFloorViewModel {
            // Assumes a fragment context hosting AddFloorFragment; any other context fails the
            // cast.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment<AddFloorFragment>()
            return fragment.viewModelFactory.create(state)
        }

        private fun getNewNamedFloors(
            locationFloors: List<AddFloor>,
            defaultFloors: List<AddFloor>
        ): List<AddFloor> {
            val newFloors = arrayListOf<AddFloor>()
            locationFloors.filter { it.name.isNotEmpty() }.forEach {
                // Example: defaults [{id 1, "F1"}] and floors [{id 1, "F1b"}, {no id, "F2"}] give
                // both floors as new, and getRemovedFloorIds returns ["1"].
                if (!defaultFloors.any { df -> df.name == it.name && df.id == it.id })
                    newFloors.add(it)
            }
            return newFloors
        }

        private fun getRemovedFloorIds(
            locationFloors: List<AddFloor>,
            defaultFloors: List<AddFloor>
        ): List<String> {
            val removedFloors = arrayListOf<String>()
            defaultFloors.forEach {
                if (!locationFloors.any { lf -> lf.name == it.name && lf.id == it.id }) {
                    // Default floors without an id are never put in the delete list.
                    it.id?.let { it1 ->
                        removedFloors.add(it1)
                    }
                }
            }
            return removedFloors
        }

        // Uses the same diff as saveFloors, so it is true exactly when saving would call the
        // repository.
        fun hasPendingChanges(state: AddFloorViewState): Boolean {
            val newFloors = getNewNamedFloors(state.floors, state.defaultFloors)
            val removedIds = getRemovedFloorIds(state.floors, state.defaultFloors)
            return newFloors.isNotEmpty() || removedIds.isNotEmpty()
        }

    }
}
