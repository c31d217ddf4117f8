/*
 * Fragment-scoped view model for one tab of the Wi‑Fi user list, holding AssignedWifiViewState and
 * logging its changes. MvRx creates it through the companion, which takes the Dagger assisted
 * factory from the hosting fragment. This works only inside an AssignedWifiFragment whose
 * injection has already run.
 */
package com.privovio.network.ui.wifi.main.assigned

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.network.api.WifiVpnRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class AssignedWifiViewModel @AssistedInject constructor(
    @Assisted initialState: AssignedWifiViewState,
    networkRepository: WifiVpnRepository
) : BaseViewModel<AssignedWifiViewState>(initialState) {

    /**
     * Dagger supplies the repository, and the caller supplies the initial state.
     */
    @AssistedFactory
    interface ViewModelFactory {
        fun create(state: AssignedWifiViewState): AssignedWifiViewModel
    }

    companion object : MvRxViewModelFactory<AssignedWifiViewModel, AssignedWifiViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: AssignedWifiViewState
        ): AssignedWifiViewModel? {
            // The cast throws when the view model is requested from an activity context instead of
            // a fragment.
            return (viewModelContext as FragmentViewModelContext).fragment<AssignedWifiFragment>().viewModelFactory.create(
                state
            )
        }
    }

    init {
        logStateChanges()
    }


}
