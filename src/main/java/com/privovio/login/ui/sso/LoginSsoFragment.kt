/*
 * newInstance packs the workspace name and the providers into the arguments. onCreate reads the
 * providers back, and onViewCreated fills the title, the domain line and a two-column grid drawn
 * by SsoController. A tile tap asks LoginSsoPresenter for that provider's sign-in URL, which
 * returns through openIdentityProviderUrl and opens in a browser with this device's id appended.
 * The presenter's later outcomes lead to the password-expired step, the MFA page, profile editing
 * or the main screen. The last two start a new task and close the host activity once the route
 * succeeds.
 */
package com.privovio.login.ui.sso

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.args.PasswordExpiredArgs
import app.core.router.RouteRequest
import app.core.router.Router
import app.core.router.callback.RouteCallback
import app.mvp.MvpFragment
import com.airbnb.epoxy.EpoxyController
import com.privovio.basebusiness.api.ApiEndpoints
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.basebusiness.ui.browser.BrowserLauncher
import com.privovio.data.models.sso.CompanyIdentityProvider
import com.privovio.data.models.sso.IdentityProviderLoginUrl
import com.privovio.library.ui.base.ModelClickListener
import com.privovio.login.LoginLayouts
import com.privovio.login.LoginViewIds
import com.privovio.login.StringResources
import com.privovio.login.di.ChangePassSubcomponent
import com.privovio.login.ui.pass.expired.PassExpiredFragment
import com.privovio.login.ui.startFragment
import java.util.ArrayList
import javax.inject.Inject

/**
 * Sign-in step for a workspace whose users sign in only through identity providers: one tile a
 * provider; a tap opens the provider's sign-in page, which comes back through uid://sso.
 */
class LoginSsoFragment : MvpFragment<LoginSsoPresenter>(), LoginSsoView {

    @Inject
    lateinit var apiEndpoints: ApiEndpoints

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var preferenceStore: AppPreferences

    /**
     * Null until onCreate reads the arguments, and null when that argument is absent; buildModels
     * then adds no tiles.
     */
    private var providers: ArrayList<CompanyIdentityProvider>? = null

    override fun getLayoutId() = LoginLayouts.fragment_login_sso

    override fun initLayout() {
        ChangePassSubcomponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate, which runs before onViewCreated requests the model build that iterates
        // over this list.
        providers = arguments?.getParcelableArrayList(EXTRA_ID_PROVIDERS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val name = arguments?.getString(EXTRA_NAME)
        view.findViewById<TextView>(LoginViewIds.tvTitle).text = getString(StringResources.login_sign_in_title, name)
        view.findViewById<TextView>(LoginViewIds.tvDomainUrl).text =
            name + AppUtils.findDomainByEnv(preferenceStore.apiDomain).showUrl
        view.findViewById<ImageView>(LoginViewIds.ivBack).setOnClickListener {
            // Hands the tap to the host's back handling, as the system back key would.
            hostActivity.onBackPressed()
        }
        // Two columns. The controller's spanSizeLookup lets each Epoxy model set how many columns
        // it takes.
        val manager = GridLayoutManager(context, 2)
        val controller = SsoController()
        manager.spanSizeLookup = controller.spanSizeLookup
        view.findViewById<RecyclerView>(LoginViewIds.rvSso).apply {
            layoutManager = manager
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // ITEM_SPACING (10 dp) is converted to pixels, and each tile gets half on each
                    // side and the full amount below. On a 2x screen that is 20 px: 10 px on each
                    // side, so neighbours sit 20 px apart, and 20 px underneath.
                    val spacing = AppUtils.dpToPixels(this@LoginSsoFragment.context, ITEM_SPACING.toFloat())
                    outRect.set(spacing / 2, 0, spacing / 2, spacing)
                }
            })
            adapter = controller.adapter
        }
        // Builds the tiles once. providers is assigned only in onCreate, so no later rebuild is
        // needed.
        controller.requestModelBuild()
    }

    override fun showLoading() {
        hostActivity.showLoading()
    }

    override fun hideLoading() {
        hostActivity.dismissLoadingDialog()
    }

    override fun navigateToVerifyAccount(passwordExpiredArgs: PasswordExpiredArgs) {
        // Replaces this step in the same container, so back returns here.
        startFragment(PassExpiredFragment.newInstance(passwordExpiredArgs))
    }

    /**
     * The presenter hands over the web page that finishes the sign-in (MFA, a required location,
     * an expired password); its result comes back as REQUEST_MFA.
     */
    override fun showMessage(str: String) {
        // Passes the URL to the "/mfa" route as EXTRA_URL and starts it for a result under
        // REQUEST_MFA, so that onActivityResult can close the host.
        Router.build("/mfa").apply {
            with("EXTRA_URL", str)
            withRequestCode(REQUEST_MFA)
        }.navigate(this)
    }

    /**
     * A newly created user completes the profile first.
     */
    override fun showLoginError() {
        navigateAndFinish("/user/profile/edit")
    }

    override fun showCompanyPicker() {
        navigateAndFinish("/main")
    }

    override fun openIdentityProviderUrl(identityProviderLoginUrl: IdentityProviderLoginUrl) {
        // device_id is appended after any query the provider URL already has, so "?a=1" becomes
        // "?a=1&device_id=…", with the value taken from preferences.clientUniqueId.
        val webUrl = Uri.parse(identityProviderLoginUrl.idpLoginUrl)
            .buildUpon()
            .appendQueryParameter("device_id", preferences.clientUniqueId)
            .build()
        BrowserLauncher.openUri(hostActivity, webUrl, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the MFA page closes the host; a cancel leaves the user on this
        // step.
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == REQUEST_MFA) {
            hostActivity.finish()
        }
    }

    private fun navigateAndFinish(path: String) {
        Router.build(path).apply {
            // The target starts in a new task. The host finishes only in onSuccess, so a route
            // that fails leaves the sign-in screen open.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            navigate(this@LoginSsoFragment, object : RouteCallback {
                override fun onSuccess(request: RouteRequest) {
                    hostActivity.finish()
                }

                override fun onError(request: RouteRequest, code: Int) {
                }
            })
        }
    }

    /**
     * Models are rebuilt only on requestModelBuild, and with no providers it adds no models.
     */
    inner class SsoController : EpoxyController() {
        override fun buildModels() {
            providers?.forEach {
                // Each tile's Epoxy id is its provider's idpId.
                LoginSsoItemModel()
                    .setIdString(it.idpId)
                    .setProvider(it)
                    .setClickListener(object : ModelClickListener<LoginSsoModel>() {
                        override fun handleClick(model: LoginSsoModel) {
                            // Sends the provider of the tapped model, so the request matches the
                            // tile as it was bound.
                            presenter.loadIdentityProviderUrl(model.provider)
                        }
                    })
                    .addTo(this)
            }
        }
    }

    companion object {
        private const val ITEM_SPACING = 10
        private const val REQUEST_MFA = 1
        private const val EXTRA_NAME = "EXTRA_NAME"
        private const val EXTRA_ID_PROVIDERS = "EXTRA_ID_PROVIDERS"
        private const val EXTRA_CAN_EDIT_ACCOUNT = "EXTRA_CAN_EDIT_ACCOUNT"

        fun newInstance(
            idpProviders: ArrayList<CompanyIdentityProvider>,
            name: String,
            canEditAccount: Boolean
        ) = LoginSsoFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_NAME, name)
                // putParcelableArrayList needs CompanyIdentityProvider to be Parcelable, and
                // onCreate reads the list back under the same key.
                putParcelableArrayList(EXTRA_ID_PROVIDERS, idpProviders)
                putBoolean(EXTRA_CAN_EDIT_ACCOUNT, canEditAccount)
            }
        }
    }
}
