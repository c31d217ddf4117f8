/*
 * Holds the user step's selection and replaces it wholesale through setUsers. The framework
 * creates it through the companion factory, which takes the assisted factory from the owning
 * SetUserFragment. That fragment's injection therefore has to run before the view model is first
 * read.
 */
package com.privovio.policy.ui.create.module

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.permission.PermissionUsers
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class SetUserViewModel @AssistedInject constructor(
    @Assisted initialState: SetUserViewState
) : BaseViewModel<SetUserViewState>(initialState) {

    init {
        logStateChanges()
    }

    fun setUsers(users: PermissionUsers?) {
        setState { copy(users = users) }
    }

    @AssistedFactory
    interface Factory {
        fun createViewModel(initialState: SetUserViewState): SetUserViewModel
    }

    companion object : MvRxViewModelFactory<SetUserViewModel, SetUserViewState> {
        override fun create(viewModelContext: ViewModelContext, state: SetUserViewState): SetUserViewModel {
            // Any context other than a fragment, or a fragment of another type, fails these casts
            // with a ClassCastException.
            val args = (viewModelContext as FragmentViewModelContext).fragment
                    as SetUserFragment

            return args.viewModelFactory.createViewModel(state)
        }
    }
}
