/*
 * Builds a fragment's MvRx view model on demand through MvRxViewModelProvider, keyed by the name
 * of keyViewModelClass rather than by the view model's own class. Each fragment state change then
 * makes the fragment redraw.
 */
package com.privovio.user.ui.detail.assign

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class AssignViewModelLazy(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<UserAssignViewState>>,
    private val keyViewModelClass: KClass<*>
) : Function0<BaseMvRxViewModel<UserAssignViewState>> {
    override fun invoke(): BaseMvRxViewModel<UserAssignViewState> {
        return MvRxViewModelProvider.get(
            viewModelClass.java,
            UserAssignViewState::class.java,
            FragmentViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider(),
                fragment
            ),
            keyViewModelClass.java.name
        ).apply { subscribe(fragment) { (fragment as MvRxView).postInvalidate() } }
    }
}
