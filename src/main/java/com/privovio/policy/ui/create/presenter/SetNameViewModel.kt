/*
 * Sends the request that creates the access group and tracks its progress in
 * SetNameViewState.createRequest. MvRx builds it through the companion, which hands off to the
 * fragment's injected factory to supply the repository and context. createAccessGroup ignores
 * calls while a request is Loading.
 */
package com.privovio.policy.ui.create.presenter

import android.content.Context
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.result.checkResult
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.permission.AddOrUpdatePermissionGroupParam
import com.privovio.policy.permission.PermissionRepository
import io.reactivex.schedulers.Schedulers

class SetNameViewModel(
    initialState: SetNameViewState,
    private val accessPolicyRepository: PermissionRepository,
    private val context: Context
) : BaseViewModel<SetNameViewState>(initialState) {

    init {
        logStateChanges()
    }

    interface SetNameViewModelFactory {
        fun create(initialState: SetNameViewState): SetNameViewModel
    }

    companion object : MvRxViewModelFactory<SetNameViewModel, SetNameViewState> {

        override fun create(viewModelContext: ViewModelContext, state: SetNameViewState): SetNameViewModel {
            // This only works for fragment-scoped view models, because any other context type
            // fails the cast.
            val fragment: SetNameFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.viewModelFactory.create(state)
        }
    }

    fun createAccessGroup(param: AddOrUpdatePermissionGroupParam) =
        withState {
            // A second tap while a request is in flight does nothing, so no duplicate group is
            // created.
            if (it.createRequest is Loading) return@withState
            val effect = accessPolicyRepository.addPermissionGroup(param)
                .checkResult()
                .subscribeOn(Schedulers.io())
            // Each Async step of the request, Loading then Success or Fail, is copied into
            // createRequest, which drives the fragment's dialog and its success subscription.
            effect.executeObservableWithToast(context) { copy(createRequest = it) }
        }
}
