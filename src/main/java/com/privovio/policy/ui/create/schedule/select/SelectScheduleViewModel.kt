/*
 * A view model that loads schedules page by page from the permission repository and publishes them
 * through SelectScheduleViewState. Construction starts a fetch, and refresh repeats it. Each fetch
 * runs on the io scheduler and is unwrapped by ScheduleListMapper. Then execute records both the
 * async status and the list.
 */
package com.privovio.policy.ui.create.schedule.select

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.AssistedInject
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.policy.permission.PermissionRepository
import io.reactivex.schedulers.Schedulers

class SelectScheduleViewModel(
    initialState: SelectScheduleViewState,
    val accessPolicyRepository: PermissionRepository
) : BaseViewModel<SelectScheduleViewState>(initialState) {

    /**
     * This is the page number passed to getSchedules. It goes up by one for each response that is
     * emitted.
     */
    var page = 0

    init {
        fetchSchedules(true, true)
        page = 1
    }

    fun refresh() {
        fetchSchedules(true, true)
    }

    private fun fetchSchedules(
        refresh: Boolean,
        showLoading: Boolean
    ) {

        withState { state ->
            if (state.scheduleRequest is Loading) {
                return@withState
            }
            setState {
                copy(showLoading = showLoading)
            }
            // A refresh restarts paging at page 1 before the request is built.
            if (refresh) {
                page = 1
            }

            val request = accessPolicyRepository
                .getSchedules(page)
                .subscribeOn(Schedulers.io())
                .map(ScheduleListMapper)
                .doOnNext {
                    // This runs after mapping, once per emitted response.
                    page++
                }

            request.execute {
                copy(
                    schedules = if (refresh) {
                        it() ?: emptyList()
                    } else {
                        schedules + (it() ?: emptyList())
                    },
                    scheduleRequest = it
                )
            }

        }
    }

    /**
     * An assisted factory: the caller supplies the initial state, and the repository comes from
     * injection.
     */
    @AssistedInject.Factory
    interface ViewModelFactory {
        fun create(initialState: SelectScheduleViewState): SelectScheduleViewModel
    }

    companion object : MvRxViewModelFactory<SelectScheduleViewModel, SelectScheduleViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: SelectScheduleViewState
        ): SelectScheduleViewModel {
            // This builds through the hosting activity's injected factory instead of constructing
            // the view model directly.
            val activity = viewModelContext.activity<SelectScheduleActivity>()
            return activity
                .viewModelFactory
                .create(state)
        }
    }
}
