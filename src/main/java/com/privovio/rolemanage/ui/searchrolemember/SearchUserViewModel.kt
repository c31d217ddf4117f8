/*
 * Drives the worker search screen. searchWorkers queries the user service on the io scheduler,
 * marks each result as checked or enabled from the state's preselected and disabled ids, and
 * passes the list to SearchResultReducer. selectWorkers gathers the checked workers from that list
 * into an id list and a worker list for ConfirmRequestReducer. Each method ignores a new call
 * while its own request is still Loading. isAssignable is set once, from the initial state's
 * option.
 */
package com.privovio.rolemanage.ui.searchrolemember

import android.content.Context
import android.text.TextUtils
import app.user.UserApi
import app.core.router.Router
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.mvrx.BaseViewModel
import com.privovio.basebusiness.result.checkResult
import com.privovio.data.models.user.SimpleWorkerInfo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class SearchUserViewModel(
    initialState: SearchUserViewState,
    context: Context
) : BaseViewModel<SearchUserViewState>(initialState) {

    private val userService = Router.getService(UserApi::class.java, "/singleton", context) as UserApi

    private var isAssignable = false

    companion object : MvRxViewModelFactory<SearchUserViewModel, SearchUserViewState> {
        override fun create(viewModelContext: ViewModelContext, state: SearchUserViewState): SearchUserViewModel {
            // The factory takes only the state, so its implementation has to supply the Context.
            return viewModelContext.activity<SearchUserActivity>().viewModelFactory.create(state)
        }
    }

    init {
        logStateChanges()
        withState {
            // With option 2, search results that come back checked are disabled; any other option
            // leaves them enabled unless disableIds lists them.
            isAssignable = it.option != 2
        }
    }

    fun searchWorkers(query: String) {
        withState { state ->
            if (state.searchRequest is Loading) {
                return@withState
            }

            // Only a null or empty query is skipped; a blank query such as " " is still sent to
            // the service.
            if (TextUtils.isEmpty(query)) {
                return@withState
            }

            val source =
                userService.searchSimpleWorkerList(query, state.isAssign, state.excludeStatus, state.showAll, state.isWithSiteId)
            checkResult(source).subscribeOn(Schedulers.io())
                .map {
                    // Workers are changed in place, and isChecked is only ever set to true here.
                    // For example, with option 2 a worker whose id is in ids becomes checked and
                    // disabled; with option 0 it stays enabled; disableIds disables it under any
                    // option.
                    it.data?.forEach { worker ->
                        if (state.ids.contains(worker.workerId)) {
                            worker.isChecked = true
                        }
                        worker.isEnabled = isAssignable || !worker.isChecked
                        if (state.disableIds.contains(worker.workerId)) {
                            worker.isEnabled = false
                        }
                    }
                    // A null data field yields an empty list, so workers is cleared rather than
                    // kept.
                    it.data ?: emptyList()
                }
                .let {
                    it.execute(SearchResultReducer::reduce)
                }
        }
    }

    fun selectWorkers(checkedIds: List<String>) {
        withState {

            if (it.confirmRequest is Loading) {
                return@withState
            }

            Single.create<Pair<List<String?>, List<SimpleWorkerInfo?>>> { emitter ->
                val ids: MutableList<String?> = mutableListOf()
                val selected: MutableList<SimpleWorkerInfo> = mutableListOf()
                // The selection is the union of workers already flagged checked and the passed
                // ids. An id in checkedIds that is not in the current workers is dropped, and the
                // output follows the order of workers.
                it.workers.forEach { worker ->
                    if (worker.isChecked || checkedIds.contains(worker.workerId)) {
                        selected.add(worker)
                    }
                }
                ids.addAll(selected.map { worker -> worker.workerId })
                emitter.onSuccess(Pair(ids, selected))
            }.let {
                it.execute(ConfirmRequestReducer::reduce)
            }
        }
    }

    interface AssistedFactory {
        fun create(state: SearchUserViewState): SearchUserViewModel
    }
}
