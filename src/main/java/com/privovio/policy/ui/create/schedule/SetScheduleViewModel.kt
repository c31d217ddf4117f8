/*
 * Loads the schedule detail shown by SetScheduleFragment: the latest one when the view model is
 * created, and a specific one when the user picks a schedule. Both loads run on the io scheduler
 * and write the request's Async and its value into state; a load asked for while another is
 * loading is dropped.
 */
package com.privovio.policy.ui.create.schedule

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.permission.Schedule
import com.privovio.policy.permission.PermissionRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.schedulers.Schedulers
import java.util.NoSuchElementException

class SetScheduleViewModel @AssistedInject constructor(
    @Assisted
    initialState: SetScheduleViewState,
    private val accessPolicyRepository: PermissionRepository
) :
    BaseViewModel<SetScheduleViewState>(initialState) {

    @AssistedFactory
    interface ScheduleViewModelAssistedFactory {
        fun create(state: SetScheduleViewState): SetScheduleViewModel
    }

    init {
        logStateChanges()
        loadSchedule()
    }

    private fun loadSchedule() {
        withState {
            if (it.detailRequest is Loading) {
                return@withState
            }

            accessPolicyRepository.getLatestScheduleDetail().subscribeOn(Schedulers.io())
                .execute { copy(detail = it(), detailRequest = it) }
        }
    }

    fun selectSchedule(schedule: Schedule) {
        withState {
            // This guard means a selection made during the initial load is ignored, not queued.
            if (it.detailRequest is Loading) {
                return@withState
            }

            // A response whose data is null becomes a NoSuchElementException, so the request ends
            // in Fail instead of succeeding with no detail.
            accessPolicyRepository.getScheduleDetail(schedule.uniqueId).subscribeOn(Schedulers.io())
                .map { it.data ?: throw NoSuchElementException() }
                .execute { copy(detail = it(), detailRequest = it) }
        }
    }

    companion object : MvRxViewModelFactory<SetScheduleViewModel, SetScheduleViewState> {
        override fun create(
            viewModelContext: ViewModelContext, state: SetScheduleViewState
        ): SetScheduleViewModel {
            // Works only for fragment-scoped view models, and uses the factory injected into the
            // hosting SetScheduleFragment.
            return (viewModelContext as FragmentViewModelContext).fragment<SetScheduleFragment>().viewModelFactory
                .create(state)
        }
    }
}
