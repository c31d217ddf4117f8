package com.privovio.user.ui.selectuser.userlist

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ViewModelDoesNotExistException
import com.airbnb.mvrx.c
import com.airbnb.mvrx.g_2
import com.airbnb.mvrx.j_2
import com.airbnb.mvrx.t_2
import com.airbnb.mvrx.x
import kotlin.jvm.java
import kotlin.reflect.KClass

class ViewModelLambda(
    private val fragment: Fragment,
    private val viewModelClass: KClass<*>,
    private val keyClass: KClass<*>
) : () -> c {
    /**
     * Searches ancestor fragments, nearest first, for an existing ViewModel keyed by keyClass's
     * name; if none has one, creates it on the topmost ancestor.
     */
    override fun invoke(): c {
        // Fails with IllegalArgumentException when the fragment has no parent, since there is
        // nowhere to look or create.
        requireNotNull(fragment.parentFragment) {
            "There is no parent fragment for ${fragment::class.java.simpleName}!"
        }

        var fromParent = fragment.parentFragment

        while (fromParent != null) {
            try {
                val viewModelContext = j_2.a(fragment)
                val parentContext = g_2(
                    fragment.requireActivity(),
                    viewModelContext,
                    fromParent
                )

                val viewModel = x.c(
                    viewModelClass.java,
                    UlSelectUserViewState::class.java,
                    parentContext,
                    keyClass.java.name,
                    true
                )
                // Subscribes the fragment to the ViewModel before returning it.
                viewModel.A(fragment) { (fragment as t_2).q2() }
                return viewModel

            } catch (e: ViewModelDoesNotExistException) {
                fromParent = fromParent.parentFragment
            }
        }

        // Walk up to the topmost fragment and try and create the ViewModel from there
        var topFragment = fragment.parentFragment
        // Climbs until the fragment whose parent is null.
        while (topFragment?.parentFragment != null) {
            topFragment = topFragment.parentFragment
        }

        val viewModelContext = j_2.a(fragment)
        val parentContext = g_2(
            fragment.requireActivity(),
            viewModelContext,
            topFragment!!
        )

        val viewModel = x.c(
            viewModelClass.java, UlSelectUserViewState::class.java, parentContext,
            keyClass.java.name
        )
        viewModel.A(fragment) { (fragment as t_2).q2() }
        return viewModel
    }
}
