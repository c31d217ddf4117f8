/*
 * MvRx view model holding the worker's credential list and the state of a loss report. Creation
 * fetches the UserApi service and starts the first load, and reload and submitNfcId both lead back
 * to loadWorkerData, whose Async result fills data and workerDataRequest. Instances come from the
 * companion factory, which asks the hosting CredentialsActivity's injected assisted Factory to
 * build one.
 */
package com.privovio.identification.ui.credentials

import android.content.Context
import app.core.router.Router
import app.user.UserApi
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.basebusiness.result.checkResult
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.identification.data.IdentificationRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers

class CredentialsViewModel @AssistedInject constructor(
    @Assisted initialState: CredentialsState,
    private val appContext: Context,
    private val identificationRepository: IdentificationRepository,
    private val accountManager: SessionManager
) : BaseViewModel<CredentialsState>(initialState) {

    private lateinit var service: UserApi

    init {
        logStateChanges()
        service = Router.getService(UserApi::class.java, "/singleton", appContext)
        loadWorkerData(true)
    }

    private fun loadWorkerData(loading: Boolean) {
        // isLoading tells the activity whether to show the loading view while workerDataRequest is
        // Loading.
        setState { copy(isLoading = loading) }
        val request =
            service.getWorkerDataList(accountManager.workerId2)
        // data takes the response's data when the Async carries a value and is set to null
        // otherwise.
        applySchedulers(checkResult(request)).execute { copy(data = it()?.data, workerDataRequest = it) }
    }

    fun reload() {
        loadWorkerData(true)
    }

    fun submitNfcId(nfcId: String) {
        val request =
            identificationRepository.reportNfcLoss(nfcId)
                .compose(ResultTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { loadWorkerData(false) }
        request.execute { copy(reportResult = it) }
    }

    @AssistedFactory
    interface Factory {
        fun create(initialState: CredentialsState): CredentialsViewModel
    }

    companion object : MvRxViewModelFactory<CredentialsViewModel, CredentialsState> {
        override fun create(viewModelContext: ViewModelContext, state: CredentialsState): CredentialsViewModel {
            // Throws ClassCastException if any other activity is the host.
            val fragment = viewModelContext.activity as CredentialsActivity
            return fragment.viewModelFactory.create(state)
        }
    }
}
