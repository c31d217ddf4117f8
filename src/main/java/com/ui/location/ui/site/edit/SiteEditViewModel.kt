/*
 * Loads the site's buildings into SiteEditViewState and disables one building on request. The
 * constructor registers with EventBus and starts a first fetch, SiteChangeEvent triggers quiet
 * refetches until a deletion starts, and onCleared unregisters. deleteBuilding records the
 * building and sends the disable request, whose result lands in deleteRequest. The caller then
 * calls removePendingBuilding to drop that building from the shown list without refetching.
 */
package com.ui.location.ui.site.edit

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ui.location.data.LocationRepository
import com.privovio.basebusiness.base.BaseViewModel
import com.privovio.basebusiness.model.SiteChangeEvent
import com.privovio.basebusiness.result.errorCheck
import com.privovio.data.models.da.Building
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SiteEditViewModel constructor(
        initialState: SiteEditViewState,
        private val locationRepository: LocationRepository
) : BaseViewModel<SiteEditViewState>(initialState) {

    init {
        logStateChanges()
        EventBus.getDefault().register(this)
        fetchBuildings(true)
    }

    private fun fetchBuildings(showLoading: Boolean) {
        // A fetch already in flight is not duplicated, and the new showLoading value is ignored in
        // that case.
        withState { state ->
            if (state.buildingRequest is Loading) return@withState
            setState {
                copy(showLoading = showLoading)
            }
            locationRepository.getBuildingList()
                    .subscribeOn(Schedulers.io())
                    .errorCheck().map { it.data ?: emptyList() }
                    .execute {
                        // While the request is Loading or after it fails, it() yields null, so the
                        // list is emptied until a Success arrives.
                        copy(buildings = it() ?: emptyList(),
                                buildingRequest = it)
                    }
        }
    }

    fun deleteBuilding(building: Building) {
        // A second delete while one is pending is dropped, and the first building stays the
        // pending one.
        withState { state ->
            if (state.deleteRequest is Loading) return@withState
            isDeleting = true
            deleteBuilding = building
            locationRepository.setBuildingEnabled(building.id, false)
                    .subscribeOn(Schedulers.io())
                    .errorCheck()
                    .execute {
                        copy(deleteRequest = it)
                    }
        }
    }

    fun hideLoading() {
        fetchBuildings(false)
    }

    fun refresh() {
        fetchBuildings(true)
    }

    // Once a deletion has started, site change events no longer reload the list
    private var isDeleting = false

    @Subscribe
    fun onSiteChangeEvent(event: SiteChangeEvent) {
        if (isDeleting) return
        fetchBuildings(false)
    }

    private lateinit var deleteBuilding: Building

    /**
     * Must run after deleteBuilding, otherwise the lateinit field throws. It copies the state list
     * and removes the first element equal to the pending building.
     */
    fun removePendingBuilding() {
        withState { state ->
            val buildings = ArrayList<Building>()
            buildings.addAll(state.buildings)
            buildings.remove(deleteBuilding)
            setState {
                copy(buildings = buildings)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering keeps EventBus from holding this cleared view model and delivering further
        // events to it.
        EventBus.getDefault().unregister(this)
    }

    companion object :
            MvRxViewModelFactory<SiteEditViewModel, SiteEditViewState> {

        override fun create(viewModelContext: ViewModelContext,
                            state: SiteEditViewState): SiteEditViewModel? {
            // The host activity must be SiteEditActivity, otherwise this cast throws.
            return (viewModelContext.activity as SiteEditActivity)
                    .viewModelFactory.create(state)
        }
    }

    interface ViewModelFactory {
        fun create(state: SiteEditViewState): SiteEditViewModel?
    }
}
