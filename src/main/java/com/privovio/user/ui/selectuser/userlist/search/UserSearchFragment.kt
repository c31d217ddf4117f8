/*
 * Shows search results inside a parent screen whose UserListViewModel it shares. On each state
 * change, invalidate maps the search request state to the controller: loading, error, empty, or
 * the result list. Selections are kept by the injected controller, and the parent reads them
 * through getCheckedWorkerIds. The controller is injected in setupComponents and must be in place
 * before buildController returns it.
 */
package com.privovio.user.ui.selectuser.userlist.search

import android.os.Bundle
import android.view.View
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.library.mvrx.BaseMvRxListFragment
import com.privovio.user.LayoutIds
import com.privovio.user.di.UserComponentProvider
import com.privovio.user.ui.selectuser.userlist.UserListViewModel
import javax.inject.Inject

class UserSearchFragment : BaseMvRxListFragment() {
    /** Set by the injector (SearchUserListFragment_MembersInjector). */
    @JvmField
    var presenter: SearchUserListMarker? = null

    override fun getLayoutId() = LayoutIds.user_fragment_ul_search_user

    /**
     * Resolved from a parent fragment, so this fragment works only when nested under one that
     * provides UserListViewModel.
     */
    private val viewModel: UserListViewModel by parentFragmentViewModel()

    @Inject
    lateinit var controller: UlSearchSelectUserController

    override fun setupComponents() = UserComponentProvider.inject(this)

    override fun buildController() = controller

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun invalidate() {
        // A request that has not started matches none of the branches and leaves the list
        // unchanged.
        withState(viewModel) { state ->
            when (state.searchRequest) {
                is Loading -> controller.showLoading()
                is Fail -> controller.showError()
                is Success -> if (state.searchStaffList.isEmpty()) {
                    // An empty result shows the empty state but leaves controller.data holding the
                    // previous results.
                    controller.showEmpty()
                } else {
                    controller.data = state.searchStaffList
                }
                else -> Unit
            }
        }
    }

    override fun onRetry() {

    }

    /**
     * Includes users checked in any earlier search, not only those in the current results.
     */
    fun getCheckedWorkerIds() = controller.getCheckStatus()

    lateinit var host: SearchViewHost
}
