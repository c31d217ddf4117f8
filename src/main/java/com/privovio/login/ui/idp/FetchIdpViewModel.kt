/*
 * Drives the identity-provider sign-in screen: it asks the login repository for provider data for
 * a domain and user name, and for one provider's login URL, then stores each request's Async
 * status and payload in FetchIdpViewState. Both requests run on the IO scheduler through execute,
 * and each is skipped while its own earlier call is still Loading. openIdpLogin reads the URL that
 * loginWithIdp stored, so it depends on that call having finished. Other methods open browser
 * pages for the login, the privacy policy and account help. Instances are built by a factory that
 * the hosting fragment supplies.
 */
package com.privovio.login.ui.idp

import android.content.Context
import android.net.Uri
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.api.ApiEndpoints
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.basebusiness.ui.browser.BrowserLauncher
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.idp.IdpParam
import com.privovio.login.api.LoginRepository
import com.privovio.login.ui.LoginResultHandler
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder

class FetchIdpViewModel(
    initialState: FetchIdpViewState,
    private val context: Context,
    private val apiHelper: ApiEndpoints,
    private val mAppPreference: AppPreferences,
    val loginRepository: LoginRepository,
    val appToast: ErrorToaster,
    val loginResultUtils: LoginResultHandler
) :
    BaseViewModel<FetchIdpViewState>(initialState) {

    init {
        logStateChanges()
    }

    /**
     * Filled from the state by the init block below; later changes to state.domain do not reach
     * this field.
     */
    lateinit var domain: String

    init {
        // Takes the domain over from the initial state
        withState { domain = it.domain }
    }

    fun loadIdps(userName: String) = withState { state ->
        if (state.idpsRequest is Loading) {
            return@withState
        }

        // The redirect URI carries the device id and the URL-encoded user agent as query values.
        val urluum =
            "uid://sso?device_id=${mAppPreference.clientUniqueId}&ua=${URLEncoder.encode(AppUtils.buildUserAgent(context))}"

        val param = IdpParam(domain, urluum, userName)
        loginRepository.fetchIdp(param)
            .subscribeOn(Schedulers.io())
            .execute {
                // idpsData is replaced with it(), which is null unless the current Async result
                // carries a value.
                copy(idpsRequest = it, idpsData = it()?.data)
            }
    }

    /**
     * Takes the URL stored by loginWithIdp and appends the device id before the browser opens it.
     */
    fun openIdpLogin() = withState { state ->
        val builder = Uri.parse(state.idpLoginUrl?.idpLoginUrl)
            .buildUpon()
            .appendQueryParameter("device_id", mAppPreference.clientUniqueId)
            .build()
        BrowserLauncher.openUri(context, builder, true)
    }

    fun loginWithIdp(idpId: String) = withState { state ->
        if (state.idpUrlRequest is Loading) {
            return@withState
        }
        loginRepository.fetchIdentityProviderLoginUrl(
            idpId,
            "uid://sso?device_id=${mAppPreference.clientUniqueId}&ua=${URLEncoder.encode(AppUtils.buildUserAgent(context))}"
        )
            .subscribeOn(Schedulers.io())
            .execute {
                // idpLoginUrl follows the same rule as idpsData in loadIdps.
                copy(idpUrlRequest = it, idpLoginUrl = it()?.data)
            }
    }

    fun openPrivacyPolicy() {
        BrowserLauncher.openUrl(context, apiHelper.privacyPolicyUrl)
    }

    fun openForgetPassword(email: String) {
        // Uses the domain captured from the initial state together with the given email.
        BrowserLauncher.openUrl(context, apiHelper.buildAccountIssueUrl(domain, email))
    }

    interface FetchIdpAssistedFactory {
        fun create(initialState: FetchIdpViewState): FetchIdpViewModel
    }

    companion object FetchIdpViewModelFactory : MvRxViewModelFactory<FetchIdpViewModel, FetchIdpViewState> {
        override fun create(viewModelContext: ViewModelContext, state: FetchIdpViewState): FetchIdpViewModel {
            // The cast requires creation from a fragment, and that fragment must be a
            // FetchIdpFragment that exposes viewModelFactory.
            val fragment: FetchIdpFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.viewModelFactory.create(state)
        }
    }
}
