/*
 * Shows a pickable list of workers and departments, driven by a view model held by the parent
 * fragment, and sends checkbox and paging events back to that view model. Each invalidate turns
 * the first request's status into the controller's loading, error, empty or content mode, then
 * syncs the selections and the load-more footer. Field injection in setupComponents must fill
 * controller and appToast before buildController or onViewCreated touch them.
 */
package com.ui.chooseuser.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.args
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.chooseuser.R
import com.ui.chooseuser.inject.ChooseUserComponentHolder
import com.ui.chooseuser.ui.selected.SelectedPeopleFragment
import com.privovio.basebusiness.helpers.ErrorToaster
import app.args.ChooseUserArgs
import com.privovio.data.models.user.DepartmentNode
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.mvrx.BaseMvRxListFragment
import com.privovio.library.ui.base.LoadMoreScrollListener
import javax.inject.Inject

class ChooseUserFragment : BaseMvRxListFragment() {

    @Inject
    lateinit var controller: ChooseUserController

    @Inject
    lateinit var appToast: ErrorToaster

    /**
     * Scoped to the parent fragment, so the selection state is owned by the parent rather than by
     * this fragment.
     */
    private val viewModel by parentFragmentViewModel(ChooseUserViewModel::class)

    private val arg: ChooseUserArgs by args()

    override fun invalidate() {
        withState(viewModel) { state ->
            when (state.usersRequest) {
                is Loading<*> -> if (state.showLoading) controller.showLoading()
                is Fail<*> -> controller.showError()
                is Success<*> -> {
                    // Either list being non-empty is enough to show content; only both empty gives
                    // the empty view.
                    if (state.departments.isEmpty() && state.workers.isEmpty()) {
                        controller.showEmpty()
                    } else {
                        controller.departments = state.departments
                        controller.workers = state.workers
                        controller.showContent(true)
                    }
                }
                else -> Unit
            }

            // These run after the first when on every invalidate, so the footer and checked items
            // stay in step even while content is loading or failed.
            controller.showLoadMore = state.loadMoreRequest is Loading<*>
            controller.selectedWorkers = state.selectedWorkers
            controller.selectedDepartments = state.selectedDepartments

            // A successful page refreshes the controller's workers; a failed page only shows a
            // toast and leaves the list as it was.
            when (state.loadMoreRequest) {
                is Fail<*> -> appToast.showLoadingError()
                is Success<*> -> controller.workers = state.workers
                else -> Unit
            }
        }
    }

    override fun setupComponents() {
        ChooseUserComponentHolder.inject(this)
    }

    override fun buildController(): MultiStatusController = controller

    override fun onRetry() {
        viewModel.reload()
    }

    override fun getLayoutId(): Int = R.layout.cu_fragment_choose_user

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.args = arg

        rvList.addOnScrollListener(object : LoadMoreScrollListener() {
            // No next page is requested once noMore is set, or while the first users request is
            // still loading.
            override fun hasMore(): Boolean = withState(viewModel) { state ->
                !state.noMore && state.usersRequest !is Loading<*>
            }

            override fun loadMore() {
                viewModel.loadNextPage()
            }
        })

        controller.callback = object : ChooseUserController.Callback {
            override fun onWorkerChecked(simpleWorkerInfo: SimpleWorkerInfo, isChecked: Boolean) {
                viewModel.setWorkerChecked(simpleWorkerInfo, isChecked)
            }

            override fun onDepartmentChecked(department: DepartmentNode, isChecked: Boolean) {
                viewModel.setNodeChecked(department, isChecked)
            }

            override fun onClearSelection() {
                // Show the currently selected people as a bottom sheet
                val dialog = SelectedPeopleFragment()
                dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
                // Shown through childFragmentManager, so the dialog belongs to this fragment.
                dialog.show(childFragmentManager, "SelectedPeopleFragment")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface ChooseUserListener
    fun addListener(listener: ChooseUserListener) {
    }

    companion object {
        /**
         * The args go under MvRx.KEY_ARG because the args() delegate behind arg reads them from
         * that key.
         */
        fun newInstance(args: ChooseUserArgs): ChooseUserFragment {
            return ChooseUserFragment().apply {
                arguments = bundleOf(MvRx.KEY_ARG to args)
            }
        }
    }
}
