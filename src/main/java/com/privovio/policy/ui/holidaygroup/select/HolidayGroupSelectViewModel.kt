/*
 * Loads holiday groups page by page from the permission repository into MvRx state, for a first
 * load with a spinner, a pull refresh, a full reload and appending further pages. pageNumber is
 * shared by all paths: refresh and reload reset it to 1, loadNextPage raises it before requesting,
 * and a failed append lowers it again. A refresh replaces the list, and any other load appends to
 * it.
 */
package com.privovio.policy.ui.holidaygroup.select

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.policy.permission.PermissionRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.schedulers.Schedulers

class HolidayGroupSelectViewModel @AssistedInject constructor(
    @Assisted initialState: HolidayGroupSelectViewState,
    val accessPolicyRepository: PermissionRepository,
) : BaseViewModel<HolidayGroupSelectViewState>(initialState) {

    /**
     * Page counter sent to getHolidayGroups; the first load and a refresh both use page 1.
     */
    private var pageNumber = 1

    init {
        loadHolidays(true, true)
        pageNumber = 1
    }

    private fun loadHolidays(refresh: Boolean, showLoading: Boolean) {
        // A second call while a request is in flight is dropped; loadNextPage checks this before
        // incrementing pageNumber.
        withState { state ->
            if (state.holidaysRequest is Loading) return@withState
            setState {
                copy(showLoading = showLoading)
            }

            accessPolicyRepository.getHolidayGroups(pageNumber)
                .subscribeOn(Schedulers.io())
                .doOnError { if (!refresh) pageNumber-- }
                .map { Pair(it.data ?: emptyList(), it.total) }
                .execute {
                    // noMoreData compares the total with the items held after this page: with 40
                    // held, a page of 5 and a total of 45, 40 + 5 = 45 <= 45 gives true. While
                    // loading or after an error it() is null, so the old flag stays.
                    copy(
                        holidays = if (refresh) {
                            it()?.first ?: emptyList()
                        } else {
                            // The receiver is the previous state, so holidays here is the list
                            // before this page arrived.
                            holidays + (it()?.first ?: emptyList())
                        },
                        holidaysRequest = it,
                        noMoreData = it()?.let { r ->
                            (r.second ?: 0) <= (if (refresh) r.first.size else holidays.size + r.first.size)
                        } ?: noMoreData,
                    )
                }
        }
    }

    fun loadNextPage() {
        withState { state ->
            if (state.holidaysRequest is Loading) return@withState
            pageNumber++
            loadHolidays(refresh = false, showLoading = false)
        }
    }

    fun refresh() {
        pageNumber = 1
        loadHolidays(refresh = true, showLoading = false)
    }

    fun reload() {
        pageNumber = 1
        loadHolidays(refresh = true, showLoading = true)
    }

    companion object MvRxFactory : MvRxViewModelFactory<HolidayGroupSelectViewModel, HolidayGroupSelectViewState> {

        override fun create(viewModelContext: ViewModelContext, state: HolidayGroupSelectViewState): HolidayGroupSelectViewModel? {
            // The cast throws ClassCastException unless the host is HolidayGroupSelectActivity,
            // whose injected assisted factory builds the view model.
            val activity = viewModelContext.activity as HolidayGroupSelectActivity
            return activity.viewModelFactory.create(state)
        }
    }


    @AssistedFactory
    interface ViewModelFactory {
        fun create(state: HolidayGroupSelectViewState): HolidayGroupSelectViewModel
    }
}
