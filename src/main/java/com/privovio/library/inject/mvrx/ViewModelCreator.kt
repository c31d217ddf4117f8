/*
 * Creates a view model of type VM from a given initial state.
 */
package com.privovio.library.inject.mvrx

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState

interface ViewModelCreator<VM : BaseMvRxViewModel<S>, S : MvRxState> {
    fun createViewModel(initialState: S): VM
}
