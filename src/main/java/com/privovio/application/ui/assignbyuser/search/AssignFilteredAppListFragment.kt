/*
 * Shows the applicationsSearch list from the activity-scoped AssignAppByUserViewModel as tappable
 * rows. The view model is shared with the other fragments in the activity, so a row tapped here
 * calls selectApplication on that same state. The choice between loading, error, empty and content
 * does not read applicationsSearch. It reads applicationsRequest and applications, so the status
 * shown follows the full application list rather than the search results.
 */
package com.privovio.application.ui.assignbyuser.search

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
import com.privovio.library.epoxy.status.StatusModelImpl
import com.privovio.library.mvrx.BaseMvRxListFragment
import com.privovio.library.mvrx.MvRxEpoxyController
import com.privovio.library.mvrx.rx

class AssignFilteredAppListFragment : BaseMvRxListFragment() {

    private val viewModel: AssignAppByUserViewModel by activityViewModel()

    override fun setupComponents() {
        ApplicationComponentHolder.inject(this)
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            when (state.applicationsRequest) {
                is Loading -> {
                    getController().showLoading()
                }
                is Fail -> {
                    getController().showError()
                }
                is Success -> {
                    // The empty check reads applications. If applications has items while
                    // applicationsSearch is empty, showContent is still called.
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

    /**
     * Retry reloads the shared view model, so the data behind every fragment that uses it is
     * fetched again.
     */
    override fun onRetry() {
        viewModel.reload()
    }

    override fun buildController(): MvRxEpoxyController = rx(
        viewModel
    ) { state ->
        state.applicationsSearch.forEach { application ->
            add(ApplicationAssignViewModel().apply {
                // The application id serves as the row's model id.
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
                // If the fragment has no context, the status row receives null in place of the
                // no-applications text.
                emptyText(context?.getString(StringResourceIds.application_no_applications))
            })
        }
    }
}
