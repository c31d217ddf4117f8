/*
 * Builds an MvRx view model by calling the block with the Application, picking the creator stored
 * under the fixed view model class and passing it the initial state. The block runs on each create
 * call. A missing entry, or one that is not a ViewModelCreator, throws NullPointerException.
 */
package com.privovio.library.inject.mvrx

import android.app.Application
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext

abstract class DaggerMvRxViewModelFactory<VM : BaseMvRxViewModel<S>, S : MvRxState>(
    private val viewModelClass: Class<out BaseMvRxViewModel<S>>,
    private val block: (Application) -> Map<Class<out BaseMvRxViewModel<*>>, ViewModelCreator<*, *>>
) : MvRxViewModelFactory<VM, S> {

    private fun createViewModel(application: Application, initialState: S): VM {
        val factory = block(application)[viewModelClass]
        return (factory as? ViewModelCreator<VM, S>)?.createViewModel(initialState)
            ?: throw NullPointerException("null cannot be cast to non-null type VM")
    }

    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        return createViewModel(viewModelContext.app(), state)
    }
}
