package com.privovio.policy.ui.schedule.detail

import androidx.fragment.app.FragmentActivity
import com.privovio.library.mvrx._activityArgsProvider
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import kotlin.reflect.KClass

/**
 * Builds a ScheduleDetailPresenter scoped to the activity; keyClass names the provider key, so two
 * factories with the same keyClass share one view model.
 */
class ScheduleDetailViewModelFactory(
    private val activity: FragmentActivity,
    private val viewModelClass: KClass<out ScheduleDetailPresenter>,
    private val keyClass: KClass<out ScheduleDetailPresenter>,
) : () -> ScheduleDetailPresenter {

    override fun invoke(): ScheduleDetailPresenter {
        val config = ActivityViewModelContext(activity,
            activity._activityArgsProvider()
        )
        // The state class is fixed to ScheduleDetailState, so viewModelClass must be a view model
        // over that state.
        val viewModel: ScheduleDetailPresenter = MvRxViewModelProvider.get(
            viewModelClass.java,
            ScheduleDetailState::class.java,
            config,
            keyClass.java.name
        )
        // Redraw the activity whenever the state changes.
        viewModel.subscribe(activity) { (activity as MvRxView).postInvalidate() }
        // The subscription is tied to the activity's lifecycle; the cast fails if the activity is
        // not a MvRxView.
        return viewModel
    }

}
