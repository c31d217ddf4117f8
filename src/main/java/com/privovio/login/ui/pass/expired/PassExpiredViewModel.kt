/*
 * Holds PassExpiredState and runs the change-password call for PassExpiredFragment. changePassword
 * reads the state and builds a request from the new password plus the stored old password and
 * token. It runs that request on the io scheduler and writes each result into saveRequest, which
 * the fragment watches for the loading dialog and the login result. Dagger's assisted factory
 * builds the instance, and the companion lets MvRx reach that factory through the owning fragment.
 */
package com.privovio.login.ui.pass.expired

import android.content.Context
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.result.errorCheck
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.account.ImmutableChangePasswordParam
import com.privovio.data.models.account.ImmutablePasswordParam
import com.privovio.login.api.LoginRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.schedulers.Schedulers

class PassExpiredViewModel @AssistedInject constructor(
    @Assisted initialState: PassExpiredState,
    private val loginRepository: LoginRepository,
    accountManager: SessionManager,
    val context: Context
) : BaseViewModel<PassExpiredState>(initialState) {

    init {
        logStateChanges()
    }

    fun changePassword(password: String) {
        withState {
            // Ignore the request while a previous one is still running
            if (it.saveRequest is Loading) {
                return@withState
            }
            // A missing userId is sent as an empty string; the token is passed on as it is, null
            // included.
            val userId = it.userId ?: ""
            val request = ImmutableChangePasswordParam.builder()
                .newPassword(ImmutablePasswordParam.builder().value(password).build())
                .oldPassword(ImmutablePasswordParam.builder().value(it.oldPass).build())
                .changePasswordToken(it.token)
                .build()

            // subscribeOn moves the call to Schedulers.io(); the reducer copies each value it
            // receives into saveRequest.
            loginRepository.changePassword(userId, request)
                .errorCheck()
                .subscribeOn(Schedulers.io())
                .executeObservableWithToast(context) { copy(saveRequest = it) }
        }
    }

    /**
     * Dagger supplies the repository, session manager and context; the caller gives only the
     * state.
     */
    @AssistedFactory
    interface Factory {
        fun create(state: PassExpiredState): PassExpiredViewModel
    }

    /**
     * MvRx calls this to build the model; the cast means it works only for a model requested from
     * a fragment, and reading viewModelFactory needs the fragment's inject to have run, or the
     * lateinit access throws.
     */
    companion object : MvRxViewModelFactory<PassExpiredViewModel, PassExpiredState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: PassExpiredState
        ): PassExpiredViewModel {
            val fragment: PassExpiredFragment =
                (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.viewModelFactory.create(state)
        }
    }
}
