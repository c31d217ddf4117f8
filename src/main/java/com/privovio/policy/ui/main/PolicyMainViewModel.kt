/*
 * Main screen view model with no logic of its own. MvRx builds it through the companion factory,
 * which gets the hosting PolicyMainActivity and asks that activity's injected assisted factory for
 * an instance with the given state.
 */
package com.privovio.policy.ui.main

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.viewmodel.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class PolicyMainViewModel @AssistedInject constructor(
    @Assisted initialState: PolicyMainViewState
) : BaseViewModel<PolicyMainViewState>(initialState) {

    init {
    }

    companion object MvRxFactory : MvRxViewModelFactory<PolicyMainViewModel, PolicyMainViewState> {
        override fun create(viewModelContext: ViewModelContext, state: PolicyMainViewState): PolicyMainViewModel? {
            // activity() casts the host to PolicyMainActivity, so any other host makes creation
            // fail.
            val activity: PolicyMainActivity = viewModelContext.activity()
            return activity.viewModelFactory.create(state)
        }
    }

    @AssistedFactory
    interface ViewModelFactory {
        fun create(state: PolicyMainViewState): PolicyMainViewModel
    }
}
