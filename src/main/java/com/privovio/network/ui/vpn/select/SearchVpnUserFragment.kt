/*
 * Shows search results from the view model shared across the host activity, with a checkbox per
 * row. invalidate turns the searchRequest async state into the controller's loading, error, empty
 * or data view. The injected controller holds the check state, and callers read it through
 * getCheckStatus. buildController returns the lateinit controller, so setupComponents must have
 * injected it first, or reading it throws.
 */
package com.privovio.network.ui.vpn.select

import android.os.Bundle
import android.view.View
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.mvrx.BaseMvRxListFragment
import com.privovio.network.NetworkLayouts
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.ui.vpn.main.VpnMainViewModel
import javax.inject.Inject

class SearchVpnUserFragment: BaseMvRxListFragment() {

    /**
     * Scoped to the host activity, so this fragment shares state with the other fragments there
     * that use VpnMainViewModel.
     */
    private val viewModelLazy by activityViewModel(VpnMainViewModel::class)

    @Inject
     lateinit var controller: SelectVpnUserController

    override fun invalidate() {
        // Uninitialized is the one remaining Async case, and it falls to else and leaves the
        // controller as it was.
        withState(viewModelLazy) { state ->
            when (state.searchRequest) {
                is Loading ->  controller.showLoading()
                is Fail -> controller.showError()
                is Success -> {
                    // usersSearch is read only after the request succeeds, so the loading and
                    // failure views take priority over whatever list it holds.
                    if (state.usersSearch.isEmpty()) {
                        controller.showEmpty()
                    } else {
                        controller.data = state.usersSearch
                    }
                }
                else -> {}
            }
        }
    }

    override fun setupComponents() {
        NetworkComponentProvider.inject(this)
    }

    override fun buildController(): MultiStatusController = controller

    override fun onRetry() {}

    /**
     * The pair is (checked user ids, checked group ids), read from the controller's maps at call
     * time.
     */
    fun getCheckStatus(): Pair<List<String>, List<String>> = controller.getCheckStatus()

    override fun getLayoutId(): Int = NetworkLayouts.network_fragment_search_user_selete

    fun initViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
