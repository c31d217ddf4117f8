/*
 * Builds the navigation view model for a fragment through MvRxViewModelProvider, using a
 * FragmentViewModelContext made from the fragment's activity, arguments and the fragment itself.
 * The returned view model is also subscribed so that state changes redraw the fragment.
 */
package com.ui.android.ui.navigation

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class NavigationViewModelCreator(
    private val fragment: Fragment,
    private val viewModelClass: KClass<NavigationViewModel>,
    private val stateClass: KClass<*>
) : Function0<NavigationViewModel> {
    override fun invoke(): NavigationViewModel {
        val provider = MvRxViewModelProvider
        val viewModelClass = viewModelClass.java
        val viewModelContext = FragmentViewModelContext(
            activity = fragment.requireActivity(),
            args = fragment._fragmentArgsProvider(),
            fragment = fragment
        )
        // Used as the key under which the view model is stored
        val stateClass = stateClass.java.name
        return provider.get(viewModelClass, NavigationViewState::class.java, viewModelContext, stateClass).apply {
            // The subscription follows the fragment's lifecycle and calls postInvalidate on each
            // state change; the cast throws unless the fragment implements MvRxView.
            subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        }
    }
}
