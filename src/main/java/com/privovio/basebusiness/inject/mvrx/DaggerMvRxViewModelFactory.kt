/*
 * Builds MvRx view models by calling block with the Application to get a map from view-model class
 * to creator. It then looks up viewModelClass in that map and hands the initial state to the
 * creator it finds.
 */
package com.privovio.basebusiness.inject.mvrx

import android.app.Application
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.viewmodel.BaseViewModel

abstract class DaggerMvRxViewModelFactory<VM : BaseViewModel<S>, S : MvRxState>(
    private val viewModelClass: Class<out BaseViewModel<S>>,
    private val block: (Application) -> Map<Class<out BaseViewModel<*>>, StateViewModelCreator<*, *>>
) : MvRxViewModelFactory<VM, S> {

    private fun buildViewModel(application: Application, state: S): VM {
        // block runs on every build, so the map is recreated for each view model requested. The
        // safe cast lets a creator of another type fall through as null.
        return (block(application)[viewModelClass] as? StateViewModelCreator<VM, S>)?.create(
            state
        ) as VM
    }

    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        return buildViewModel(viewModelContext.app(), state)
    }
}
