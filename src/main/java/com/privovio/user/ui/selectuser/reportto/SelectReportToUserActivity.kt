/*
 * Hosts the report-to selection layout and binds it to a ReportToViewModel scoped to this
 * activity. The view model is built lazily on first access through ReportToViewModelProvider. The
 * provider gets or creates the instance from MvRx with the activity's arguments and subscribes so
 * that each state change posts an invalidate. invalidate reads the state through withState with a
 * listener that does nothing.
 */
package com.privovio.user.ui.selectuser.reportto

import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.user.LayoutIds
import com.privovio.user.di.UserComponentProvider
import kotlin.reflect.KClass

class SelectReportToUserActivity : BaseMvrxActivity() {

    /**
     * Passing the activity as owner ties the lazy value to its lifecycle, so the provider below
     * runs once per activity instance.
     */
    private val viewModelLazy = lifecycleAwareLazy(
        this,
        ReportToViewModelProvider(
            this,
            ReportToViewModel::class,
            ReportToViewModel::class
        )
    )

    class ReportToViewModelProvider(
        private val activity: FragmentActivity,
        private val viewModelClass: KClass<ReportToViewModel>,
        private val viewModelKClass: KClass<ReportToViewModel>
    ) : Function0<ReportToViewModel> {

        override fun invoke(): ReportToViewModel {
            val viewModelJavaClass = viewModelClass.java
            val viewModelContext = ActivityViewModelContext(
                activity,
                activity._activityArgsProvider()
            )
            // The view model's class name is the store key, so repeated lookups from this activity
            // resolve to the same instance.
            val key = viewModelKClass.java.name
            val viewModel = MvRxViewModelProvider.get(
                viewModelJavaClass,
                ReportToViewState::class.java,
                viewModelContext,
                key,
                false
            )
            viewModel.subscribe(
                activity,
                subscriber = {
                    (activity as MvRxView).postInvalidate()
                }
            )
            return viewModel
        }
    }

    private object EmptyStateListener : (ReportToViewState) -> Unit {

        override fun invoke(state: ReportToViewState) {
        }
    }

    override fun injectDependencies() {
        UserComponentProvider.inject(this)
    }

    override fun invalidate() {
        // Reading state with an empty listener also forces the lazy view model to be created.
        withState(getViewModel(), EmptyStateListener)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.user_activity_select_report_to
    }

    private fun getViewModel(): ReportToViewModel {
        return viewModelLazy.value
    }
}
