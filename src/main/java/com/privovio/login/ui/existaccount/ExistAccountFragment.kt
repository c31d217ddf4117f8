/*
 * Shows a stored account for the user to confirm and continue signing in. invalidate renders the
 * account fields and a loading dialog from ExistAccountViewState, and the Continue button calls
 * ExistAccountViewModel.login. onCreate subscribes to loginRequest, routing to "/main" on success
 * or falling back to LoginFragment on failure. The "sign in other" link opens the same
 * LoginFragment for the account's domain. viewModelFactory must be injected before viewModel is
 * first read, because the view model's companion factory takes it from this fragment.
 */
package com.privovio.login.ui.existaccount

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.authentication.UidAccount
import com.privovio.basebusiness.helpers.NameUtils
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.library.mvrx.BaseMvRxFragment
import com.privovio.login.R
import com.privovio.login.di.ChangePassSubcomponent
import com.privovio.login.ui.hostActivity
import com.privovio.login.ui.login.LoginFragment
import com.privovio.login.ui.startFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_exist_account.*
import app.core.router.Router
import app.core.router.callback.RouteCallback
import app.core.router.RouteRequest

class ExistAccountFragment : BaseMvRxFragment() {
    @Inject
    lateinit var viewModelFactory: ExistAccountViewModel.Factory
    private val viewModel: ExistAccountViewModel by fragmentViewModel()

    override fun inject() {
        ChangePassSubcomponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_exist_account

    override fun invalidate() {
        withState(viewModel) { state: ExistAccountViewState ->
            tvTitle.setText("Sign in to ${state.account.domain}")
            // The domain is turned into a host name, so "acme" shows as "acme.ui.com".
            tvDomain.setText("${state.account.domain}.ui.com")
            tvName.setText(NameUtils.getDisplayName(state.account.firstName, state.account.lastName, state.account.name))
            tvMail.setText(
                state.account.mail
            )
            ImageRequests.instance
                .fromUrl(state.account.avatar)
                .apply {
                    // Null first or last names are passed on as empty strings.
                    withName(state.account.firstName ?: "")
                    withInitials(state.account.lastName ?: "")
                    into(ivAvatar)
                }
            // This runs on every state change, so the dialog tracks loginRequest: it is shown
            // while Loading and dismissed for Uninitialized, Success or Fail.
            if (state.loginRequest is Loading) {
                hostActivity.showLoading()
            } else {
                hostActivity.dismissLoadingDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // uniqueOnly delivers each distinct loginRequest result once, so a recreated fragment does
        // not navigate again for a result it has already handled.
        viewModel.asyncSubscribe(
                ExistAccountViewState::loginRequest,
                deliveryMode = uniqueOnly(),
                onFail = {
                    withState(viewModel) { state ->
                        startFragment(LoginFragment.newInstance(null, state.account.domain, true, ""));
                    }
                }
        ) {
            Router.build("/main").apply {
                // Opens the main screen in a new task, and the login host activity is finished
                // only after routing succeeds.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                navigate(this@ExistAccountFragment, object : RouteCallback {
                    override fun onError(request: RouteRequest, resultCode: Int) {
                    }
                    override fun onSuccess(request: RouteRequest) {
                        hostActivity.finish()
                    }
                })
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btContinue.setOnClickListener {
            viewModel.login()
        }
        tvSignInOther.setOnClickListener {
            withState(viewModel) { state ->
             startFragment(LoginFragment.newInstance(null, state.account.domain, true, ""));
            }
        }
    }

    companion object {
        /**
         * The account is stored under MvRx.KEY_ARG, which MvRx passes to ExistAccountViewState's
         * single-argument constructor to build the initial state.
         */
        fun newInstance(account: UidAccount) = ExistAccountFragment().apply {
            arguments = bundleOf(MvRx.KEY_ARG to account)
        }
    }
}
