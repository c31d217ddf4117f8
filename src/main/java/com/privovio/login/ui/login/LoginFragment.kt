/*
 * Shows a sign-in screen for one named domain, with email and password fields and, when the
 * arguments carry identity providers, a two-column grid of single-sign-on buttons. newInstance
 * packs the domain name, providers, an edit flag and a fixed email into arguments. onCreate reads
 * them back into fields, and onViewCreated builds the views and click handlers from them. User
 * actions go to the presenter, which answers through the LoginView callbacks here; those callbacks
 * route to other screens, open the browser or show dialogs. When the account can't be edited, the
 * email field is locked to the given address and no input watcher drives the login button.
 */
package com.privovio.login.ui.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.args.PasswordExpiredArgs
import app.core.router.Router
import app.core.router.callback.RouteCallback
import app.core.router.RouteRequest
import app.mvp.MvpFragment
import app.core.base.rx.RxLifecycleUtils
import com.airbnb.epoxy.EpoxyController
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding2.widget.RxTextView
import com.privovio.basebusiness.api.ApiEndpoints
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.basebusiness.ui.browser.BrowserLauncher
import com.privovio.data.models.sso.CompanyIdentityProvider
import com.privovio.data.models.sso.IdentityProviderLoginUrl
import com.privovio.library.ui.base.ModelClickListener
import com.privovio.login.LoginLayouts
import com.privovio.login.LoginViewIds.btLogin
import com.privovio.login.LoginViewIds.clSso
import com.privovio.login.LoginViewIds.etMail
import com.privovio.login.LoginViewIds.etPassword
import com.privovio.login.LoginViewIds.ivBack
import com.privovio.login.LoginViewIds.rvLogin
import com.privovio.login.LoginViewIds.tvDomainUrl
import com.privovio.login.LoginViewIds.tvSignInHelp
import com.privovio.login.LoginViewIds.tvTitle
import com.privovio.login.StringResources
import com.privovio.login.di.ChangePassSubcomponent
import com.privovio.login.ui.LoginResultHandler
import com.privovio.login.ui.startFragment
import com.privovio.login.ui.pass.expired.PassExpiredFragment
import com.privovio.login.ui.sso.LoginSsoItemModel
import com.privovio.login.ui.sso.LoginSsoModel
import javax.inject.Inject

class LoginFragment : MvpFragment<LoginPresenter>(), LoginView {

    @Inject
    lateinit var apiHelper: ApiEndpoints

    @Inject
    lateinit var appPreference: AppPreferences

    /**
     * Providers for the SSO grid. A null or empty list hides the clSso section, and
     * LoginSsoController builds one item per entry.
     */
    private var idProviders: ArrayList<CompanyIdentityProvider>? = null
    /**
     * Defaults to true, so with no arguments the email field stays editable and accountEmail, then
     * uninitialised, is never read.
     */
    private var canEditAccount: Boolean = true
    private lateinit var accountEmail: String
    /**
     * Set only on Android O and later in onViewCreated. It stays null otherwise, so the safe calls
     * in requestAutofill and showLoginError do nothing.
     */
    private var autofillManager: AutofillManager? = null

    override fun getLayoutId(): Int {
        return LoginLayouts.fragment_login
    }

    override fun initLayout() {
        // Fills the @Inject fields apiHelper and appPreference, which onViewCreated and the
        // callbacks read.
        ChangePassSubcomponent.inject(this)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun requestAutofill(view: View) {
        autofillManager?.requestAutofill(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful return from the "/mfa" route closes the host activity.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_MFA
        ) {
            hostActivity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            idProviders = it.getParcelableArrayList(EXTRA_ID_PROVIDERS)
            canEditAccount = it.getBoolean(EXTRA_CAN_EDIT_ACCOUNT)
            // Falls back to an empty string when the key is missing.
            accountEmail = it.getString(EXTRA_ACCOUNT_EMAIL, "")
        }

        // Sets the presenter's suppress flag in onCreate, before any login click can reach the
        // presenter.
        if (!canEditAccount) {
            presenter.setSuppressLoginResult(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Autofill needs API 26. When the service is missing or disabled, an explicit fill request
        // is made for both the email and password fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            autofillManager = context?.getSystemService(AutofillManager::class.java)
            if (autofillManager != null && autofillManager!!.isEnabled) {
                timber.log.Timber.d("AutofillManager Enable")
            } else {
                timber.log.Timber.d("AutofillManager Disable Force the automatic fill request")
                // Force the automatic fill request
                requestAutofill(requireView().findViewById(etMail))
                requestAutofill(requireView().findViewById(etPassword))
            }
        }

        // The SSO section shows only for a non-null, non-empty provider list; both other cases
        // hide it.
        idProviders?.let {
            if (it.isNotEmpty()) {
                requireView().findViewById<ConstraintLayout>(clSso).isVisible = true
                // Two columns. Each item's span, 1 or 2, comes from its LoginSsoSpanLookup through
                // the controller's spanSizeLookup.
                val manager = GridLayoutManager(context, 2)
                requireView().findViewById<RecyclerView>(rvLogin).apply {
                    layoutManager = manager
                    addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            // Half the spacing goes on each side, so neighbours get a full gap. If
                            // dpToPixels returns 20 for MENU_ITEM_SIZE, left and right are 10
                            // each, two items sit 20 apart, and each row has 20 below it.
                            val spacing =
                                AppUtils.dpToPixels(this@LoginFragment.context, MENU_ITEM_SIZE.toFloat())
                            with(outRect) {
                                top = 0
                                bottom = spacing
                                left = spacing / 2
                                right = spacing / 2
                            }
                        }
                    })
                }
                val controller = LoginSsoController()
                manager.spanSizeLookup = controller.spanSizeLookup
                requireView().findViewById<RecyclerView>(rvLogin).adapter = controller.adapter
                // Builds models from idProviders, which onCreate has already read.
                controller.requestModelBuild()
            } else {
                requireView().findViewById<ConstraintLayout>(clSso).isVisible = false
            }
        } ?: run {
            requireView().findViewById<ConstraintLayout>(clSso).isVisible = false
        }

        // name is the domain name passed to newInstance. It feeds the title, the domain line and
        // the help link.
        arguments?.getString(EXTRA_NAME).let { name ->
            requireView().findViewById<TextView>(tvTitle).text =
                getString(StringResources.login_sign_in_title, name)

            // Append the environment's domain suffix to the name.
            val withEnv = name + AppUtils.findDomainByEnv(
                appPreference.apiDomain
            ).showUrl

            requireView().findViewById<TextView>(tvDomainUrl).text = withEnv
            // A locked account shows the given email greyed out and disabled. No input watcher is
            // attached, so the fields never change the button's enabled state.
            if (!canEditAccount) {
                requireView().findViewById<TextInputEditText>(etMail).apply {
                    setText(accountEmail)
                    setTextColor(Color.GRAY)
                    isEnabled = false
                }
            } else {
                // textChanges emits the current text on subscribe, so combineLatest produces a
                // value at once and the button starts disabled while either field is empty.
                // CredentialsValidator receives the password first, then the email. The
                // subscription ends at the fragment's DESTROY event, and errors go to
                // ThrowableLogger.
                io.reactivex.Observable.combineLatest<CharSequence, CharSequence, Boolean>(
                    RxTextView.textChanges(requireView().findViewById<TextInputEditText>(etPassword))
                        .skip(0L),
                    RxTextView.textChanges(requireView().findViewById<TextInputEditText>(etMail))
                        .skip(0L),
                    CredentialsValidator
                )
                    .compose(RxLifecycleUtils.bindUntilEvent(this, com.trello.rxlifecycle3.android.FragmentEvent.DESTROY))
                    .subscribe({ hasValidInput ->
                        val button = requireView().findViewById<Button>(btLogin)
                        button.isEnabled = hasValidInput
                    }, ThrowableLogger)
            }
            // Reads both fields at click time and passes the domain name argument to the
            // presenter. It works the same for a locked email field, whose text is accountEmail.
            requireView().findViewById<Button>(btLogin).setOnClickListener {
                val email = requireView().findViewById<TextInputEditText>(etMail).text.toString()
                val password =
                    requireView().findViewById<TextInputEditText>(etPassword).text.toString()
                presenter.login(email, password, arguments?.getString(EXTRA_NAME))
            }

            // Builds the help URL from the domain name and whatever email is typed, which may be
            // empty, and opens it in the browser.
            requireView().findViewById<TextView>(tvSignInHelp).setOnClickListener {
                val email = requireView().findViewById<TextInputEditText>(etMail).text.toString()
                val url = apiHelper.buildAccountIssueUrl(name, email)
                BrowserLauncher.openUrl(hostActivity, url)
            }
        }

        requireView().findViewById<ImageView>(ivBack).setOnClickListener {
            hostActivity.onBackPressed()
        }
    }

    /**
     * Commits the autofill session so the entered credentials can be offered for saving, then
     * stores the domain name as the last login domain. It then routes to /main in a new task and
     * finishes the host activity only when navigation succeeds; a routing error leaves this screen
     * open.
     */
    override fun showLoginError() {
        autofillManager?.commit()
        appPreference.setLastLoginDomain(arguments?.getString("EXTRA_NAME"))

        Router.build("/main").apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            navigate(this@LoginFragment, object : RouteCallback {
                override fun onSuccess(request: RouteRequest) {
                    hostActivity.finish()
                }

                override fun onError(request: RouteRequest, code: Int) {
                }
            })
        }
    }

    override fun showAdminOnlyError() {
        // The dialog is shown only while the fragment is attached to an activity.
        activity?.let { xActivity ->
            LoginResultHandler.showNoCategoryDialog(xActivity, null)
        }
    }

    override fun showLoginSuccess(args: PasswordExpiredArgs) {
        // Opens PassExpiredFragment with the arguments the presenter supplies.
        startFragment(PassExpiredFragment.newInstance(args))
    }

    override fun showIdentityProviderUrl(url: IdentityProviderLoginUrl) {
        // Adds the device's unique client id as the device_id query parameter to the provider's
        // login URL before opening it.
        val webUrl = Uri.parse(url.idpLoginUrl)
            .buildUpon()
            .appendQueryParameter("device_id", appPreference.clientUniqueId)
            .build()
        val activity = hostActivity
        BrowserLauncher.openUri(activity, webUrl, true)
    }

    override fun openUrl(webUrl: String) {
        // The request code lets onActivityResult recognise this route's result and finish the
        // host.
        Router.build("/mfa").apply {
            with("EXTRA_URL", webUrl)
            withRequestCode(REQUEST_MFA)
        }.navigate(this)
    }

    override fun showPlanForbiddenError() {
        activity?.let { xActivity ->
            LoginResultHandler.showNoPrivilegeDialog(xActivity, null)
        }
    }

    override fun showChangePasswordPage() {
        // Follows the same pattern as showLoginError's navigation: a new task, the host finished
        // only on success, and routing errors ignored.
        Router.build("/user/profile/edit").apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            navigate(this@LoginFragment, object : RouteCallback {
                override fun onSuccess(request: RouteRequest) {
                    hostActivity.finish()
                }

                override fun onError(request: RouteRequest, code: Int) {
                }
            })
        }
    }

    override fun showProgress() {
        // The loading UI belongs to the host activity; hideProgress dismisses it the same way.
        hostActivity.showLoading()
    }

    override fun hideProgress() {
        hostActivity.dismissLoadingDialog()
    }

    /**
     * Inner, so it can read the fragment's idProviders and presenter. It builds no models when the
     * list is null.
     */
    inner class LoginSsoController : EpoxyController() {
        override fun buildModels() {
            idProviders?.let { list ->
                list.forEach {
                    LoginSsoItemModel().apply {
                        // Each model is keyed by its provider's idpId.
                        id(it.idpId)
                        setProvider(it)
                        // With three providers, positions 0 and 1 get span 1, and position 2, the
                        // last one at an even index, gets span 2 and fills its row. With four
                        // providers, every item gets span 1.
                        spanSizeOverride(LoginSsoSpanLookup(list))
                        setClickListener(object : ModelClickListener<LoginSsoModel>() {
                            override fun handleClick(model: LoginSsoModel) {
                                // Hands the tapped provider to the presenter.
                                presenter.loginWithIdentityProvider(model.provider)
                            }
                        })
                    }.addTo(this)
                }
            }
        }
    }

    companion object {
        /**
         * Spacing in dp between SSO grid items, converted to pixels in the item decoration.
         */
        private const val MENU_ITEM_SIZE = 10
        /**
         * Request code for the /mfa route, matched in onActivityResult.
         */
        private const val REQUEST_MFA = 1

        private const val EXTRA_NAME = "EXTRA_NAME"

        private const val EXTRA_ID_PROVIDERS = "EXTRA_ID_PROVIDERS"

        private const val EXTRA_CAN_EDIT_ACCOUNT = "EXTRA_CAN_EDIT_ACCOUNT"

        private const val EXTRA_ACCOUNT_EMAIL = "EXTRA_ACCOUNT_EMAIL"

        /**
         * Packs all screen inputs into arguments, which onCreate and onViewCreated read back. A
         * null provider list hides the SSO section.
         */
        fun newInstance(
            idpProviders: ArrayList<CompanyIdentityProvider>?,
            name: String,
            canEditAccount: Boolean,
            accountEmail: String
        ) = LoginFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_NAME, name)
                putParcelableArrayList(EXTRA_ID_PROVIDERS, idpProviders)
                putBoolean(EXTRA_CAN_EDIT_ACCOUNT, canEditAccount)
                putString(EXTRA_ACCOUNT_EMAIL, accountEmail)
            }
        }
    }
}
