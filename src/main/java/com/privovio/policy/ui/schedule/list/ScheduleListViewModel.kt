/*
 * Loads schedules from the repository page by page and deletes them, keeping the list, request
 * states and refresh flag in ScheduleListState for the fragment to render. All fetches go through
 * fetchSchedules, which ignores calls while a fetch is loading. It replaces the list on a first
 * page and otherwise appends only ids not yet held. Deletes are likewise ignored while one is
 * loading, and they drop the row locally on success.
 */
package com.privovio.policy.ui.schedule.list

import android.content.Context
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.permission.Schedule
import com.privovio.policy.permission.PermissionRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.schedulers.Schedulers

class ScheduleListViewModel @AssistedInject constructor(
    @Assisted initialState: ScheduleListState,
    val context: Context,
    val accessPolicyRepository: PermissionRepository,
) : BaseViewModel<ScheduleListState>(initialState) {

    @AssistedFactory
    interface ViewModelAssistedFactory {
        fun create(state: ScheduleListState): ScheduleListViewModel
    }

    /**
     * Assigned in fetchSchedules before each request and incremented after a successful page. The
     * request uses the value computed there.
     */
    var page = 0

    companion object : MvRxViewModelFactory<ScheduleListViewModel, ScheduleListState> {
        override fun create(viewModelContext: ViewModelContext, state: ScheduleListState): ScheduleListViewModel {
            // Assumes the view model is obtained inside ScheduleListFragment, because any other
            // host fails these casts.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment as ScheduleListFragment
            return fragment.viewModelFactory.create(state)
        }
    }

    init {


        //init fetch
        fetchSchedules(isFirstPage = true, isRefreshing = true)
        page = 1
    }

    private fun fetchSchedules(
        isFirstPage: Boolean,
        isRefreshing: Boolean,
    ) {
        withState { state ->
            if (state.schedulesRequest is Loading) return@withState
            setState { copy(isRefreshing = isRefreshing) }
            // The next page follows the rows held, 20 a page, so a deleted row skips none.
            page = if (isFirstPage) 1 else state.schedules.size / 20 + 1
            val schedulesRequest = accessPolicyRepository.getSchedules(page)
                .subscribeOn(Schedulers.io())
                .map {
                    // A null payload counts as an empty page rather than as an error.
                    it.data ?: emptyList()
                }
                // Increment pagination value on success only.
                .doOnNext { page++ }

            schedulesRequest.execute {
                copy(
                    schedules = if (isFirstPage) {
                        it() ?: emptyList()
                    } else {
                        // Appends only rows whose uniqueId isn't already held, so refetching a
                        // page that shifted after a delete adds no duplicates.
                        schedules + (it() ?: emptyList()).filter { s -> schedules.none { o -> o.uniqueId == s.uniqueId } }
                    },
                    schedulesRequest = it,
                )
            }
        }
    }

    fun loadMore() {
        fetchSchedules(false, false)
    }

    fun refresh() {
        fetchSchedules(true, false)
    }

    fun retry() {
        fetchSchedules(true, true)
    }

    fun deleteSchedule(schedule: Schedule) {
        withState { state ->
            if (state.deleteRequest is Loading) return@withState
            val request = accessPolicyRepository.deleteSchedule(schedule.uniqueId)
                .subscribeOn(Schedulers.io())
                .applySchedulers()
                //success
                .doOnNext {
                    // Works on the current state's list rather than the withState snapshot, and
                    // removes the first element equal to schedule.
                    setState { copy(schedules = this.schedules - schedule) }
                }

            request.executeObservableWithToast(context) {
                copy(
                    deleteRequest = it,
                )
            }
        }
    }
}
