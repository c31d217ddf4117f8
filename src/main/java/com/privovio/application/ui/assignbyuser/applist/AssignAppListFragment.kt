/*
 * Shows the applications from the activity-scoped AssignAppByUserViewModel as a tappable list.
 * Because the view model is tied to the activity, every fragment using activityViewModel in that
 * activity shares this instance and its state. On each state change, invalidate picks loading,
 * error, empty or content from the applications request. The rx controller builds one row per
 * application from the same state. Tapping a row passes that application to selectApplication, and
 * retry calls reload.
 */
package com.privovio.application.ui.assignbyuser.applist

import android.os.Bundle
import android.view.View
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.application.StringResourceIds
import com.privovio.application.di.ApplicationComponentHolder
import com.privovio.application.ui.assignbyuser.ApplicationAssignViewModel
import com.privovio.application.ui.assignbyuser.AssignAppByUserViewModel
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.library.epoxy.status.StatusModelImpl
import com.privovio.library.mvrx.BaseMvRxListFragment
import com.privovio.library.mvrx.MvRxEpoxyController
import com.privovio.library.mvrx.rx
import javax.inject.Inject

class AssignAppListFragment : BaseMvRxListFragment() {

    @Inject
    lateinit var viewModelFactory: ErrorToaster

    private val viewModel: AssignAppByUserViewModel by activityViewModel()

    override fun setupComponents() {
        // Runs the dependency injection so that the @Inject field is set before it is used.
        ApplicationComponentHolder.inject(this)
    }

    override fun invalidate() {
        // Any request value other than Loading, Fail or Success falls to the empty else branch,
        // which leaves the controller as it is.
        withState(viewModel) { state ->
            when (state.applicationsRequest) {
                is Loading -> {
                    getController().showLoading()
                }
                is Fail -> {
                    getController().showError()
                }
                is Success -> {
                    // A successful request can still return nothing: zero applications gives
                    // showEmpty, and three gives showContent.
                    if (state.applications.isEmpty()) {
                        getController().showEmpty()
                    } else {
                        getController().showContent(true)
                    }
                }
                else -> {}
            }
        }
    }

    override fun onRetry() {
        viewModel.reload()
    }

    override fun buildController(): MvRxEpoxyController = rx(
        viewModel
    ) { state ->
        state.applications.forEach { application ->
            add(ApplicationAssignViewModel().apply {
                // Each row's model id is the application id, which keeps rows tied to their
                // application when the list is rebuilt.
                id(application.id)
                name(application.name)
                logo(application.logo)
                clickListener(View.OnClickListener {
                    viewModel.selectApplication(application)
                })
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getController().buildEmptyModelsCallback = {
            add(StatusModelImpl().apply {
                // If the fragment has no context, getString is not called and emptyText receives
                // null.
                emptyText(context?.getString(StringResourceIds.application_no_applications))
            })
        }
    }
}
