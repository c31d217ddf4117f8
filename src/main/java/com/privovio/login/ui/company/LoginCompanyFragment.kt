/*
 * Collects a workspace name and an environment, and hands the name to LoginCompanyPresenter, which
 * answers through the CompanyView callbacks. The environment lives in AppPreferences.apiDomain.
 * The dialog writes it, and showDomain reads it back to refresh the two labels, so the labels
 * always show the stored value. The presenter's answer pushes the next step into the same
 * container through startFragment: the existing-account step, the identity-provider step or the
 * password step. The loading calls go to the host activity's dialog.
 */
package com.privovio.login.ui.company

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.mvp.MvpFragment
import com.google.android.material.textfield.TextInputEditText
import com.privovio.basebusiness.api.ApiEndpoints
import com.privovio.basebusiness.authentication.UidAccount
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.data.models.sso.CompanyIdentityProvider
import com.privovio.login.LoginLayouts
import com.privovio.login.LoginViewIds
import com.privovio.login.di.ChangePassSubcomponent
import com.privovio.login.ui.company.env.EnvSelectDialogFragment
import com.privovio.login.ui.startFragment
import com.privovio.login.ui.existaccount.ExistAccountFragment
import com.privovio.login.ui.idp.FetchIdpFragment
import com.privovio.login.ui.login.LoginFragment
import java.util.ArrayList
import javax.inject.Inject

/**
 * First sign-in step: the workspace name and the domain (environment) it lives in.
 */
class LoginCompanyFragment : MvpFragment<LoginCompanyPresenter>(), CompanyView {

    @Inject
    lateinit var apiEndpoints: ApiEndpoints

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var sessionManager: SessionManager

    override fun getLayoutId() = LoginLayouts.fragment_login_company

    override fun initLayout() {
        // Fills the @Inject fields. onViewCreated reads preferences, so this must have run by
        // then.
        ChangePassSubcomponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Prefills the workspace field with the value stored as lastLoginDomain.
        view.findViewById<TextInputEditText>(LoginViewIds.etDomain).setText(preferences.lastLoginDomain)
        showDomain()
        view.findViewById<View>(LoginViewIds.rlDomain).setOnClickListener {
            // The dialog opens on the currently stored environment. On a pick, env is stored first
            // and only then does showDomain run, because showDomain reads the stored value, not
            // the picked one.
            EnvSelectDialogFragment.newInstance(true, AppUtils.findDomainByEnv(preferences.apiDomain)) { domain ->
                preferences.setApiDomain(domain.env)
                showDomain()
            }.show(childFragmentManager, "env")
        }
        view.findViewById<Button>(LoginViewIds.btContinue).setOnClickListener {
            // Sends the trimmed text; an empty result is turned away by the presenter with a
            // toast.
            presenter.login(view.findViewById<TextInputEditText>(LoginViewIds.etDomain).text.toString().trim())
        }
    }

    /**
     * Maps the stored apiDomain to its domain entry and shows that entry's display name and URL
     * suffix.
     */
    private fun showDomain() {
        val domain = AppUtils.findDomainByEnv(preferences.apiDomain)
        requireView().findViewById<TextView>(LoginViewIds.tvDomain).text = domain.showName
        requireView().findViewById<TextView>(LoginViewIds.tvSuffix).text = domain.showUrl
    }

    /**
     * Read when the next step is chosen, so that step gets the field's current trimmed text.
     */
    private fun currentWorkspace() =
        requireView().findViewById<TextInputEditText>(LoginViewIds.etDomain).text.toString().trim()

    /**
     * With identity providers the next step asks for the email and picks the user's provider;
     * without, it asks for email and password.
     */
    override fun showIdentityProviders(data: ArrayList<CompanyIdentityProvider>, hasIdpId: Boolean) {
        // hasIdpId is true when at least one provider carries a non-empty idpId, as computed in
        // LoginCompanyPresenter.
        if (hasIdpId) {
            startFragment(FetchIdpFragment.newInstance(data, currentWorkspace()))
        } else {
            startFragment(LoginFragment.newInstance(null, currentWorkspace(), true, ""))
        }
    }

    override fun onAuthResult(uidAccount: UidAccount) {
        // Reached when the workspace matches the account already stored on this device, so the
        // next step offers that account.
        startFragment(ExistAccountFragment.newInstance(uidAccount))
    }

    override fun showLoading() {
        hostActivity.showLoading()
    }

    override fun hideLoading() {
        hostActivity.dismissLoadingDialog()
    }

    companion object {
        fun newInstance() = LoginCompanyFragment()
    }
}
