/*
 * Loads the floors of the building chosen in LocationPreferences and keeps the user's single floor
 * choice in ChooseFloorViewState. Loading starts in init, and loadFloors can run it again; the
 * reducer stores both the request status and the floors. MvRx creates this view model through the
 * companion, which asks the injected factory of the hosting ChooseFloorActivity to supply it.
 */
package com.ui.location.ui.choose.floor

import android.content.Context
import app.core.log.AnalyticsTracker
import app.door.presenter.DoorFeedbackApi
import app.core.router.Router
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.result.handleResult
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.da.Floor

class ChooseFloorViewModel(
        initialState: ChooseFloorViewState,
        private val locationPreference: LocationPreferences,
        private val context: Context) : BaseViewModel<ChooseFloorViewState>(initialState) {

    init {
        AnalyticsTracker.getInstance().getLogger("ui", "ChooseFloorViewModel")
        logStateChanges()
        loadFloors()
    }

    fun selectFloor(checked: Boolean, floor: Floor) {
        setState {
            // Unchecking clears the selection, and checking replaces any earlier floor, so at most
            // one floor stays selected.
            copy(floor = if (checked) floor else null)
        }
    }

    companion object MvRxFactory : MvRxViewModelFactory<ChooseFloorViewModel,ChooseFloorViewState> {
        override fun create(viewModelContext: ViewModelContext, state: ChooseFloorViewState): ChooseFloorViewModel {
            return (viewModelContext.activity as ChooseFloorActivity).viewModelFactory.create(state)
        }
    }

    private object LoadFloorsReducer : (ChooseFloorViewState, Async<List<Floor>>)->ChooseFloorViewState {
        override fun invoke(p1: ChooseFloorViewState, p2: Async<List<Floor>>): ChooseFloorViewState {
            // When p2() gives no value, floors is reset to an empty list, while the request status
            // is still stored.
            val result = p2()
            if (result != null) {
                return p1.copy(floors = result, floorsRequest = p2)
            }
            return p1.copy(floors = listOf(), floorsRequest = p2)
        }
    }

    fun loadFloors() {
        handleResult(
                (Router.getService(DoorFeedbackApi::class.java, "/singleton", context)as DoorFeedbackApi).getCompanyAllBuildingListBySite()
        ).map { listResource ->
            listResource.data?.find { it -> it.id == locationPreference.checkedBuildingId }.let {
                it?.floors ?: emptyList()
            }
        }.execute(LoadFloorsReducer)
    }

    interface ViewModelFactory {
        fun create(state: ChooseFloorViewState): ChooseFloorViewModel
    }
}
