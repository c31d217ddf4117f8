/*
 * Lets a user type an email, asks the view model for the identity providers that apply to it, and
 * opens the next login step based on which of the fragment's own providers came back. invalidate
 * reacts to idpsRequest: while it is loading it shows progress, and on success it matches the
 * returned ids against companyIdentityProviders and either logs in with one provider directly or
 * opens LoginFragment or LoginSsoFragment. Separately, an SsoTokenEvent from EventBus starts a
 * token login whose result passes through ResultTransformer and then handleUserInfo.
 * handleUserInfo hands off to loginResultUtils, whose callbacks navigate to main, MFA or
 * password-expired.
 */
package com.privovio.login.ui.idp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import app.core.base.rx.SchedulerTransformer
import app.args.PasswordExpiredArgs
import app.core.router.Router
import app.core.router.callback.RouteCallback
import app.core.router.RouteRequest
import butterknife.BindView
import butterknife.ButterKnife
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.widget.textChanges
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.data.models.JsonResult
import com.privovio.data.models.account.ImmutableLoginParams
import com.privovio.data.models.account.UserInfo
import com.privovio.data.models.sso.CompanyIdentityProvider
import com.privovio.library.mvrx.BaseMvRxFragment
import com.privovio.login.R
import com.privovio.login.di.ChangePassSubcomponent
import com.privovio.login.session.SsoTokenEvent
import com.privovio.login.ui.LoginResultExtra
import com.privovio.login.ui.LoginResultHandler
import com.privovio.login.ui.hostActivity
import com.privovio.login.ui.startFragment
import com.privovio.login.ui.login.LoginFragment
import com.privovio.login.ui.pass.expired.PassExpiredFragment
import com.privovio.login.ui.sso.LoginSsoFragment
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import javax.inject.Inject

class FetchIdpFragment : BaseMvRxFragment() {
    private val viewModel: FetchIdpViewModel by fragmentViewModel()

    @BindView(R.id.btLogin)
    lateinit var btLogin: Button

    @BindView(R.id.etMail)
    lateinit var etMail: TextInputEditText

    @BindView(R.id.tvTitle)
    lateinit var tvTitle: TextView

    @BindView(R.id.tvSignInHelp)
    lateinit var tvSignInHelp: TextView

    @BindView(R.id.tvPrivacyPolicy)
    lateinit var tvPrivacyPolicy: TextView

    @Inject
    lateinit var appPreference: AppPreferences

    /**
     * Read from the arguments newInstance writes, so a fragment recreated by the system still has
     * the providers.
     */
    private val companyIdentityProviders: ArrayList<CompanyIdentityProvider>
        get() = arguments?.getParcelableArrayList<CompanyIdentityProvider>(EXTRA_ID_PROVIDERS) ?: arrayListOf()
    /**
     * Ids from the latest successful provider response, cleared before each rebuild so ids from an
     * earlier response never leak into the match.
     */
    private var idpIds: MutableList<String> = ArrayList()
    /**
     * Reset to false at the start of every invalidate, then set when any returned provider has
     * systemKey "uid".
     */
    private var uidProviderFound = false
    /**
     * False while a request is loading and true once a Success has been handled, so one Success
     * state drives navigation a single time.
     */
    private var idpsLoaded = false

    @Inject
    lateinit var viewModelFactory: FetchIdpViewModel.FetchIdpAssistedFactory

    private fun showProgress() {
        hostActivity.showLoading()
    }

    private fun hideProgress() {
        hostActivity.dismissLoadingDialog()
    }

    override fun invalidate() {
        // Recomputed from scratch on every render because it describes only the state being
        // rendered.
        uidProviderFound = false
        withState(viewModel) { state ->
            if (state.idpsRequest is Loading) {
                idpsLoaded = false
                showProgress()
            }
            if (state.idpsRequest is Success) {
                // MvRx can call invalidate repeatedly with the same Success state, for example
                // after resume; without this check each call would start another fragment.
                if (idpsLoaded) {
                    return@withState
                }
                idpIds.clear()
                idpsLoaded = true
                state.idpsData?.idpList?.forEach { idpData ->
                    if ("uid" == idpData.systemKey) {
                        uidProviderFound = true
                    }
                    idpData.idpId?.let {
                        idpIds.add(it)
                    }
                }
                // Keeps only local providers whose id the server returned, in the local list's
                // order. Example: local [A, B, C] and a response with ids B and D give idpList
                // [B]; D has no local match and is dropped.
                val idpList = arrayListOf<CompanyIdentityProvider>()
                companyIdentityProviders.forEach { idp ->
                    if (idpIds.contains(idp.idpId)) {
                        idpList.add(idp)
                    }
                }
                // One match and no uid provider: log in with that provider straight away. Progress
                // is not hidden here; the idpUrlRequest subscription in onCreate hides it.
                if (idpList.size == 1 && !uidProviderFound) {
                    idpList[0].idpId?.let {
                        viewModel.loginWithIdp(it)
                    }
                } else if (idpList.size == 1 && uidProviderFound || idpList.isEmpty()) {
                    startFragment(
                        LoginFragment.newInstance(
                            idpList,
                            viewModel.domain,
                            false,
                            etMail.text.toString()
                        )
                    )
                    hideProgress()
                } else if (idpList.size > 1 && !uidProviderFound) {
                    startFragment(
                        LoginSsoFragment.newInstance(
                            idpList,
                            viewModel.domain,
                            false
                        )
                    )
                    hideProgress()
                } else {
                    startFragment(
                        LoginFragment.newInstance(
                            idpList,
                            viewModel.domain,
                            false,
                            etMail.text.toString()
                        )
                    )
                    hideProgress()
                }
            }
            // A failed lookup only dismisses the progress dialog.
            if (state.idpsRequest is Fail) {
                hideProgress()
            }
        }
    }

    override fun inject() {
        ChangePassSubcomponent.inject(this)
    }

    fun navigateToPasswordExpired(args: PasswordExpiredArgs) {
        startFragment(PassExpiredFragment.newInstance(args))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login_idps
    }

    fun navigateToMain() {
        val route = Router.build("/main")
        route.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The host activity is finished only when routing succeeds; a routing error leaves it
        // open.
        route.navigate(this, object : RouteCallback {
            override fun onSuccess(request: RouteRequest) {
                hostActivity.finish()
            }

            override fun onError(request: RouteRequest, code: Int) {
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the user stays on this screen.
        if (resultCode != Activity.RESULT_OK) return
        // 1001 is the request code openMfa uses, so a successful MFA step closes the login host.
        if (requestCode == 1001 || requestCode == loginRequestCode) {
            hostActivity.finish()
        }
    }

    private val loginRequestCode = 1008

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // uniqueOnly() delivers each idpUrlRequest result once, so a recreated fragment does not
        // reopen the IdP login for an old result.
        viewModel.asyncSubscribe(FetchIdpViewState::idpUrlRequest, uniqueOnly(),
            onSuccess = {
                hideProgress()
                viewModel.openIdpLogin()
            },
            onFail = {
                hideProgress()
            })
        // Registered for the fragment's whole lifetime, paired with the unregister in onDestroy,
        // so token events still arrive while the view is torn down.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginResultEvent(event: SsoTokenEvent) {
        // The SSO token is sent as the password with the fixed username "ssotoken".
        showProgress()
        // The catch covers only exceptions thrown while the chain is being built; errors raised
        // inside the stream reach ToastSubscriber instead.
        try {
            val token = event.token
            viewModel.loginRepository.login(
                ImmutableLoginParams.builder()
                    .username("ssotoken")
                    .password(token).build()
            ).compose(SchedulerTransformer<JsonResult<UserInfo>>())
                .compose(ResultTransformer)
                .doFinally {
                    // Runs on completion, error or disposal, so progress is hidden on every
                    // outcome of the stream.
                    hideProgress()
                }.subscribe(object : ToastSubscriber<JsonResult<UserInfo>>(activity) {
                    override fun onNext(userInfoJsonResult: JsonResult<UserInfo>) {
                        handleUserInfo(userInfoJsonResult)
                    }
                })
        } catch (e: Exception) {
            hideProgress()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BaseMvRxFragment binds no views, so the @BindView fields are bound here.
        ButterKnife.bind(this, view)
        tvTitle.text = getString(R.string.login_sign_in_title, viewModel.domain)
        // The shown URL is the domain followed by the showUrl of the entry AppUtils finds for the
        // configured API domain.
        var s = viewModel.domain + AppUtils.findDomainByEnv(appPreference.apiDomain).showUrl
        view.findViewById<TextView>(R.id.tvDomainUrl).text = s
        // The button is enabled only while the email field is non-empty. textChanges emits the
        // current text on subscribe, so the initial state is set right away.
        etMail.textChanges().map { !TextUtils.isEmpty(it) }
            .skip(0)
            .subscribe({
                btLogin.isEnabled = it
            }, { _ -> })
        btLogin.setOnClickListener {
            // Starting a lookup moves idpsRequest to Loading, which clears idpsLoaded so the next
            // Success is handled.
            viewModel.loadIdps(etMail.text.toString())
        }
        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            activity?.onBackPressed()
        }
        tvSignInHelp.setOnClickListener {
            viewModel.openForgetPassword(etMail.text.toString())
        }
        tvPrivacyPolicy.setOnClickListener {
            viewModel.openPrivacyPolicy()
        }
    }

    companion object {
        private const val EXTRA_ID_PROVIDERS = "EXTRA_ID_PROVIDERS"

        /**
         * The domain goes under MvRx.KEY_ARG, where MvRx exposes it as the view model's argument.
         * The providers go under EXTRA_ID_PROVIDERS, where the companyIdentityProviders getter
         * reads them back.
         */
        fun newInstance(providers: ArrayList<CompanyIdentityProvider>, domain: String): FetchIdpFragment {
            val fragment = FetchIdpFragment()
            fragment.arguments = bundleOf(Pair(MvRx.KEY_ARG, domain), Pair(EXTRA_ID_PROVIDERS, providers))
            return fragment
        }
    }

    fun openMfa(url: String) {
        val route = Router.build("/mfa")
        route.with("EXTRA_URL", url)
        // onActivityResult checks for this request code to finish the host activity after a
        // successful MFA step.
        route.withRequestCode(1001)
        route.navigate(this)
    }

    private fun handleUserInfo(result: JsonResult<UserInfo>) {
        // This also covers code 620013, which ResultTransformer lets through without marking it a
        // success; its message is shown as a toast.
        if (!result.isSuccess) {
            viewModel.appToast.showToast(result.msg)
            return
        }
        val userInfo = result.data
        val companies = userInfo?.profile?.companies
        // Login continues only if the profile has at least one company and the first entry is
        // non-null.
        if (userInfo == null || companies.isNullOrEmpty() || companies[0] == null) {
            viewModel.appToast.showResToast(R.string.uum_account_not_activated)
            return
        }
        hostActivity?.let {
            viewModel.loginResultUtils.handleLoginResult(
                it,
                LoginResultExtra(userInfo, true),
                object : LoginResultHandler.LoginCallback {
                    override fun openUrl(url: String) {
                        this@FetchIdpFragment.openMfa(url)
                    }

                    override fun onLoginSuccess() {
                        navigateToMain()
                    }

                    override fun onNewUserCreated() {
                        // Opens the profile editor and then also goes to main, which finishes the
                        // host activity once routing succeeds.
                        Router.build("/user/profile/edit")
                            .navigate(getActivity())
                        navigateToMain()
                    }

                    override fun onPasswordWarning() {
                        // Opens the expired-password screen with the profile id, state token,
                        // policy and status from this login.
                        navigateToPasswordExpired(
                            PasswordExpiredArgs(
                                userInfo.profile?.id,
                                userInfo.stateToken,
                                "",
                                userInfo.policy,
                                userInfo.status
                            )
                        )
                    }

                    // Missing info takes no action here.
                    override fun onMissingInfo() {}
                }
            )
        }
    }

    // Passes successful results and code 620013 through; any other failure is raised as an error.
    private object ResultTransformer : ObservableTransformer<JsonResult<UserInfo>, JsonResult<UserInfo>> {
        /**
         * A thrown RetrofitResponseException becomes the stream's error, so onNext is skipped, the
         * error goes to ToastSubscriber, and doFinally still hides progress.
         */
        override fun apply(upstream: Observable<JsonResult<UserInfo>>): Observable<JsonResult<UserInfo>> {
            return upstream.map { userInfoJsonResult ->
                if (userInfoJsonResult.isSuccess || userInfoJsonResult.isCodeEqual(620013)) {
                    userInfoJsonResult
                } else {
                    throw RetrofitResponseException(
                        userInfoJsonResult.code,
                        userInfoJsonResult.msg,
                        null
                    )
                }
            }
        }
    }
}
