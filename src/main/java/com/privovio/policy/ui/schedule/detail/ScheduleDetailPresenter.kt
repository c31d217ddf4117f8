package com.privovio.policy.ui.schedule.detail

import android.content.Context
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.permission.AddOrUpdateHolidayTimeZone
import com.privovio.data.models.permission.AddOrUpdateScheduleParam
import com.privovio.data.models.permission.AddOrUpdateUserTimeZone
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.HolidayGroup
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.policy.permission.PermissionRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * View model of the schedule detail screen: loads a schedule (or starts a new one), keeps the
 * unlock periods of each weekday and of holidays while they are edited, and saves them.
 * Periods of one day never overlap: a new one goes into the first free hour and the time picker
 * is bounded by the neighbouring periods.
 */
class ScheduleDetailPresenter(
    initialState: ScheduleDetailState,
    private val repository: PermissionRepository,
    private val context: Context,
    private val errorToaster: ErrorToaster,
    private val locationPreference: LocationPreferences,
) : BaseViewModel<ScheduleDetailState>(initialState) {

    init {
        load()
    }

    fun retry() = load()

    private fun load() = withState { state ->
        if (state.detailRequest is Loading) return@withState
        val request = if (state.scheduleId.isNullOrEmpty()) {
            Observable.fromCallable { ScheduleDetailParam() }
        } else {
            repository.getScheduleDetail(state.scheduleId)
                .compose(ResultTransformer())
                .map { toParam(it.data ?: throw NoSuchElementException(state.scheduleId)) }
        }
        request.subscribeOn(Schedulers.io())
            .execute { copy(detailRequest = it, detail = it() ?: detail) }
    }

    private fun toParam(schedule: ScheduleDetail): ScheduleDetailParam {
        val week = schedule.userTimezone?.weekSchedule ?: emptyMap()
        fun day(key: String): ArrayList<DaySchedule> =
            ArrayList(week[key].orEmpty().filter { !it.isEmpty }.onEach { it.init() }.sortedBy { it.startTime })
        return ScheduleDetailParam().apply {
            title = schedule.name
            edited = schedule.isDefault
            holidayGroup = schedule.holidayGroup?.let { group ->
                HolidayGroup(
                    group.id, group.name, "", group.holidays?.size,
                    group.holidays?.map { it.name }?.toMutableList(), group.isDefault
                )
            }
            originalDays = day(DAYS[0])
            pendingDays = day(DAYS[1])
            addedDays = day(DAYS[2])
            removedDays = day(DAYS[3])
            changedDays = day(DAYS[4])
            allDays = day(DAYS[5])
            saveDays = day(DAYS[6])
            selectedDays = ArrayList(schedule.holidayTimezone?.daySchedule.orEmpty()
                .filter { !it.isEmpty }.onEach { it.init() }.sortedBy { it.startTime })
        }
    }

    /** Keeps the typed name as a new state, so that the screen shows its save item again. */
    fun setName(name: String) = withState { state -> if (state.detail?.title != name) edit { it.title = name } }

    fun setHolidayGroup(group: HolidayGroup) = edit { it.holidayGroup = group }

    /**
     * Adds an hour-long period (or what is left of the first free gap) to the selected day.
     */
    fun addSchedule(selector: (ScheduleDetailParam) -> List<DaySchedule>) = edit { detail ->
        val days = selector(detail) as MutableList<DaySchedule>
        var start = 0
        for (period in days.sortedBy { it.startTime }) {
            if (period.startTime - start >= MIN_MINUTES) break
            start = maxOf(start, period.endTime)
        }
        val next = days.filter { it.startTime >= start }.minOfOrNull { it.startTime } ?: DAY_MINUTES
        if (next - start < MIN_MINUTES) return@edit
        days.add(DaySchedule().apply {
            setStartTime(start)
            setEndTime(minOf(start + 60, next))
        })
        days.sortBy { it.startTime }
    }

    fun deleteSchedule(schedule: DaySchedule, selector: (ScheduleDetailParam) -> List<DaySchedule>) = edit { detail ->
        (selector(detail) as MutableList<DaySchedule>).remove(schedule)
    }

    /**
     * Opens the time picker through [launcher], bounded by the end of the period before and the
     * start of the period after [schedule].
     */
    fun editSchedule(
        schedule: DaySchedule,
        selector: (ScheduleDetailParam) -> List<DaySchedule>,
        launcher: (Int, Int, Int, Int) -> Unit
    ) = withState { state ->
        val days = state.detail?.let(selector) ?: return@withState
        val min = days.filter { it !== schedule && it.endTime <= schedule.startTime }.maxOfOrNull { it.endTime } ?: 0
        val max = days.filter { it !== schedule && it.startTime >= schedule.endTime }.minOfOrNull { it.startTime } ?: DAY_MINUTES
        launcher(min / 60, min % 60, max / 60, max % 60)
    }

    /**
     * Takes the times the picker wrote into [schedule]; an empty or reversed period is dropped.
     */
    fun updateScheduleTime(schedule: DaySchedule, selector: (ScheduleDetailParam) -> List<DaySchedule>) = edit { detail ->
        val days = selector(detail) as MutableList<DaySchedule>
        if (schedule.endTime <= schedule.startTime) {
            days.remove(schedule)
        }
        days.sortBy { it.startTime }
    }

    /**
     * Creates or updates the schedule; a name of only spaces is not saved.
     */
    fun save() = withState { state ->
        val detail = state.detail ?: return@withState
        if (state.saveRequest is Loading) return@withState
        val name = detail.title?.trim()
        if (name.isNullOrEmpty()) {
            android.os.Handler(android.os.Looper.getMainLooper()).post {
                android.widget.Toast.makeText(context, com.privovio.policy.R.string.policy_name_empty, android.widget.Toast.LENGTH_SHORT).show()
            }
            return@withState
        }
        val week = linkedMapOf(
            DAYS[0] to detail.originalDays, DAYS[1] to detail.pendingDays, DAYS[2] to detail.addedDays,
            DAYS[3] to detail.removedDays, DAYS[4] to detail.changedDays, DAYS[5] to detail.allDays,
            DAYS[6] to detail.saveDays
        )
        val param = AddOrUpdateScheduleParam(
            name,
            state.scheduleId,
            detail.holidayGroup?.id,
            AddOrUpdateHolidayTimeZone(detail.selectedDays),
            AddOrUpdateUserTimeZone(week),
            locationPreference.checkedBuildingId
        )
        val request = if (state.scheduleId.isNullOrEmpty()) {
            repository.addSchedule(param)
        } else {
            repository.updateSchedule(state.scheduleId, param)
        }
        request.compose(ResultTransformer())
            .subscribeOn(Schedulers.io())
            .executeObservableWithToast(context) { copy(saveRequest = it) }
    }

    private fun edit(change: (ScheduleDetailParam) -> Unit) = setState {
        val current = detail ?: return@setState this
        change(current)
        copy(revision = revision + 1)
    }

    interface ScheduleDetailViewModelFactory {
        fun newPresenter(state: ScheduleDetailState): ScheduleDetailPresenter
    }

    companion object : MvRxViewModelFactory<ScheduleDetailPresenter, ScheduleDetailState> {
        /** Keys of the week in the schedule's "week_schedule": the day index, "0" being Sunday. */
        val DAYS = listOf("0", "1", "2", "3", "4", "5", "6")
        const val DAY_MINUTES = 1440
        const val MIN_MINUTES = 15

        override fun create(viewModelContext: ViewModelContext, state: ScheduleDetailState): ScheduleDetailPresenter {
            val activity = (viewModelContext as ActivityViewModelContext).activity<ScheduleDetailActivity>()
            return activity.viewModelFactory.newPresenter(state)
        }
    }
}
