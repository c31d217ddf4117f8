/*
 * Holds the controller list state for DashboardSectionFragment. Dagger's assisted injection
 * creates it, and the MvRx companion factory passes in the initial state.
 */
package com.ui.android.ui.dashboard.hostdevice.controller

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.viewmodel.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class HostDeviceControllerViewModel @AssistedInject constructor(
    @Assisted initialState: HostDeviceControllerViewState
) : BaseViewModel<HostDeviceControllerViewState>(initialState) {

    @AssistedFactory
    interface ViewModelFactory {
        fun create(
            initialState: HostDeviceControllerViewState
        ): HostDeviceControllerViewModel
    }

    companion object : MvRxViewModelFactory<HostDeviceControllerViewModel, HostDeviceControllerViewState> {

        override fun create(viewModelContext: ViewModelContext, state: HostDeviceControllerViewState): HostDeviceControllerViewModel {
            // The cast holds only when the view model comes from a fragment, as with
            // fragmentViewModel. It takes the Dagger factory from the fragment, which must already
            // have been injected.
            return (viewModelContext as FragmentViewModelContext).fragment<DashboardSectionFragment>().viewModelFactory.create(state)
        }
    }

    init {
        logStateChanges()
    }
}
