/*
 * A list fragment shows search results for the user-selection screen, using the
 * SelectUserViewModel owned by its parent fragment. Searches driven from the parent therefore
 * update this list. invalidate turns the request status into loading, error, empty or content
 * states on the injected controller. The parent reads the selections back through
 * getCheckStatus().
 */
package com.privovio.network.ui.wifi.select.search

import android.os.Bundle
import android.view.View
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.mvrx.BaseMvRxListFragment
import com.privovio.network.NetworkLayouts
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.ui.wifi.select.SelectUserViewModel
import javax.inject.Inject

class SearchSelectUserFragment : BaseMvRxListFragment() {

    @JvmField
    var host: SelectUserHost? = null

    /**
     * Resolves the parent fragment's instance, so this fragment shares its state instead of
     * holding its own.
     */
    private val viewModel: SelectUserViewModel by parentFragmentViewModel(
        SelectUserViewModel::class
    )

    @Inject
    lateinit var controller: SearchSelectUserController

    /**
     * Injection fills controller, which buildController returns, so it must run before the list is
     * built.
     */
    override fun setupComponents() {
        NetworkComponentProvider.inject(this)
    }

    override fun onRetry() {}

    override fun buildController(): MultiStatusController {
        return controller
    }

    override fun getLayoutId(): Int {
        return NetworkLayouts.network_fragment_search_user_selete
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            when (state.searchRequest) {
                is Loading -> {
                    controller.showLoading()
                }
                is Fail -> {
                    controller.showError()
                }
                is Success -> {
                    // An empty result shows the empty status without assigning data, so data keeps
                    // its previous rows.
                    if (state.searchWifiUsers.isEmpty()) {
                        controller.showEmpty()
                    } else {
                        controller.data = state.searchWifiUsers
                    }
                }
                            else -> {}
}
            // Unit is the value withState's lambda returns.
            Unit
        }
    }

    /**
     * Includes check marks made during any earlier search, because the controller keeps them
     * across data changes.
     */
    fun getCheckStatus(): Pair<List<String>, List<String>> {
        return controller.getCheckStatus()
    }

    fun onInitialState() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
