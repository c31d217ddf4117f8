/*
 * Builds ActivityLogFilterViewModel through MvRx's provider, using a context scoped to the
 * activity and the activity's arguments, under a key taken from the key class name. The activity's
 * lazy delegate uses it as the initializer.
 */
package com.ui.systemlog.ui.filter.event

import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.privovio.library.mvrx._activityArgsProvider
import kotlin.reflect.KClass

// Creates the activity-scoped view model and re-renders the activity on every state change.
internal class ViewModelInitializer(
    private val activity: FragmentActivity,
    private val viewModelClass: KClass<ActivityLogFilterViewModel>,
    private val keyClass: KClass<ActivityLogFilterViewModel>,
    ) : (() -> ActivityLogFilterViewModel) {
    override fun invoke(): ActivityLogFilterViewModel {
        val viewModelClass = viewModelClass.java
        // The key is the key class's fully qualified name, and the context passes the activity
        // together with its argument provider.
        val activityMavericksViewModel = MavericksViewModelProviderHolder.get(
            viewModelClass,
            ActivityViewModelContext(activity, activity._activityArgsProvider()),
            keyClass.java.name
        )
        // The activity must implement MvRxView, or the cast fails. The subscription uses the
        // activity's lifecycle.
        activityMavericksViewModel.subscribe(activity) { (activity as MvRxView).postInvalidate() }
        return activityMavericksViewModel
    }

    private object MavericksViewModelProviderHolder {
        fun get(
            viewModelClass: Class<ActivityLogFilterViewModel>,
            viewModelContext: ActivityViewModelContext,
            key: String
        ): ActivityLogFilterViewModel {
            // EventFilterViewState is the state class the provider uses for this view model.
            return MvRxViewModelProvider.get(
                viewModelClass,
                EventFilterViewState::class.java,
                viewModelContext,
                key
            )
        }
    }
}
