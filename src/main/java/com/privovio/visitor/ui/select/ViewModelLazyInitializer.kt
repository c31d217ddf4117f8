/*
 * Creates the SelectTimeZoneViewModel for an activity through MvRx, keyed by the name of
 * viewModelClassForName. As a Function0 it can serve as the initializer of lifecycleAwareLazy.
 */
package com.privovio.visitor.ui.select

import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.privovio.library.mvrx._activityArgsProvider
import kotlin.reflect.KClass

class ViewModelLazyInitializer(
    private val activity: FragmentActivity,
    private val viewModelClass: KClass<SelectTimeZoneViewModel>,
    private val viewModelClassForName: KClass<*>
) :
    Function0<SelectTimeZoneViewModel> {
    override fun invoke(): SelectTimeZoneViewModel {
        return createViewModel()
    }

    fun createViewModel(): SelectTimeZoneViewModel {
        return MvRxViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = SelectedTimeZoneViewState::class.java,
            viewModelContext = ActivityViewModelContext(activity, activity._activityArgsProvider()),
            key = viewModelClassForName.java.name
        ).apply {
            // The subscription is bound to the activity's lifecycle. Every state emission calls
            // postInvalidate, and the cast throws if the activity is not an MvRxView.
            subscribe(
                activity,
                subscriber = { (activity as MvRxView).postInvalidate() })
        }
    }
}
