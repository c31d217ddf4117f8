/*
 * Loads the building list, keeps only buildings whose id matches the checked one in
 * LocationPreferences, and, when device viewing is allowed, copies each door's status from device
 * info onto the doors. A load starts in init and again on refresh, reloadWithLoading or any
 * SiteUpdateEvent from EventBus; the bus registration made in init is undone in onCleared. The
 * companion factory builds instances through the hosting DoorsActivity's injected assisted
 * factory.
 */
package com.ui.location.ui.doors

import android.content.Context
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.Loading
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.ui.location.data.LocationApi
import com.ui.location.data.LocationRepository
import com.privovio.basebusiness.model.SiteUpdateEvent
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.basebusiness.result.handleResult
import com.privovio.basebusiness.viewmodel.BaseViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DoorsViewModel @AssistedInject constructor(
    @Assisted initialState: DoorsViewState,
    private val locationPreference: LocationPreferences,
    private val locationRepository: LocationRepository,
    private val validator: PermissionChecker,
    locationApi: LocationApi,
    private val context: Context)
    : BaseViewModel<DoorsViewState>(initialState) {

    init {
        logStateChanges()
        // The first load sets showLoading; registering afterwards lets later SiteUpdateEvents
        // trigger reloads.
        loadBuildings(true)
        EventBus.getDefault().register(this)
    }

    private fun loadBuildings(reload: Boolean) {
        // A request whose state is Loading<*> makes this call return without doing anything, so repeated
        // triggers do not start overlapping loads.
        withState { state ->
            if (state.buildingRequest is Loading<*>) {
                return@withState
            }
            setState { copy(showLoading = reload) }
            // In the device branch any error falls back to the unchanged list through
            // onErrorReturnItem, and in both branches a null building list becomes empty.
            val buildingSE = locationRepository.getSiteBuildingListWithCache(true, false).subscribeOn(Schedulers.io())
                .flatMap { listResource ->
                    if (!validator.isDeviceViewAllowed(true)) {
                        // Without device permission the doors keep whatever status they already
                        // had.
                        Observable.just(listResource.data ?: emptyList())
                    } else {
                        locationRepository.getDeviceDpsInfos()
                            .handleResult()
                            .applySchedulers()
                            .map {
                                // Copy each door's status from the matching device info
                                val dpsList = it.data
                                listResource.data?.let { buildingList ->
                                    for (building in buildingList) {
                                        building.floors?.forEach { floor ->
                                            floor.doors?.forEach { door ->
                                                val dps = dpsList?.find { info -> info.door_id == door.id }
                                                // Doors without a matching info get status null, and
                                                // the building objects are changed in place. For
                                                // example, doors 5 and 7 with one info for door_id 5
                                                // leave door 5 with that info's status and door 7
                                                // with null.
                                                door.status = dps?.status
                                            }
                                        }
                                    }
                                }
                                listResource.data ?: emptyList()
                            }.onErrorReturnItem(listResource.data ?: emptyList())
                    }
                }.map {
                    // Applied after both branches, so only buildings whose id equals
                    // checkedBuildingId reach state; if none match, the list is empty.
                    it.filter { building -> building.id == locationPreference.checkedBuildingId }
                }
            buildingSE.executeObservableWithToast(context) {
                // Stores the request itself as well, which lets the Loading check above see when a
                // load is already in progress.
                copy(buildings = it() ?: emptyList(),
                    buildingRequest = it)
            }
        }
    }

    fun refresh() {
        // Reloads without the loading flag; reloadWithLoading below differs only in setting it.
        loadBuildings(false)
    }

    fun reloadWithLoading() {
        loadBuildings(true)
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the register call in init so the bus stops delivering events to this
        // instance.
        EventBus.getDefault().unregister(this)
    }


    @Subscribe
    fun onUpdateSiteEvent(event: SiteUpdateEvent) {
        // DoorsActivity posts this event after the add-floor dialog's listener fires.
        loadBuildings(false)
    }


    @AssistedInject.Factory
    interface DoorsViewModelAssistedFactory {
        fun create(state: DoorsViewState): DoorsViewModel
    }

    companion object DoorsViewModelFactory : MvRxViewModelFactory<DoorsViewModel, DoorsViewState> {
        override fun create(viewModelContext: ViewModelContext, state: DoorsViewState): DoorsViewModel {
            // The cast and the lateinit viewModelFactory mean this view model can only be created
            // from a DoorsActivity whose dependencies are already injected.
            val activity = viewModelContext.activity as DoorsActivity
            return activity.viewModelFactory.create(state)
        }

    }
}
