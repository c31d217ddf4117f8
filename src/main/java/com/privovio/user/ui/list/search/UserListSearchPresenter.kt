package com.privovio.user.ui.list.search

import android.content.Context
import app.mvp.BasePresenter
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.user.api.UserRepository
import javax.inject.Inject

class UserListSearchPresenter(view: UserListSearchView) : BasePresenter<UserListSearchView>(view) {

    private val searchResults = arrayListOf<SimpleWorkerInfo>()

    /**
     * The loading indicator appears only until the first non-empty result; later searches keep the
     * old list on screen while they run.
     */
    private var loadingPending = true

    /** Identifies the most recent search; responses from older searches are ignored. */
    private var latestSearchId = 0

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var context: Context

    fun searchUsers(query: String, userStatus: String?) {
        if (loadingPending) {
            view.showLoading()
        }
        // Only the response to the most recent query is applied; older responses are dropped.
        val searchId = ++latestSearchId
        userRepository.searchSimpleWorkers(query, userStatus)
            .compose(ResultTransformer())
            .map { it.data ?: arrayListOf() }
            .subscribe({
                if (searchId != latestSearchId) return@subscribe
                searchResults.clear()
                searchResults.addAll(it)
                if (searchResults.isEmpty()) {
                    // An empty result shows the empty state but keeps loadingPending, so the next
                    // search shows loading again.
                    view.showEmpty()
                } else {
                    loadingPending = false
                    view.onSearchKeyChanged(query)
                    view.showWorkers(searchResults)
                }
            }, {
                // On failure the error state replaces the loading indicator; a list already shown
                // stays.
                it.printStackTrace()
                if (searchId == latestSearchId && loadingPending) view.showError()
            })
    }
}
