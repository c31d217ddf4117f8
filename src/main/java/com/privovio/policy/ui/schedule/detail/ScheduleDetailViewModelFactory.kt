package com.privovio.policy.ui.schedule.detail

import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import kotlin.reflect.KClass

/**
 * Builds a ScheduleDetailViewModel scoped to the activity; keyClass names the provider key, so two
 * factories with the same keyClass share one view model.
 */
class ScheduleDetailViewModelFactory(
    private val activity: FragmentActivity,
    private val viewModelClass: KClass<out ScheduleDetailViewModel>,
    private val keyClass: KClass<out ScheduleDetailViewModel>,
) : () -> ScheduleDetailViewModel {

    override fun invoke(): ScheduleDetailViewModel {
        val config = ActivityViewModelContext(activity,
            com.privovio.library.mvrx.ViewModelArgs.fromActivity(activity)
        )
        // The state class is fixed to ScheduleDetailState, so viewModelClass must be a view model
        // over that state.
        val viewModel: ScheduleDetailViewModel = MvRxViewModelProvider.get(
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
