/*
 * Holds the add-door form as MvRx state, loads the building's floors and submits a new door
 * through the repository. The fragment calls loadFloors first so a floor can be preselected, the
 * update methods edit single form fields, and addDoor validates those fields before it sends the
 * request. Both async results are folded back into the state by the two private reducer objects.
 */
package com.ui.location.ui.door.add

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ui.location.StringResources
import com.ui.location.data.LocationRepository
import com.privovio.basebusiness.base.BaseViewModel
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.basebusiness.result.checkPlanLimitAndError
import com.privovio.data.models.JsonResult
import com.privovio.data.models.da.Door
import com.privovio.data.models.da.Floor
import com.privovio.data.models.da.ImmutableAddLocationParam
import io.reactivex.schedulers.Schedulers

class AddDoorViewModel(
    initialState: AddDoorViewState,
    private val locationRepository: LocationRepository,
    private val appToast: ErrorToaster,
    private val context: Context,
) : BaseViewModel<AddDoorViewState>(initialState) {

    interface AssistedFactory {
        fun create(state: AddDoorViewState): AddDoorViewModel
    }

    companion object MvRxFactory : MvRxViewModelFactory<AddDoorViewModel, AddDoorViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: AddDoorViewState
        ): AddDoorViewModel? {
            // The cast assumes the view model is requested from an AddDoorFragment; any other
            // ViewModelContext throws ClassCastException here.
            val fragment: AddDoorFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.viewModelFactory.create(state)
        }
    }

    init {
        logStateChanges()
    }

    fun addDoor(fragmentManager: FragmentManager) = withState { state ->
        if (state.addDoorRequest is Loading) {
            return@withState
        }

        when {
            // The name is checked before the floor, so at most one toast is shown per attempt.
            state.doorName.isNullOrEmpty() -> {
                appToast.showResToast(StringResources.name_canot_be_empty)
            }

            state.doorFloor == null -> {
                appToast.showResToast(StringResources.floor_cannot_be_empty)
            }

            else -> {
                // The selected floor's id goes into up_id as the new door's parent.
                val param = ImmutableAddLocationParam.builder()
                    .door_type(state.doorType)
                    .name(state.doorName)
                    .up_id(state.doorFloor.id)
                    .build()

                val disposable =
                    locationRepository.addLocation(param)
                        .applySchedulers()
                        .checkPlanLimitAndError(fragmentManager)
                // The Async result, whether Loading, Success or Fail, is written to addDoorRequest
                // through SetAddDoorRequest.
                disposable.executeObservableWithToast(context, SetAddDoorRequest)
            }
        }

    }

    fun loadFloors() = withState { state ->
        val disposable = locationRepository.getCheckedBuildingFloors()
            .subscribeOn(Schedulers.io())
            .doOnNext {
                // Preselect the floor given by floorId, or the first one if it is not found
                if (state.doorFloor == null) {
                    // The check uses the state captured when loadFloors was called, so a floor the
                    // user already picked is kept. Example: with floors [A(id "1"), B(id "2")],
                    // floorId "2" selects B, floorId "9" falls back to A, and an empty list leaves
                    // null.
                    setState {
                        copy(
                            doorFloor = it.firstOrNull { floor ->
                                floor.id == state.floorId
                            } ?: it.firstOrNull()
                        )
                    }
                }
            }
        disposable.execute(SetFloors)
    }

    fun updateDoorName(doorName: String) {
        setState {
            copy(doorName = doorName)
        }
    }

    fun updateDoorType(doorType: String?) {
        setState {
            copy(doorType = doorType)
        }
    }

    fun updateDoorFloor(floor: Floor?) {
        setState {
            copy(doorFloor = floor)
        }
    }

    private object SetAddDoorRequest :
        Function2<AddDoorViewState, Async<JsonResult<Door>>, AddDoorViewState> {
        override fun invoke(
            state: AddDoorViewState,
            request: Async<JsonResult<Door>>
        ): AddDoorViewState {
            return state.copy(addDoorRequest = request)
        }
    }

    private object SetFloors : Function2<AddDoorViewState, Async<List<Floor>>, AddDoorViewState> {
        override fun invoke(
            state: AddDoorViewState,
            request: Async<List<Floor>>
        ): AddDoorViewState {
            // While loading or after a failure, request() yields null, so floors becomes an empty
            // list.
            return state.copy(floors = request() ?: emptyList())
        }
    }

}
