/*
 * Defines the fragment's MvRx view model, which only logs state changes, and an MvRx factory that
 * builds it through the factory injected into LocationFragment.
 */
package com.ui.location.ui

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.viewmodel.BaseViewModel

/**
 * 显示门列表的
 */
class LocationViewModel (
    initialState: LocationViewState) : BaseViewModel<LocationViewState>(initialState) {

    init {
        logStateChanges()
    }

    interface Factory {
        fun createViewModel(initialState: LocationViewState): LocationViewModel
    }

    companion object : MvRxViewModelFactory<LocationViewModel, LocationViewState> {
        override fun create(viewModelContext: ViewModelContext, state: LocationViewState): LocationViewModel {
            // Expects a fragment-scoped context whose fragment is an already injected
            // LocationFragment; otherwise a cast or the lateinit access throws.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment as LocationFragment
            return fragment.viewModelFactory.createViewModel(state)
        }
    }

}
