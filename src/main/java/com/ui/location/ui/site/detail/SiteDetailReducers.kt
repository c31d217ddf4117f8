package com.ui.location.ui.site.detail

import com.airbnb.mvrx.Async
import com.privovio.data.models.JsonResult
import com.privovio.data.models.da.AddFloor
import com.privovio.data.models.da.EditSiteAdminResult
import com.privovio.data.models.da.EditSiteParam
import com.privovio.data.models.da.Floor
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.user.SiteAdmin
import io.reactivex.functions.Function

// State reducers and result filters of SiteDetailViewModel.

class CategoryUpdater(private val category: String) : Function1<SiteDetailViewState, SiteDetailViewState> {
    override fun invoke(state: SiteDetailViewState): SiteDetailViewState = state.copy(category = category)
}

class LocationUpdater(private val located: String) : Function1<SiteDetailViewState, SiteDetailViewState> {
    override fun invoke(state: SiteDetailViewState): SiteDetailViewState = state.copy(located = located)
}

object FloorsLoadedReducer : Function2<SiteDetailViewState, Async<JsonResult<List<Floor>>>, SiteDetailViewState> {
    /**
     * Floors with no name get an empty string; an absent or failed result gives an empty list.
     */
    fun reduceFloors(state: SiteDetailViewState, loaded: Async<JsonResult<List<Floor>>>): SiteDetailViewState {
        val floors = mutableListOf<AddFloor>()
        (loaded()?.data ?: emptyList()).forEach {
            floors.add(AddFloor(it.name ?: "", it.id))
        }
        // The same list goes to floors and defaultFloors, so both start equal after a load.
        return state.copy(floors = floors, defaultFloors = floors)
    }

    override fun invoke(state: SiteDetailViewState, loaded: Async<JsonResult<List<Floor>>>): SiteDetailViewState =
        reduceFloors(state, loaded)
}

/**
 * Flipping update makes each call yield a state unequal to the last, even when the same
 * schedule is set again.
 */
class DayScheduleToggleReducer(private val schedule: DaySchedule) : Function1<SiteDetailViewState, SiteDetailViewState> {
    override fun invoke(state: SiteDetailViewState): SiteDetailViewState =
        state.copy(daySchedule = schedule, update = !state.update)
}

object AdminsLoadedReducer : Function2<SiteDetailViewState, Async<JsonResult<List<SiteAdmin>>>, SiteDetailViewState> {
    fun reduceAdmins(state: SiteDetailViewState, loaded: Async<JsonResult<List<SiteAdmin>>>): SiteDetailViewState {
        val admins = loaded()?.data ?: emptyList()
        // Admins and defaultAdmin get the same list; an unloaded or failed result clears both.
        return state.copy(defaultAdmin = admins, admins = admins)
    }

    override fun invoke(state: SiteDetailViewState, loaded: Async<JsonResult<List<SiteAdmin>>>): SiteDetailViewState = reduceAdmins(state, loaded)
}

/**
 * Only results reporting isSuccess pass, so failed edits go no further.
 */
object EditSiteSuccessFilter : Function<JsonResult<EditSiteParam>, Boolean> {
    override fun apply(t: JsonResult<EditSiteParam>): Boolean = t.isSuccess
}

object EditSiteAdminSuccessFilter : Function<JsonResult<EditSiteAdminResult>, Boolean> {

    override fun apply(t: JsonResult<EditSiteAdminResult>): Boolean = t.isSuccess
}
