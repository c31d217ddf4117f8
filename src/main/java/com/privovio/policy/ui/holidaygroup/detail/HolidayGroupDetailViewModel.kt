/*
 * Drives the holiday-group edit screen: it loads a group's detail into
 * HolidayGroupDetailViewState, lets the screen edit the name and holiday list in place, and saves
 * the result. Loading starts from init, and the id in state decides between a blank new group and
 * a fetch from PermissionRepository. Each request runs on the io scheduler and records its
 * progress in its own Async field, and a Loading value there makes a repeat call return early.
 * Holidays are split by their system flag: system ones come from a calendar and are sent by id,
 * while the rest are customized and sent whole.
 */
package com.privovio.policy.ui.holidaygroup.detail

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.policy.base.observableToSingle
import com.privovio.policy.base.replaceFirstMatching
import com.privovio.data.models.permission.AddOrUpdateHolidayGroupParam
import com.privovio.data.models.permission.Holiday
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.data.models.permission.ImmutableAddOrUpdateHolidayGroupParam
import com.privovio.policy.StringResources
import com.privovio.policy.permission.PermissionRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class HolidayGroupDetailViewModel constructor(
    initialState: HolidayGroupDetailViewState,
    val accessPolicyRepository: PermissionRepository,
    val context: Context,
    private val locationPreference: LocationPreferences
) : BaseViewModel<HolidayGroupDetailViewState>(initialState) {

    init {
        observeState()
    }

    private fun observeState() {
        withState { state ->

            if (state.detailRequest is Loading) return@withState

            if (state.id.isNullOrEmpty()) {
                // No id: start with an empty detail for a new holiday group
                Single.create<HolidayGroupDetail> { emitter ->
                    emitter.onSuccess(HolidayGroupDetail("", "", "", "", "", emptyList(), false))
                }
                    .subscribeOn(Schedulers.io())
                    .execute { copy(detail = it(), detailRequest = it) }
            } else {

                // A response with null data becomes a NoSuchElementException, so detailRequest
                // ends as Fail. While the request is Loading or Fail, it() yields null, so detail
                // is cleared.
                accessPolicyRepository.getHolidayGroupDetail(state.id)
                    .subscribeOn(Schedulers.io())
                    .observableToSingle()
                    .map { it.data ?: throw NoSuchElementException() }
                    .execute { copy(detail = it(), detailRequest = it) }
            }
        }
    }


    /**
     * 重载数据
     */
    fun reload() {
        // Reuses the load path, so nothing happens while a detail request is still Loading;
        // otherwise it refetches by id.
        observeState()
    }


    fun save() {
        withState { state ->

            if (state.saveRequest is Loading) return@withState


            // Only the trimmed name is checked, so a name made only of spaces counts as empty.
            val name = state.detail?.name?.trim()
            if (name.isNullOrEmpty()) {
                // The toast is posted to the main looper because this state block need not run on
                // the main thread.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, StringResources.ag_holiday_group_name_empty_tip, Toast.LENGTH_SHORT).show()
                }
                return@withState
            }

            Observable.create<AddOrUpdateHolidayGroupParam> { emitter ->
                val builder = ImmutableAddOrUpdateHolidayGroupParam.builder()
                builder.calendar_id(state.detail?.calendarId)
                // System holidays are sent only by their id, while customized ones are sent as
                // whole objects.
                state.detail?.holidays?.filter { it.system }?.forEach { h ->
                    builder.addHolidays(h.id)
                }
                state.detail?.holidays?.filter { !it.system }?.forEach { h ->
                    builder.addCustomized_holidays(h)
                }
                builder.name(state.detail?.name?.trim())

                val siteId = locationPreference.checkedBuildingId
                // site_id is set only when the building preference is non-empty.
                if (!TextUtils.isEmpty(siteId)) {
                    builder.site_id(siteId)
                }

                emitter.onNext(builder.build())
                emitter.onComplete()
            }
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // A null or empty id means the group is new, so it is added; otherwise it is
                    // updated under that id.
                    if (state.id.isNullOrEmpty()) {
                        accessPolicyRepository.addHolidayGroup(it)
                    } else {
                        accessPolicyRepository.updateHolidayGroup(state.id, it)
                    }
                }
                .observableToSingle()
                .executeSingleWithToast(context) { copy(saveRequest = it) }
        }
    }

    fun removeHoliday(holiday: Holiday) {
        // minus drops only the first element equal to holiday. With a null detail, nothing
        // changes.
        setState { copy(detail = detail?.copy(holidays = detail.holidays?.minus(holiday))) }
    }

    fun addOrReplaceHoliday(holiday: Holiday) {

        withState { state ->
            val holidayList = state.detail?.holidays ?: emptyList()
            // Matching is by id, not by equality. With [A(id 1), B(id 2)] and a holiday of id 2,
            // the result is [A, new B]. With id 3, it is appended as [A, B, new].
            val existing = state.detail?.holidays?.firstOrNull { it.id == holiday.id }
            if (existing == null) {
                setState { copy(detail = detail?.copy(holidays = holidayList + holiday)) }
            } else {
                setState {
                    copy(
                        detail = detail?.copy(
                            holidays = holidayList.replaceFirstMatching(holiday) {
                                it.id == holiday.id
                            }
                        )
                    )
                }
            }
        }
    }

    fun setName(name: String?) {
        // The name is stored untrimmed; trimming happens only in save.
        setState { copy(detail = detail?.copy(name = name)) }
    }

    fun loadHolidays(calendarId: String?) {

        withState { state ->
            if (state.holidayRequest is Loading) return@withState

            // Besides dropping system holidays, this branch also writes the null or empty
            // calendarId into detail. For example, [C1, S1] becomes [C1].
            if (calendarId.isNullOrEmpty()) {

                // No calendar: keep only the customized holidays
                Single.create<List<Holiday>> { emitter ->
                    emitter.onSuccess(state.detail?.holidays?.filter { !it.system } ?: emptyList())
                }
                    .doOnSuccess {
                        setState {
                            copy(
                                detail = state.detail?.copy(
                                    calendarId = calendarId,
                                    holidays = it
                                )
                            )
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .execute { copy(holidayRequest = it) }
            } else {

                // Customized holidays stay first and the calendar's holidays follow. Customized
                // [C1] and a calendar returning [S1, S2] give [C1, S1, S2]; null data leaves just
                // [C1].
                accessPolicyRepository.getHolidays(calendarId)
                    .subscribeOn(Schedulers.io())
                    .observableToSingle()
                    .map {
                        val holidays = state.detail?.holidays?.filter { h -> !h.system } ?: emptyList()
                        val newHolidays = holidays + (it.data ?: emptyList())
                        // Both branches build the new detail from the state snapshot taken when
                        // loadHolidays was called, not from the state current when the result
                        // arrives.
                        setState {
                            copy(
                                detail = state.detail?.copy(
                                    calendarId = calendarId,
                                    holidays = newHolidays
                                )
                            )
                        }

                        newHolidays
                    }
                    .execute { copy(holidayRequest = it) }
            }
        }
    }

    /**
     * The hosting activity exposes an implementation as viewModelFactory, which the companion uses
     * to build instances.
     */
    interface ViewModelFactory {
        fun create(initialState: HolidayGroupDetailViewState): HolidayGroupDetailViewModel
    }

    companion object : MvRxViewModelFactory<HolidayGroupDetailViewModel, HolidayGroupDetailViewState> {

        override fun create(
            viewModelContext: ViewModelContext,
            state: HolidayGroupDetailViewState
        ): HolidayGroupDetailViewModel? {
            // The hosting activity must be a HolidayGroupDetailActivity; with any other activity,
            // this typed lookup fails.
            val activity: HolidayGroupDetailActivity = viewModelContext.activity()
            return activity.viewModelFactory.create(state)
        }

        override fun initialState(viewModelContext: ViewModelContext): HolidayGroupDetailViewState? {
            // Defers to the library default for the starting state.
            return super.initialState(viewModelContext)
        }
    }
}
