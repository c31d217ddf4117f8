/*
 * Invoked lazily, gets the view model of the given class from MvRx, scoped to the fragment's
 * activity with the fragment's arguments and keyed by the supplied name. Fragments of one activity
 * using the same name therefore share one instance.
 */
package com.privovio.identification.ui.nfcmanager.carddetail

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class ViewModelFactory<V : BaseMvRxViewModel<NfcCardDetailViewState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<V>,
    private val nameProvider: () -> String
) : Function0<V> {

    /**
     * requireActivity throws if the fragment is detached, and the cast needs the fragment to be an
     * MvRxView.
     */
    override fun invoke(): V =
        MvRxViewModelProvider.get(
            viewModelClass.java,
            NfcCardDetailViewState::class.java,
            ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider()),
            nameProvider()
        ).apply {
            // redraw the fragment on every state change
            subscribe(fragment) {
                (fragment as MvRxView).postInvalidate()
            }
        }

}
