/*
 * Holds the PIN dialog's state and sends the save request through AccessApi, folding its progress
 * and result back into that state. The services are looked up through Router in init. The
 * companion lets Dagger's MvRx factories build the instance with its Context.
 */
package com.privovio.user.ui.detail.dialog

import android.content.Context
import app.access.service.AccessApi
import app.permission.policy.PermissionPolicyApi
import app.core.router.Router
import com.airbnb.mvrx.Loading
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.basebusiness.result.handleApiResult
import com.privovio.basebusiness.result.observeOnMain
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.access.PinCodeParams
import com.privovio.user.di.UserComponentProvider
import io.reactivex.schedulers.Schedulers

class PinCodeSetViewModel(state: PinCodeSetViewState, private val context: Context)
    : BaseViewModel<PinCodeSetViewState>(state) {

    private val accessService: AccessApi

    init {
        logStateChanges()
        val permissionPolicyService: PermissionPolicyApi =
            Router.getService(PermissionPolicyApi::class.java, "/singleton", context)
        accessService = Router.getService(AccessApi::class.java, "/singleton", context)
    }

    fun savePinCode(
        userId: String,
        pinCode: String
    ) {
        // While a request is already Loading, repeat calls do nothing, so double taps send only
        // one request.
        withState { state ->
            if (state.savePinCodeRequest is Loading) return@withState
            val call = accessService.setUserPinCode(userId, PinCodeParams(pinCode))
                .subscribeOn(Schedulers.io())
                .observeOnMain()
                .handleApiResult()
            // Each Async step lands in savePinCodeRequest. msg takes the returned data on Success
            // and "" otherwise, since invoke() yields null before success.
            call.execute { copy(savePinCodeRequest = it, msg = it.invoke()?.data?:"") }
        }
    }

    companion object : DaggerMvRxViewModelFactory<PinCodeSetViewModel, PinCodeSetViewState>(
        PinCodeSetViewModel::class.java,
        { UserComponentProvider.getComponent(it).getMvrxFactories() })
}
