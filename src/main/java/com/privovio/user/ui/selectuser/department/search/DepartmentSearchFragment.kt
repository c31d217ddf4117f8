/*
 * Shows staff search results from the DepartmentUserViewModel it shares with its parent fragment.
 * invalidate maps the state of the search request to the loading, error, empty or content screen
 * of an injected SearchSelectUserController. The parent can read the checked worker ids through
 * getCheckedUserIds.
 */
package com.privovio.user.ui.selectuser.department.search

import android.os.Bundle
import android.view.View
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.mvrx.BaseMvRxListFragment
import com.privovio.user.LayoutIds
import com.privovio.user.di.UserComponentProvider
import com.privovio.user.ui.selectuser.department.DepartmentUserViewModel

class DepartmentSearchFragment : BaseMvRxListFragment() {
    /** Set by the injector (SearchDepartmentFragment_MembersInjector). */
    @JvmField
    var presenter: SearchDepartmentMarker? = null


    // 这个接口暂时没用，先留在这里
    lateinit var searchCallbacks: SearchSelectUserCallbacks


    /**
     * Filled by UserComponentProvider.inject in setupComponents; buildController and the other
     * methods read it, so using them before injection throws.
     */
    lateinit var controller: SearchSelectUserController

    /**
     * Scoped to the parent fragment, so it reads the same search state as the parent that starts
     * the search.
     */
    private val viewModel: DepartmentUserViewModel by parentFragmentViewModel()

    override fun buildController(): MultiStatusController {
        return controller
    }

    /**
     * Returns the worker ids ticked in the controller, in no particular order.
     */
    fun getCheckedUserIds(): List<String> {
        return controller.getCheckStatus()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.user_fragment_ul_search_user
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
                    // A successful search with no matches shows the empty view instead of an empty
                    // list; request states other than those three change nothing.
                    if (state.searchStaffList.isEmpty()) {
                        controller.showEmpty()
                    } else {
                        controller.data = state.searchStaffList
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onRetry() {

    }

    override fun setupComponents() {
        UserComponentProvider.inject(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
