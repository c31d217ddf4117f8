/*
 * Gives a fragment a UlSelectUserViewState view model shared with one of its ancestor fragments.
 * It tries each parent from the nearest outwards and asks MvRx for the view model stored under
 * keyClass's name in that parent's scope. The first lookup that does not throw
 * IllegalStateException is used. If none succeeds, it gets the view model from the topmost
 * ancestor without the extra flag. Either way, the fragment subscribes to the view model and posts
 * an invalidate on every state change.
 */
package com.privovio.user.ui.selectuser.userlist

import androidx.fragment.app.Fragment

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.jvm.java
import kotlin.reflect.KClass

class ViewModelLambda(
    private val fragment: Fragment,
    private val viewModelClass: KClass<*>,
    private val keyClass: KClass<*>
) : () -> BaseMvRxViewModel<UlSelectUserViewState> {
    override fun invoke(): BaseMvRxViewModel<UlSelectUserViewState> {
        // Fails fast for a root fragment; this is also what makes the topFragment!! below
        // non-null.
        requireNotNull(fragment.parentFragment) {
            "There is no parent fragment for ${fragment::class.java.simpleName}!"
        }

        var fromParent = fragment.parentFragment

        while (fromParent != null) {
            try {
                val viewModelContext = fragment._fragmentArgsProvider()
                val parentContext = FragmentViewModelContext(
                    fragment.requireActivity(),
                    viewModelContext,
                    fromParent
                )

                // An IllegalStateException from this lookup moves the loop on to the next
                // ancestor. Other exceptions propagate to the caller.
                val viewModel = MvRxViewModelProvider.get(
                    viewModelClass.java as Class<out BaseMvRxViewModel<UlSelectUserViewState>>,
                    UlSelectUserViewState::class.java,
                    parentContext,
                    keyClass.java.name,
                    true
                )
                // The fragment is the lifecycle owner, and it must also implement MvRxView, or the
                // cast throws when the first state arrives.
                viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
                return viewModel

            } catch (e: IllegalStateException) {
                fromParent = fromParent.parentFragment
            }
        }

        // Walk up to the topmost fragment and try and create the ViewModel from there
        var topFragment = fragment.parentFragment
        // Climbs until a fragment with no parent is found; with a chain A > B > fragment,
        // topFragment ends at A.
        while (topFragment?.parentFragment != null) {
            topFragment = topFragment.parentFragment
        }

        val viewModelContext = fragment._fragmentArgsProvider()
        val parentContext = FragmentViewModelContext(
            fragment.requireActivity(),
            viewModelContext,
            topFragment!!
        )

        // Uses the same key as the loop, so every fragment under this root that uses this keyClass
        // gets one shared instance.
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java as Class<out BaseMvRxViewModel<UlSelectUserViewState>>, UlSelectUserViewState::class.java, parentContext,
            keyClass.java.name
        )
        viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        return viewModel
    }
}
