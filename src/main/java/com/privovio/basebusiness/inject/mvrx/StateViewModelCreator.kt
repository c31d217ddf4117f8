/*
 * Builds a view model from a given initial MvRx state.
 */
package com.privovio.basebusiness.inject.mvrx

import com.airbnb.mvrx.MvRxState
import com.privovio.basebusiness.viewmodel.BaseViewModel

interface StateViewModelCreator<VM: BaseViewModel<S>, S: MvRxState> {
    fun create(state: S): VM
}
