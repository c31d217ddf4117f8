/*
 * Runs the sign-in for a stored account as one Rx chain whose progress is written to loginRequest.
 * It first fetches cell-based info for the account's domain and saves any returned endpoints into
 * AppPreferences, then fetches the profile with the stored token. On failure the stored account is
 * cleared, and on success the profile goes to SessionManager. MvRx builds the instance through the
 * companion, which delegates to the fragment's assisted Factory.
 */
package com.privovio.login.ui.existaccount

import android.content.Context
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.privovio.basebusiness.authentication.AccountHelper
import com.privovio.basebusiness.helpers.ErrorMessageManager
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.basebusiness.result.errorCheck
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.JsonResult
import com.privovio.data.models.account.Profile
import com.privovio.login.api.LoginRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ExistAccountViewModel @AssistedInject constructor(
    @Assisted initialState: ExistAccountViewState,
    val context: Context,
    private val loginRepository: LoginRepository,
    private val accountManager: SessionManager,
    private val appPreference: AppPreferences,
    private val apiErrorCodeUtils: ErrorMessageManager,
    private val accountManagerHelper: AccountHelper
) : BaseViewModel<ExistAccountViewState>(initialState) {

    init {
        logStateChanges()
    }

    fun login() {
        withState { state ->
            if (state.loginRequest is Loading) {
                return@withState;
            }
            val internalObservable: Observable<JsonResult<Profile>>;
            internalObservable = loginRepository.fetchCellBasedInfo(state.account.domain).map {
                // When data or its endpoints are null, the preferences are left unchanged, and the
                // mapped value is dropped by the flatMap below.
                it.data?.let { info ->
                    info.endpoints?.let { endpoint ->
                        appPreference.setCellBasedUrl(endpoint.api)
                        appPreference.setPortalUrl(endpoint.portal)
                        appPreference.setLoginUrl(endpoint.login)
                        appPreference.setCloudUrl(endpoint.cloud)

                    }
                }
            }.doOnNext {
                apiErrorCodeUtils.forceRefresh();
            }.flatMap {
                // The profile call runs only after the endpoint URLs have been saved and the error
                // messages refreshed.
                loginRepository.fetchProfile("Bearer ${state.account.token}")
            }.subscribeOn(Schedulers.io());
            val additionalObservable = internalObservable.errorCheck()
                .doOnError {
                    // A null mail is passed as an empty string.
                    accountManagerHelper.clearAccount(state.account.mail ?: "", state.account.domain);
                }
                .doOnNext {
                    accountManager.updateProfile(
                        it.data,
                        true
                    )
                };
            // Each emitted Async is copied into loginRequest, which drives the fragment's loading
            // dialog and navigation.
            additionalObservable.executeObservableWithToast(context) { copy(loginRequest = it) };
        }
    }

    @AssistedInject.Factory
    interface Factory {
        fun create22(withAccount: ExistAccountViewState): ExistAccountViewModel
    }

    companion object : MvRxViewModelFactory<ExistAccountViewModel, ExistAccountViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: ExistAccountViewState
        ) = (viewModelContext as FragmentViewModelContext).fragment<ExistAccountFragment>().viewModelFactory.create22(state)
    }
}
