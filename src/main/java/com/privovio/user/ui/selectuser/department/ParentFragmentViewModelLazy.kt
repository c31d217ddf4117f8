@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.privovio.user.ui.selectuser.department

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.ViewModelDoesNotExistException
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

/**
 * Finds the view model in the nearest parent fragment that already holds it,
 * or creates it in the top-most parent fragment.
 */
class ParentFragmentViewModelLazy(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<SelectUserViewState>>,
    private val nameClass: KClass<*>
) : () -> BaseMvRxViewModel<SelectUserViewState> {

    override fun invoke(): BaseMvRxViewModel<SelectUserViewState> {
        // Fails with IllegalArgumentException when the fragment has no parent, so the creation
        // fallback below always has a fragment to own the view model.
        require(fragment.parentFragment != null) { "There is no parent fragment for ${fragment.javaClass.simpleName}!" }

        var parentFragment = fragment.parentFragment
        // The key is the class name of nameClass, so every fragment passing the same nameClass
        // gets the same view model instance.
        val viewModelName = nameClass.java.name

        // Walks outward from the closest parent, so the nearest fragment already holding the view
        // model wins over any further up.
        while (parentFragment != null) {
            try {
                return with(FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), parentFragment)) {
                    // The trailing true means look up an existing instance only; if none is held
                    // by this parent, ViewModelDoesNotExistException moves the walk one level up.
                    MvRxViewModelProvider.get(viewModelClass.java, SelectUserViewState::class.java, this, viewModelName, true).apply {
                        // Every state change asks the child fragment to redraw; the cast requires
                        // the fragment to implement MvRxView (a bare `fragment` here is the context's parent).
                        subscribe(this@ParentFragmentViewModelLazy.fragment) { (this@ParentFragmentViewModelLazy.fragment as MvRxView).postInvalidate() }
                    }
                }
            } catch (e: ViewModelDoesNotExistException) {
                // Continue this loop, grabbing the parent fragment of each one.
                parentFragment = parentFragment?.parentFragment
            }
        }

        // No parent fragment holds the view model yet: create it in the top-most parent fragment.
        var parentFragment2 = fragment.parentFragment
        // Climbs to the fragment that has no parent, so the new view model outlives any nested
        // fragment between it and the caller.
        while (parentFragment2?.parentFragment != null) {
            parentFragment2 = parentFragment2?.parentFragment
        }

        return with(FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), parentFragment2!!)) {
            // Without the existing-only flag, this call creates the view model when none is found
            // under this key.
            MvRxViewModelProvider.get(viewModelClass.java, SelectUserViewState::class.java, this, viewModelName).apply {
                subscribe(this@ParentFragmentViewModelLazy.fragment) { (this@ParentFragmentViewModelLazy.fragment as MvRxView).postInvalidate() }
            }
        }
    }
}
