/*
 * Holds the form state for creating a site and turns it into repository calls. Setters copy single
 * fields into SiteAddViewState, while saveSite checks the name and time zone, builds one
 * EditSiteParam from the collected state and stores the request's progress in addSiteRequest.
 * updateAdmins sends one edit request per built param, zips them and stores one combined result in
 * postSiteAdminRequest. Instances come from the Dagger assisted factory, reached through the
 * hosting fragment by the MvRx companion factory.
 */
package com.ui.location.ui.site.add

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import app.core.log.AnalyticsTracker
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.FragmentViewModelContext
import com.privovio.data.models.da.EditSiteAdminResult
import com.airbnb.mvrx.Async
import com.ui.location.R
import com.ui.location.data.LocationRepository
import com.ui.location.ui.site.SiteAdminHelper
import com.privovio.basebusiness.base.BaseViewModel
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.basebusiness.result.errorCheck
import com.privovio.basebusiness.result.withLoading
import com.privovio.data.models.JsonResult
import com.privovio.data.models.da.AddFloor
import com.privovio.data.models.da.AddSiteParam
import com.privovio.data.models.da.EditSiteParam
import com.privovio.data.models.da.EditSiteWorkTimeParam
import com.privovio.data.models.da.LocationParam
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.user.Role
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.data.models.user.SiteAdmin
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import java.util.Locale

/**
 * initialState is passed in at creation through SiteAddAssistedFactory, while the repository,
 * context and toaster are injected.
 */
class SiteAddViewModel @AssistedInject constructor(
    @Assisted initialState: SiteAddViewState,
    val locationRepository: LocationRepository,
    val context: Context,
    val appToast: ErrorToaster
) : BaseViewModel<SiteAddViewState>(initialState) {

    @AssistedFactory
    interface SiteAddAssistedFactory {
        fun create(initialState: SiteAddViewState): SiteAddViewModel
    }

    init {
        AnalyticsTracker.getInstance().getLogger("ui", "SiteAddViewModel")
        logStateChanges()
    }

    fun addMembers(role: Role, memberList: List<SimpleWorkerInfo>) {
        // The helper receives the current admins, and its result is appended to them rather than
        // replacing them.
        withState { state ->
            setState {
                copy(
                    admins = admins + SiteAdminHelper.buildAdminsFromMembers(role, memberList, state.admins)
                )
            }
        }
    }

    fun setFloors(floors: MutableList<AddFloor>) {
        // Flipping update makes the copied state differ from the old one even when the same list
        // instance is passed back.
        setState { copy(floors = floors, update = !update) }
    }

    fun saveSite(fragmentManager: FragmentManager) {
        withState { state ->
            if (TextUtils.isEmpty(state.siteName)) {
                appToast.showToast(context.getString(R.string.name_canot_be_empty))
                return@withState
            }
            if (TextUtils.isEmpty(state.timeZone)) {
                appToast.showToast(context.getString(R.string.timezone_cannot_be_empty))
                return@withState
            }
            // An empty floor list is sent as null, and the same value fills both floor arguments.
            val floors: List<AddFloor>? = state.floors.takeIf { it.isNotEmpty() }
            // Only one work-time entry is sent, built from the daySchedule start and end times.
            val listOf = listOf(EditSiteWorkTimeParam(state.daySchedule.start_time, state.daySchedule.end_time))
            val param = EditSiteParam(
                state.countryCode, LocationParam(state.located), state.siteName,
                null, state.timeZone, floors, floors, null, listOf
            )
            // execute writes each Async stage, loading, success or failure, into addSiteRequest.
            locationRepository.addSite(AddSiteParam(listOf(param))).applySchedulers().withLoading(fragmentManager)
                .execute { copy(addSiteRequest = it) }
        }
    }

    fun setSiteName(name: String) {
        setState { copy(siteName = name) }
    }

    fun removeFloor(index: Int) {
        withState {
            // The index must lie in 0 until admins.size, or removeAt throws.
            val newLists = ArrayList(it.admins)
            newLists.removeAt(index)
            setState {
                copy(admins = newLists)
            }
        }
    }

    fun updateAdmins(siteId: String, admins: List<SiteAdmin>) {
        val params = SiteAdminHelper.buildEditParams(siteId, admins, emptyList())
        // Emits the first failed result if any request failed, otherwise the first result
        Observable.zip(params.map { locationRepository.editSiteAdmin(it).errorCheck() }) {
            // With results [ok, fail, fail], the second result is emitted. With all results
            // successful, the first is emitted.
            val failed = it.filterIsInstance<JsonResult<Any>>().filter { !it.isSuccess }
            if (failed.isNotEmpty()) {
                failed.first()
            } else {
                it.first()
            }
        }.applySchedulers().execute {
            // The cast assumes every zipped element is a JsonResult<EditSiteAdminResult>.
            @Suppress("UNCHECKED_CAST")
            copy(postSiteAdminRequest = it as Async<JsonResult<EditSiteAdminResult>>)
        }
    }

    fun setCode(name: String) {
        setState { copy(category = name) }
    }

    fun setDescription(name: String) {
        setState { copy(located = name) }
    }

    fun setTimeZone(timeZoneName: String, countryCode: String?) {
        withState {
            setState {
                copy(
                    timeZone = timeZoneName,
                    countryCode = if (countryCode.isNullOrEmpty()) it.countryCode else countryCode.uppercase(Locale.getDefault())
                )
            }
        }
    }

    fun setDaySchedule(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) {
        val schedule = DaySchedule()
        schedule.setStartTime(startHour, startMinute)
        schedule.setEndTime(endHour, endMinute)
        // The update flip makes the state change even when the times match the previous schedule.
        setState { copy(daySchedule = schedule, update = !update) }
    }

    companion object SiteAddViewModelFactory : MvRxViewModelFactory<SiteAddViewModel, SiteAddViewState> {
        override fun create(viewModelContext: ViewModelContext, state: SiteAddViewState): SiteAddViewModel {
            // This works only when the view model is created from a SiteAddFragment; any other
            // host makes a cast throw.
            return ((viewModelContext as FragmentViewModelContext).fragment as SiteAddFragment).viewModelFactory.create(state)
        }
    }
}
