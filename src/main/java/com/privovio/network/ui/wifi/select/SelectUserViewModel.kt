/*
 * Filters the state's wifiUsers by a name query and stores the matches, with the request status,
 * in searchWifiUsers and searchRequest. The companion factory builds the view model through the
 * host fragment's injected factory, so that fragment must be injected first. Queries are dropped
 * while a search is still Loading.
 */
package com.privovio.network.ui.wifi.select

import android.text.TextUtils

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.network.WifiUser

import io.reactivex.Single

class SelectUserViewModel(initialState: SelectUserViewState) :
    BaseViewModel<SelectUserViewState>(initialState) {

    init {
        logStateChanges()
    }

    fun search(query: String) {
        withState {
            if (it.searchRequest is Loading) {
                return@withState
            }
            // An empty query returns before filtering, so the last results stay unchanged.
            if (TextUtils.isEmpty(query)) {
                return@withState
            }
            val fetchWorkers = Single.create<List<WifiUser>> { emitter ->
                val list = mutableListOf<WifiUser>()
                it.wifiUsers.forEach {
                    // A user's worker_name is matched if it is set, otherwise their name. For
                    // example, a user with an empty worker_name and the name "Room 2" matches the
                    // query "room", because the check ignores case.
                    val text = if (it.detail.worker_name.isEmpty()) {
                        it.detail.name
                    } else {
                        it.detail.worker_name
                    }
                    if (text.contains(query, true)) {
                        list.add(it)
                    }
                }
                // When nothing matches, an empty list is emitted as a success, not as an error.
                emitter.onSuccess(list)
            }
            fetchWorkers.execute(
                WorkersReducer
            )
        }
    }

    companion object : MvRxViewModelFactory<SelectUserViewModel, SelectUserViewState> {
        override fun initialState(viewModelContext: ViewModelContext): SelectUserViewState? {
            return super.initialState(viewModelContext)
        }

        override fun create(viewModelContext: ViewModelContext, state: SelectUserViewState): SelectUserViewModel {
            return (viewModelContext as FragmentViewModelContext).fragment<SelectUserMainFragment>().viewModelFactory.create(
                state
            )
        }
    }

    interface SelectUserViewModelFactory {
        fun create(state: SelectUserViewState): SelectUserViewModel
    }

    private object WorkersReducer : Function2<SelectUserViewState, Async<List<WifiUser>>, SelectUserViewState> {
        override fun invoke(state: SelectUserViewState,
                            async: Async<List<WifiUser>>): SelectUserViewState {
            // async.invoke() returns null while the search is Loading or has failed, so
            // searchWifiUsers is empty in those states. It holds the list only on Success.
            return state.copy(searchWifiUsers = async.invoke() ?: emptyList(), searchRequest = async)
        }
    }
}
