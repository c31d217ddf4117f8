/*
 * Drives the site detail screen by copying the building's name and address into state, loading the
 * site's floors and admins, and recording the user's edits through setters and reducers. On save
 * it compares the edited state with the building and with the loaded default lists. The
 * companion's diff helpers split the floor and admin lists into entries present on only one side,
 * matching floors by name and admins by worker id plus role key. Saving zips one site edit with a
 * batch of admin edits. Each side emits true at once when it has nothing to send, and the combined
 * outcome lands in addSiteRequest.
 */
package com.ui.location.ui.site.detail

import app.core.log.AnalyticsTracker
import android.content.Context
import android.text.TextUtils
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ui.location.StringResources
import com.ui.location.data.LocationRepository
import com.ui.location.ui.site.SiteAdminHelper
import com.privovio.basebusiness.base.BaseViewModel
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.basebusiness.result.toAsync
import com.privovio.data.models.da.AddFloor
import com.privovio.data.models.da.Building
import com.privovio.data.models.da.EditSiteParam
import com.privovio.data.models.da.EditSiteWorkTimeParam
import com.privovio.data.models.da.LocationParam
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.user.Role
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.data.models.user.SiteAdmin
import app.logging.Logger
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.Locale

class SiteDetailViewModel(
    initialState: SiteDetailViewState,
    val locationRepository: LocationRepository,
    val context: Context,
    private val privilegeValidator: PermissionChecker,
    val appToast: ErrorToaster
) : BaseViewModel<SiteDetailViewState>(initialState) {
    /**
     * Besides the factory, holds the diff helpers that both saveSite and hasPendingChanges use.
     */
    companion object : MvRxViewModelFactory<SiteDetailViewModel, SiteDetailViewState> {

        /**
         * Delegates to the owning SiteDetailFragment's viewModelFactory. A context that is not a
         * FragmentViewModelContext, or a fragment of another class, throws ClassCastException.
         */
        override fun create(viewModelContext: ViewModelContext, state: SiteDetailViewState): SiteDetailViewModel? {
            return (viewModelContext as FragmentViewModelContext).fragment.let {
                (it as SiteDetailFragment).viewModelFactory.createViewModel(state)
            }
        }

        /**
         * Returns the entries of current with no match in inner, where a match needs equal
         * workerId and equal roleSystemKey, so the same worker under another role counts as
         * unmatched. A null inner returns all of current. Example: current [w1/admin, w2/admin]
         * and inner [w1/admin] give [w2/admin].
         */
        private fun excludeAdmins(current: List<SiteAdmin>, inner: List<SiteAdmin>?): List<SiteAdmin> {
            val result = ArrayList<SiteAdmin>()
            for (admin in current) {
                if (inner != null) {
                    var contained = false
                    for (ofInner in inner) {
                        if (ofInner.workerId == admin.workerId && ofInner.roleSystemKey == admin.roleSystemKey) {
                            contained = true
                            break
                        }
                    }
                    if (!contained) {
                        result.add(admin)
                    }
                } else {
                    result.add(admin)
                }

            }
            return result
        }

        /**
         * Mirror of excludeAdmins: returns the entries of inner with no match in current under the
         * same workerId and roleSystemKey rule, and an empty list when inner is null. Example:
         * current [w1] and inner [w1, w3] give [w3].
         */
        private fun newAdmins(current: List<SiteAdmin>, inner: List<SiteAdmin>?): List<SiteAdmin> {
            val result = ArrayList<SiteAdmin>()
            inner?.run {
                for (admin in inner) {
                    var contained = false
                    for (ofCurrent in current) {
                        if (ofCurrent.workerId == admin.workerId && ofCurrent.roleSystemKey == admin.roleSystemKey) {
                            contained = true
                            break
                        }
                    }
                    if (!contained) {
                        result.add(admin)
                    }
                }
            }
            return result
        }

        /**
         * Returns the floors of current whose name matches no floor in inner, so floors are told
         * apart by name only. A null inner returns all of current.
         */
        private fun excludeFloors(current: List<AddFloor>, inner: List<AddFloor>?): List<AddFloor> {
            val result = ArrayList<AddFloor>()
            for (floors in current) {
                if (inner != null) {
                    var contained = false
                    for (ofInner in inner) {
                        if (ofInner.name.equals(floors.name)) {
                            contained = true
                            break
                        }
                    }
                    if (!contained) {
                        result.add(floors)
                    }

                } else {
                    result.add(floors)
                }

            }
            return result
        }

        /**
         * Returns the ids of floors in inner whose name appears nowhere in current, and an empty
         * list when inner is null. Renaming floor "1F" with id f1 to "G" thus yields f1 here,
         * while excludeFloors yields the new "G".
         */
        private fun newFloorIds(current: List<AddFloor>, inner: List<AddFloor>?): List<String> {
            val result = ArrayList<String>()
            inner?.run {
                for (inner in inner) {
                    var contained = false
                    for (ofCurrent in current) {
                        if (ofCurrent.name.equals(inner.name)) {
                            contained = true
                            break
                        }
                    }
                    if (!contained) {
                        result.add(inner.id ?: "")
                    }
                }
            }
            return result
        }

        /**
         * Only the first entry of old is compared, on start_time and end_time. A null new means no
         * change, and a null or empty old with a non-null new counts as changed. Example: old
         * [09:00-18:00] and new 09:00-17:00 give true.
         */
        private fun workTimeChanged(old: List<DaySchedule>?, new: DaySchedule?): Boolean {
            if (new == null) {
                return false
            }
            if (old.isNullOrEmpty()) {
                return true
            }
            val worktime = old[0]
            val daySchedule = worktime
            return new.start_time != daySchedule.start_time || new.end_time != daySchedule.end_time
        }

        // Falls back to the building's first work time, then to the whole day (00:00 - 23:59).
        fun resolveSchedule(s: DaySchedule?, b: Building?): DaySchedule {
            val daySchedule = DaySchedule()
            daySchedule.setStartTime(0, 0)
            daySchedule.setEndTime(23, 59)
            val schedule: DaySchedule = s ?: (b?.run {
                workTime.orEmpty().let {
                    if (it.isEmpty()) daySchedule else it[0]
                }
            } ?: daySchedule)
            // init() is applied to the chosen object itself, so an s or a building entry passed in
            // is acted on directly rather than on a copy.
            schedule.init()
            return schedule
        }

        /**
         * An empty category or timeZone stands for the building's own value, so leaving one empty
         * is not a change. Example: building name "A" with siteName "B" and everything else equal
         * gives true.
         */
        fun hasPendingChanges(s: SiteDetailViewState): Boolean = s.run {
            val name = siteName
            val location = located
            // An empty name never counts as a pending change, in line with saveSite, which refuses
            // to save without a name.
            if (TextUtils.isEmpty(name)) {
                return false
            }
            val newFloors = excludeFloors(floors, defaultFloors)
            val inFloorIds = newFloorIds(floors, defaultFloors)
            val newCategory = if (TextUtils.isEmpty(category)) building.site_type else category
            val newTimeZone = if (TextUtils.isEmpty(timeZone)) building.timeZone else timeZone
            val removeAdmins = excludeAdmins(admins, defaultAdmin)
            val newAdmins = newAdmins(admins, defaultAdmin)
            // disabled holds only when no floor, name, category, address, time zone or work time
            // differs. Admin differences alone still make the result true.
            val disabled = (newFloors.isEmpty()
                    && inFloorIds.isEmpty()
                    && building.name == name
                    && (building.site_type.equals(newCategory))
                    && ((building.location_detail?.address ?: "") == location)
                    && (building.timeZone.equals(newTimeZone))
                    && !workTimeChanged(building.workTime, daySchedule))
            return !disabled || removeAdmins.isNotEmpty() || newAdmins.isNotEmpty()
        }
    }

    /**
     * Construction starts one request for the floors and one for the admins of building.id. Their
     * results arrive later through execute reducers.
     */
    init {
        AnalyticsTracker.getInstance().getLogger("ui", "SiteDetailViewModel")
        logStateChanges()
        observeSiteNameAddress()
        observeWorkerRoles()
        observeSiteFloors()
    }

    /**
     * Seeds the editable name and address from the building, using empty strings where either is
     * null.
     */
    private fun observeSiteNameAddress() = withState {
        setState {
            copy(siteName = it.building.name.orEmpty(),
                located = it.building.location_detail?.address.orEmpty())
        }
    }

    /**
     * Loads the site's floors. FloorsLoadedReducer folds each Async result into state.
     */
    private fun observeWorkerRoles() = withState {
        locationRepository.getFloors(it.building.id).applySchedulers().toAsync().execute {
            // Flipping update keeps the new state unequal to the old one even when the loaded list
            // is the same, and finish is cleared.
            FloorsLoadedReducer.reduceFloors(this, it).copy(update = !update, finish = false)
        }
    }

    /**
     * Loads the site's admins and folds each Async result through AdminsLoadedReducer, flipping
     * update and clearing finish in the same way as the floor load.
     */
    private fun observeSiteFloors() = withState {
        locationRepository.getSiteAdmins(it.building.id).applySchedulers().toAsync().execute {
            AdminsLoadedReducer.reduceAdmins(this, it).copy(update = !update, finish = false)
        }
    }

    /**
     * Each param from SiteAdminHelper becomes an editSiteAdmin call mapped to its isSuccess, and
     * zip with AllTrue emits true only when every call reported success. With both lists empty it
     * emits true at once without a request.
     */
    private fun updateAdmins(siteId: String, removeAdmins: List<SiteAdmin>, newAdmins: List<SiteAdmin>): Observable<Boolean> {
        if (removeAdmins.isEmpty() && newAdmins.isEmpty()) {
            return Observable.just(true)
        }
        return SiteAdminHelper.buildEditParams(
            siteId,
            removeAdmins,
            newAdmins
        ).map {
            locationRepository.editSiteAdmin(it).map { response -> response.isSuccess }
        }.run {
            Observable.zip(this, AllTrue)
        }
    }


        /**
         * Sends the basic fields as one EditSiteParam, or emits true at once when basicChanged is
         * false. The work time comes from resolveSchedule, so a state without its own schedule
         * sends the building's first one or the whole day.
         */
        private fun editSite(
        basicChanged: Boolean,
        h: SiteDetailViewState,
        location: String,
        siteName: String,
        siteType: String?,
        selectedTimezone: String?,
        addFloorsParams: List<AddFloor>,
        deletedFloorIds: List<String>,
        siteId: String?): Observable<Boolean> {
        return if (!basicChanged) {
             Observable.just(true)
        } else {
            val daySchedule = resolveSchedule(h.daySchedule, h.building)
            val schedule: List<EditSiteWorkTimeParam> = listOf(EditSiteWorkTimeParam(daySchedule.start_time, daySchedule.end_time))
            Logger.log(h.countryCode)
            val editSiteParam = EditSiteParam(h.countryCode, LocationParam(h.located),
                siteName, null, selectedTimezone, null,
                addFloorsParams, deletedFloorIds,
                schedule)
            // Without the edit-site permission for this site the request is still sent, but with
            // skip_update_location set.
            if (!privilegeValidator.canEditSite(false, siteId)) {
                editSiteParam.skip_update_location = true
            }

            locationRepository.editSite(siteId ?: "", editSiteParam).map { it.isSuccess }
        }
    }

    /**
     * The helper sees the admins of the withState snapshot, while the append uses the state the
     * reducer receives.
     */
    fun addMembers(role: Role, memberList: List<SimpleWorkerInfo>) = withState {
        setState {
            val inner = SiteAdminHelper.buildAdminsFromMembers(role, memberList, it.admins)
            copy(admins = admins + inner)
        }
    }

    /**
     * Replacing floors also flips update, so the state changes even when the new list equals the
     * old one.
     */
    fun setFloors(floors: MutableList<AddFloor>) = setState {
        copy(floors =  floors, update = !update)
    }

    /**
     * An empty name only shows a toast. Otherwise state is diffed against the building and the
     * loaded defaults. With no difference the screen is only marked finished, and any difference
     * starts the combined save.
     */
    fun saveSite() = withState {
        val siteId = it.building.id
        val newSiteName = it.siteName;
        val messageHolder = it.located
        if (TextUtils.isEmpty(newSiteName)) {
            appToast.showToast(context.getString(StringResources.name_canot_be_empty))
        } else {
            // Floors in the edited list but not in the defaults go out as additions, and default
            // floors missing from the edited list go out as deletions by id.
            val addFloors = excludeFloors(it.floors, it.defaultFloors)
            val deleteFloors = newFloorIds(it.floors, it.defaultFloors)

            val selectedTimezone = if (TextUtils.isEmpty(it.timeZone)) it.building.timeZone else it.timeZone
            val removedAdmins = excludeAdmins(it.admins, it.defaultAdmin)
            val newAdmins = newAdmins(it.admins, it.defaultAdmin)
            // An empty timeZone in state counts as the building's own, and basicChanged alone
            // decides whether editSite sends a request.
            val basicChanged = addFloors.isNotEmpty() || deleteFloors.isNotEmpty()
                    || it.building.name != newSiteName || (it.building.location_detail?.address
                ?: "") != messageHolder
                    || !it.building.timeZone.equals(selectedTimezone)
                    || workTimeChanged(it.building.workTime, it.daySchedule)

            if (!basicChanged && removedAdmins.isEmpty() && newAdmins.isEmpty()) {
                setState(MarkSaved)
            } else {

                val basic = editSite(basicChanged, it, messageHolder, newSiteName, null, selectedTimezone, addFloors, deleteFloors, siteId)
                val admin = updateAdmins(siteId, removedAdmins, newAdmins)

                // AllSucceeded throws when either side emits false, so execute records a failed
                // addSiteRequest rather than a success holding false.
                Observable.zip(basic, admin, AllSucceeded).applySchedulers().run {
                    execute { copy(addSiteRequest = it) }
                }
            }
        }
    }

    fun setSiteName(name: String) = setState {
        copy(siteName = name)
    }

    /**
     * The list is copied before removal so the list held by the current state is left as it was.
     * An index outside 0 until admins.size throws IndexOutOfBoundsException.
     */
    fun removeAdmin(index: Int) = withState {
        val newAdmins = ArrayList<SiteAdmin>()
        newAdmins.addAll(it.admins)
        newAdmins.removeAt(index)
        setState {
            copy(admins = newAdmins)
        }
    }

    fun setSiteType(name: String) = setState(CategoryUpdater(name))

    fun setSiteAddress(name: String) = setState(LocationUpdater(name))

    /**
     * withState hands a snapshot to TimeZoneCountryUpdater, which then schedules its reducer with
     * that snapshot captured.
     */
    fun setTimeZone(timeZoneName: String, selectedCountryCode: String?) = withState(TimeZoneCountryUpdater(timeZoneName, selectedCountryCode))

    fun setWorkTime(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) = setState(
        DayScheduleToggleReducer(DaySchedule().apply {
            setStartTime(startHour, startMinute)
            setEndTime(endHour, endMinute)
        })
    )

    interface AssistedFactory {
        fun createViewModel(state: SiteDetailViewState): SiteDetailViewModel
    }

    // Both the site edit and the admin update must succeed, otherwise the save fails.
    private object AllSucceeded : BiFunction<Boolean, Boolean, Boolean> {
        /**
         * Emits true when both inputs are true. Otherwise it throws, turning a reported failure
         * into an error of the zipped stream.
         */
        override fun apply(t1: Boolean, t2: Boolean): Boolean {
            if (t1 && t2) {
                return true
            }
            throw RuntimeException()
        }

    }

    private object AllTrue : io.reactivex.functions.Function<Array<Any>, Boolean> {
        /**
         * Elements that are not Boolean are ignored. The first false stops the scan and yields
         * false, and an array without any false yields true.
         */
        override fun apply(list: Array<Any>): Boolean {
            var result = true
            for (i in list) {
                if (i is Boolean) {
                    if (!i) {
                        result = false
                        break
                    }
                }
            }
            return result
        }
    }

    /**
     * Used when saving finds nothing to send: it only sets finish.
     */
    private object MarkSaved: (SiteDetailViewState) -> SiteDetailViewState {
        override fun invoke(p1: SiteDetailViewState): SiteDetailViewState {
            return p1.copy(finish = true)
        }
    }


    /**
     * Declared inner so its reducer can call the view model's setState. The snapshot passed to
     * invoke is kept by the reducer as the source of the fallback country code.
     */
    inner class TimeZoneCountryUpdater(private val timeZone: String, private val countryCode: String?) :
        Function1<SiteDetailViewState, Unit> {
        /**
         * A non-empty countryCode is stored uppercased with the default locale, so "de" becomes
         * "DE". The time zone is stored as given.
         */
        inner class TimeZoneCountryReducer(private val state: SiteDetailViewState) : Function1<SiteDetailViewState, SiteDetailViewState> {
            // Without a country code the one of the state captured when the update was requested is kept.
            override fun invoke(current: SiteDetailViewState): SiteDetailViewState = current.copy(
                timeZone = timeZone, countryCode = if (countryCode.isNullOrEmpty()) state.countryCode else countryCode.uppercase(Locale.getDefault())
            )
        }

        fun updateState(state: SiteDetailViewState) {
            setState(TimeZoneCountryReducer(state))
        }

        override fun invoke(state: SiteDetailViewState) {
            updateState(state)
        }
    }
}
