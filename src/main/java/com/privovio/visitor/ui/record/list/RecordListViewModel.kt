/*
 * Loads the visit records for `state.id` from `VisitorRepository` when created and again on
 * `retry`. The result is stored as both the list and its request status in `RecordListViewState`.
 * The companion factory gets its assisted-inject factory from the hosting `RecordListActivity`.
 */
package com.privovio.visitor.ui.record.list

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.result.handleResult
import com.privovio.visitor.presenter.VisitorRepository
import io.reactivex.schedulers.Schedulers

class RecordListViewModel @AssistedInject constructor(
    @Assisted initialState: RecordListViewState,
    val visitorRepository: VisitorRepository
) : BaseViewModel<RecordListViewState>(initialState) {

    @AssistedInject.Factory
    interface ViewModelFactory {
        fun create(state: RecordListViewState): RecordListViewModel
    }

    init {
        logStateChanges()
        loadRecords()
    }

    /**
     * Returns early while a request is in progress, so repeated retries start no second load. A
     * response whose `data` is null is turned into a `NoSuchElementException` and ends up as
     * `Fail`. On failure or while loading, `it()` gives null, so `records` becomes empty.
     */
    private fun loadRecords() = withState { state ->
        if (state.recordsRequest is Loading) return@withState
        visitorRepository.getVisitingRecord(state.id)
            .subscribeOn(Schedulers.io())
            .handleResult()
            .map { it.data ?: throw NoSuchElementException() }
            .execute { copy(records = it() ?: emptyList(), recordsRequest = it) }
    }

    fun retry() = loadRecords()

    companion object :
        MvRxViewModelFactory<RecordListViewModel, RecordListViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: RecordListViewState
        ): RecordListViewModel {
            // This only works inside `RecordListActivity` and only after that activity has been
            // injected.
            return viewModelContext.activity<RecordListActivity>().viewModelFactory.create(state)
        }
    }
}
