/*
 * Supplies the factory that DetailActivity hands to lifecycleAwareLazy, so the view model is built
 * on the first access of the property. It builds an activity-scoped context from the activity's
 * arguments, asks MvRxViewModelProvider for the model under a key taken from a class name, and
 * attaches the subscription before returning.
 */
package com.ui.access.ui.device.detail

import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.privovio.library.mvrx._activityArgsProvider
import kotlin.reflect.KClass

// Creates the activity's view model and re-renders the activity on every state change.
internal class ViewModelLazyInit<VM : BaseMvRxViewModel<DetailState>>(
    private val activity: FragmentActivity,
    private val viewModelClass: KClass<VM>,
    private val nameClass: KClass<VM>
) : Function0<VM> {

    override fun invoke(): VM {
        val viewModelContext = ActivityViewModelContext(activity, activity._activityArgsProvider())
        // The key is the fully qualified name of nameClass. Two lookups with the same class in the
        // same activity scope ask the provider for the same key.
        val name = nameClass.java.name
        return MvRxViewModelProvider.get(viewModelClass.java, DetailState::class.java, viewModelContext, name).apply {
            // The subscription is tied to the activity as lifecycle owner. Each emission casts the
            // activity to MvRxView, so an activity that does not implement it throws
            // ClassCastException on the first state change.
            subscribe(activity, subscriber = {
                (activity as MvRxView).postInvalidate()
            })
        }
    }

}
