/*
 * Holds the holiday group list state and loads it page by page from the repository on the io
 * scheduler. Each request's async result is written into state for the fragment to render. The
 * list is loaded with the loading view when the view model is created. Refresh and retry reload
 * page 1, and `loadNextPage` appends rows. A list load or delete started while the same kind of
 * request is still `Loading` returns at once, so each kind runs one at a time. The companion
 * builds instances through the assisted factory taken from the hosting fragment.
 */
package com.privovio.policy.ui.holidaygroup.list

import android.content.Context
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.result.checkResult
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.permission.HolidayGroup
import com.privovio.policy.permission.PermissionRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.schedulers.Schedulers

class HolidayGroupListViewModel @AssistedInject constructor(
    @Assisted initialState: HolidayGroupListViewState,
    val context: Context,
    val accessPolicyRepository: PermissionRepository,
) : BaseViewModel<HolidayGroupListViewState>(initialState) {

    /**
     * Page number of the most recent list request; the first load and a refresh both use page 1.
     */
    private var page = 1

    init {
        logStateChanges()
        loadHolidays(refresh = true, loading = true)
        page = 1
    }

    /**
     * `refresh` chooses between replacing the list and appending to it, and `loading` becomes
     * `showLoading`, which decides whether the fragment swaps the rows for its loading view.
     */
    private fun loadHolidays(refresh: Boolean, loading: Boolean) = withState { state ->
        if (state.holidaysRequest is Loading) {
            return@withState
        }
        // The next page follows the rows held, 20 a page, so a dropped or failed load or a
        // deleted row skips none.
        page = if (refresh) 1 else state.holidays.size / 20 + 1

        setState { copy(showLoading = loading) }
        val site = accessPolicyRepository.getHolidayGroups(page)
            .subscribeOn(Schedulers.io())
            .map { r -> (r.data ?: emptyList()) to r.total }
        site.execute {
            // A refresh replaces the list and a next-page load appends the rows not held yet; a
            // reply without data adds nothing.
            val merged = if (refresh) it()?.first ?: emptyList()
                else holidays + (it()?.first ?: emptyList()).filter { g -> holidays.none { h -> h.id == g.id } }
            copy(
                holidays = merged,
                holidaysRequest = it,
                noMoreData = it()?.let { r -> merged.size >= (r.second ?: 0) } ?: noMoreData,
            )
        }
    }

    fun loadNextPage() {
        // Passes `loading = false` so the rows stay visible while the next page loads.
        loadHolidays(refresh = false, loading = false)
    }

    /**
     * Reloads page 1 without the loading view; it is used for pull-to-refresh and after a
     * successful create.
     */
    fun refresh() {
        page = 1
        loadHolidays(refresh = true, loading = false)
    }

    /**
     * Unlike `refresh`, this sets `showLoading`, matching the error view it is called from.
     */
    fun retry() {
        loadHolidays(refresh = true, loading = true)
    }

    fun deleteHolidayGroup(holiday: HolidayGroup) = withState { state ->
        if (state.deleteRequest is Loading) {
            return@withState
        }

        accessPolicyRepository.deletePermissionGroup(holiday.id)
            .subscribeOn(Schedulers.io())
            .checkResult()
            .doOnNext {
                // Runs only for replies that `checkResult` lets through. `holidays - holiday`
                // removes the first element equal to the passed group, so `HolidayGroup` equality
                // decides which row goes.
                setState { copy(holidays = holidays - holiday) }
            }
            .executeObservableWithToast(context) {
                // Every stage of the delete goes into `deleteRequest`, which drives the fragment's
                // blocking dialog.
                copy(deleteRequest = it)
            }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(state: HolidayGroupListViewState): HolidayGroupListViewModel
    }

    companion object : MvRxViewModelFactory<HolidayGroupListViewModel, HolidayGroupListViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
             state: HolidayGroupListViewState
        ): HolidayGroupListViewModel? {
            // Works only when the view model is requested from a `HolidayGroupListFragment`; any
            // other host fails the cast.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment as HolidayGroupListFragment
            return fragment.viewModelFactory.create(state)
        }
    }
}
