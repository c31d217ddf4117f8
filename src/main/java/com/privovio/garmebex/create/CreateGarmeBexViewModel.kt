/*
 * Builds the create-screen view model with assisted injection. MvRx calls the companion create,
 * which takes the owning fragment's injected Factory and passes it the restored or initial state.
 */
package com.privovio.garmebex.create

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.privovio.basebusiness.viewmodel.BaseViewModel

class CreateGarmeBexViewModel @AssistedInject constructor(@Assisted initialState: CreateViewState) : BaseViewModel<CreateViewState>(initialState) {
    init {
        logStateChanges()
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: CreateViewState): CreateGarmeBexViewModel
    }

    companion object : MvRxViewModelFactory<CreateGarmeBexViewModel, CreateViewState> {

        /**
         * MvRx calls this with a fragment context; the casts assume the view model is only ever
         * owned by CreateGarmeBexFragment.
         */
        override fun create(viewModelContext: ViewModelContext, state: CreateViewState): CreateGarmeBexViewModel? {
            // Although the return type is nullable, a wrong context type makes this cast throw
            // ClassCastException instead of returning null.
            val fragment: CreateGarmeBexFragment = (viewModelContext as FragmentViewModelContext).fragment as CreateGarmeBexFragment
            return fragment.viewModelFactory.create(state)
        }
    }
}
