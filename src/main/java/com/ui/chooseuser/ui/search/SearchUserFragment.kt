/*
 * Shows the search results held by the parent fragment's ChooseUserViewModel as a list, and passes
 * item clicks to an outside callback. Injection in setupComponents must fill controller before
 * buildController hands it on. After that, invalidate turns the searchRequest state into the
 * loading, error, empty or content view on that controller. Retry runs the search again with the
 * parent's current text. Row clicks go through one shared time throttle before they reach
 * callback.
 */
package com.ui.chooseuser.ui.search

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.chooseuser.R
import com.ui.chooseuser.inject.ChooseUserComponentHolder
import com.ui.chooseuser.ui.ChooseUserViewModel
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.mvrx.BaseMvRxListFragment

class SearchUserFragment :
    BaseMvRxListFragment() {

    /**
     * The view model is shared with the parent fragment, so search state set from there is
     * rendered here.
     */
    private val viewModel: ChooseUserViewModel by parentFragmentViewModel()

    /**
     * ChooseUserComponentHolder.inject fills this; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: SearchUserController

    /**
     * This receives the chosen department or worker, and is cleared in onDestroy so the fragment
     * stops holding a reference to it.
     */
    var callback: SearchUserCallback? = null

    override fun setupComponents() {
        ChooseUserComponentHolder.inject(this)
    }

    override fun buildController(): MultiStatusController {
        return controller
    }

    override fun onRetry() {
        // The search field is the parent's (ChooseUserDialogFragment); an empty field still triggers a
        // search with "".
        val keywords = requireParentFragment().requireView().findViewById<EditText>(R.id.etSearch).text.toString()
        viewModel.searchWorkers(keywords)
    }

    override fun getLayoutId(): Int {
        return R.layout.cu_fragment_choose_user
    }

    override fun invalidate() {
        // Any other request state, such as uninitialized, falls to else and leaves the controller
        // showing what it already had.
        withState(viewModel) { state ->
            when (state.searchRequest) {
                is Loading<*> -> {
                    controller.showLoading()
                }
                is Fail<*> -> {
                    controller.showError()
                }
                is Success<*> -> {
                    // A successful search with no departments and no workers shows the empty view
                    // rather than an empty list.
                    if (state.departmentsSearch.isEmpty() && state.workersSearch.isEmpty()) {
                        controller.showEmpty()
                    } else {
                        // Both lists are assigned before showContent, so the content shown uses
                        // the new results.
                        controller.departments = state.departmentsSearch
                        controller.workers = state.workersSearch
                        controller.showContent(true)
                    }
                }
                else -> Unit
            }
        }
    }

    override fun onDestroy() {
        callback = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks within 500 ms of the previous one are ignored
        var lastClickTime = 0L
        // Both callbacks share lastClickTime, so a department click also blocks a worker click.
        // For example, clicks at 1000 and 1400 ms mean the second is dropped, since 400 is under
        // 500, while a click at 1500 passes.
        controller.setCallback(object : SearchUserController.Callback {
            override fun onDepartmentClick(department: Department) {
                var currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime >= 500) {
                    lastClickTime = System.currentTimeMillis()
                    // With no callback set, the click still resets the throttle but goes nowhere.
                    callback?.onDepartmentClick(department)
                }
            }


            override fun onWorkerClick(worker: SimpleWorkerInfo) {
                var currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime >= 500) {
                    lastClickTime = System.currentTimeMillis()
                    callback?.onWorkerClick(worker)
                }
            }
        })
    }

    /**
     * This is implemented elsewhere and assigned to callback to receive throttled row clicks.
     */
    interface SearchUserCallback {
        fun onDepartmentClick(department: Department)

        fun onWorkerClick(worker: SimpleWorkerInfo)
    }

}
