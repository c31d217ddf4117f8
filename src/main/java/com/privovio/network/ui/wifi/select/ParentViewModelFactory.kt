/*
 * Resolves a SelectUserViewState ViewModel that nested fragments share by keeping it in an
 * ancestor fragment's scope. invoke first walks up from the direct parent and asks MvRx for an
 * existing instance at each level, moving one level higher whenever the lookup throws
 * IllegalStateException. If no ancestor has one, it creates it in the outermost ancestor, where
 * later children will find it. In both cases the calling fragment is subscribed so that it redraws
 * on state changes.
 */
package com.privovio.network.ui.wifi.select

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider

import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class ParentViewModelFactory<VM : BaseMvRxViewModel<SelectUserViewState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val parentViewModelClass: KClass<*>
) : () -> VM {

    /**
     * Looks the ViewModel up in the parent fragments and creates it in the topmost parent fragment
     * when none of them has it.
     */
    override operator fun invoke(): VM {
        // A fragment with no parent has no ancestor scope to share, so the call fails at once with
        // IllegalArgumentException.
        if (fragment.parentFragment == null) {
            throw IllegalArgumentException("There is no parent fragment for ${fragment.javaClass.simpleName}!")
        }
        // Walk the parent fragments and try to find the ViewModel there.
        var parentFragment = fragment.parentFragment
        // This key must equal key2 below; otherwise an instance created in the root would never be
        // found by the lookup loop.
        val key = parentViewModelClass.java.name

        while (parentFragment != null) {
            try {
                val viewModelContext = FragmentViewModelContext(
                    fragment.requireActivity(),
                    fragment._fragmentArgsProvider(),
                    parentFragment
                )
                // Passing true asks only for an existing instance. MvRx throws
                // IllegalStateException when this ancestor's scope lacks one, and the catch turns
                // that into a step up.
                val viewModel = MvRxViewModelProvider.get(
                    viewModelClass.java, SelectUserViewState::class.java, viewModelContext, key,
                    true
                )
                viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }

                return viewModel
            } catch (e: IllegalStateException) {
                parentFragment = parentFragment.parentFragment
            }
        }

        // If no ancestor has it, create it in the context of the topmost parent fragment.
        var largestParentFragmentWithActivity = fragment.parentFragment
        // Climbs to the root fragment. For A > B > this, it starts at B and stops at A because A
        // has no parent.
        while (largestParentFragmentWithActivity?.parentFragment != null) {
            largestParentFragmentWithActivity = largestParentFragmentWithActivity.parentFragment
        }

        // The !! cannot fail, because the check at the top guarantees that a parent exists.
        val viewModelContext = FragmentViewModelContext(
            fragment.requireActivity(),
            fragment._fragmentArgsProvider(),
            largestParentFragmentWithActivity!!
        )

        val key2 = parentViewModelClass.java.name
        // Passing false lets MvRx create the ViewModel under this key in the root fragment's
        // scope.
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java, SelectUserViewState::class.java, viewModelContext, key2,
            false
        )
        viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }

        return viewModel
    }
}
