/*
 * Supplies a ViewModel with AccessWifiViewState held at activity scope, so fragments of one
 * activity that ask with the same key get one shared instance. Each call also subscribes the
 * calling fragment so that it redraws when the state changes.
 */
package com.privovio.network.ui.wifi.select

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.privovio.network.ui.wifi.main.AccessWifiViewState
import kotlin.reflect.KClass

class MainViewModelFactory<VM : BaseMvRxViewModel<AccessWifiViewState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val nameProvider: () -> String
) : () -> VM {

    /**
     * Gets or creates the ViewModel scoped to the host activity and re-renders the fragment on state changes.
     */
    override operator fun invoke(): VM {
        val viewModelContext = ActivityViewModelContext(
            fragment.requireActivity(),
            fragment._fragmentArgsProvider()
        )
        // The key names the ViewModel in the activity's store. With ViewModelClassNameProvider it
        // is the class name, so every caller passing the same class reaches the same instance.
        val key = nameProvider()
        // Passing false lets MvRx create the ViewModel when none exists under this key, instead of
        // requiring an existing one.
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java, AccessWifiViewState::class.java, viewModelContext, key,
            false
        )
        // The cast assumes the fragment implements MvRxView; any other fragment would fail with
        // ClassCastException on the first state emission.
        viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        return viewModel
    }
}
