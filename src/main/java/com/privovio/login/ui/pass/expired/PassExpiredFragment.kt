/*
 * Shows the screen for an expired or soon-to-expire password and sends a new password through
 * PassExpiredViewModel. invalidate redraws the title, summary, skip button and loading dialog from
 * state, and gives the password policy to the TextValidator. onViewCreated connects the two text
 * fields to that validator and to a match check, and the save button calls changePassword only
 * when both pass. When saveRequest succeeds, LoginResultHandler picks one of the callbacks, which
 * route to main, to profile edit or to the MFA page. A successful route finishes the host
 * activity, and the MFA page finishes it when it returns RESULT_OK.
 */
package com.privovio.login.ui.pass.expired

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import app.args.PasswordExpiredArgs
import app.core.router.Router
import app.core.router.callback.RouteCallback
import app.core.router.RouteRequest
import app.resources.BaseActivity
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.privovio.basebusiness.result.onChange
import com.privovio.basebusiness.validation.TextValidator
import com.privovio.basebusiness.validation.rule.PasswordPolicyRule
import com.privovio.library.mvrx.BaseMvRxFragment
import com.privovio.login.LoginLayouts
import com.privovio.login.LoginViewIds
import com.privovio.login.StringResources
import com.privovio.login.di.ChangePassSubcomponent
import com.privovio.login.ui.LoginResultExtra
import com.privovio.login.ui.LoginResultHandler
import com.privovio.login.ui.hostActivity
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PassExpiredFragment : BaseMvRxFragment() {
    @Inject lateinit var loginResultUtils: LoginResultHandler
    @Inject lateinit var viewModelFactory: PassExpiredViewModel.Factory

    /**
     * Checks the new password against the policy rules added in invalidate; its listeners set or
     * clear the error on inputPass.
     */
    private val messageBus = TextValidator()
    /**
     * Built lazily by the companion factory in PassExpiredViewModel, which reads viewModelFactory,
     * so inject must have run before this is first read.
     */
    private val viewModel: PassExpiredViewModel by fragmentViewModel()

    override fun invalidate() {
        withState(viewModel) {
            // Only these two statuses change the texts; any other status, or null, leaves the
            // layout's own texts and skip button as they are.
            when (it.status) {
                "PASSWORD_EXPIRED" -> {
                    requireView().findViewById<Button>(LoginViewIds.btSkip).setVisibility(View.GONE)
                    requireView().findViewById<TextView>(LoginViewIds.tvTitle).setText(StringResources.login_pass_expired_title)
                    requireView().findViewById<TextView>(LoginViewIds.tvSummary).setText(StringResources.login_pass_expired_summary)
                }
                "PASSWORD_WARN" -> {
                    requireView().findViewById<Button>(LoginViewIds.btSkip).setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(LoginViewIds.tvTitle).setText(StringResources.login_pass_expired_warn_title)
                    // The warning states whole days left: expiredSeconds of 259200 gives 3, 86399
                    // rounds down to 0, and a missing policy, password or age gives 0.
                    requireView().findViewById<TextView>(LoginViewIds.tvSummary).setText(
                        getString(
                            StringResources.login_pass_expired_warn_summary,
                            TimeUnit.SECONDS.toDays(it.policy?.password?.age?.expiredSeconds ?: 0L)
                        )
                    )
                }
            }

            // With no policy, this screen adds no rule to the validator.
            it.policy?.let {
                messageBus.addRule(PasswordPolicyRule(it))
            }

            // Progress is shown while the password change request is running
            val activity: BaseActivity? = hostActivity
            // Any other Async value, including Success and Fail, dismisses the dialog; a null host
            // skips both calls.
            if (it.saveRequest is Loading) {
                activity?.showLoading()
            } else {
                activity?.dismissLoadingDialog()
            }
        }
    }

    override fun inject() {
        ChangePassSubcomponent.inject(this)
    }

    override fun getLayoutId() = LoginLayouts.fragment_pass_expired

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // uniqueOnly delivers each success once, so re-creating the view does not handle the same
        // result again; only Success values reach this lambda, and their data goes to the result
        // handler.
        viewModel.asyncSubscribe(PassExpiredState::saveRequest, uniqueOnly()) {
            loginResultUtils.handleLoginResult(
                requireActivity(),
                LoginResultExtra(it.data, false),
                object : LoginResultHandler.LoginCallback {
                    override fun onMissingInfo() {
                    }

                    // Opens the MFA page for the given URL with request code 1, which
                    // onActivityResult checks.
                    override fun openUrl(url: String) {
                        val builder = Router.build("/mfa")
                        builder.withString("EXTRA_URL", url)
                        builder.withRequestCode(1)
                        builder.navigate(this@PassExpiredFragment)
                    }

                    override fun onPasswordWarning() {
                    }

                    override fun onLoginSuccess() {
                        navigateToMain()
                    }

                    override fun onNewUserCreated() {
                        openProfileEdit()
                    }
                }
            )
        }

        // The confirmation only reports a mismatch once a password has been entered
        requireView().findViewById<TextInputEditText>(LoginViewIds.etConfirm).onChange {
            // Reads the password field, so inputConfirm shows an error only while the password is
            // non-empty and differs from the typed confirmation; password "abc" with confirmation
            // "ab" sets the error, and it clears at "abc".
            val confirmText = requireView().findViewById<TextInputEditText>(LoginViewIds.etPassword).text.toString()
            if (confirmText.isNotEmpty() && confirmText != it)
                requireView().findViewById<TextInputLayout>(LoginViewIds.inputConfirm).error = "Password don't match"
            else
                requireView().findViewById<TextInputLayout>(LoginViewIds.inputConfirm).error = null
        }

        // Each edit re-runs the policy rules, whose result reaches inputPass through the listeners
        // set next.
        requireView().findViewById<TextInputEditText>(LoginViewIds.etPassword).onChange {
            messageBus.validate(it)
        }

        messageBus.setErrorListener { requireView().findViewById<TextInputLayout>(LoginViewIds.inputPass).error = it }
        messageBus.setSuccessListener { requireView().findViewById<TextInputLayout>(LoginViewIds.inputPass).error = null }

        // The save request sends only the password field, once it matches the confirmation and passes the rules.
        requireView().findViewById<Button>(LoginViewIds.btSave).setOnClickListener {
            val password = requireView().findViewById<TextInputEditText>(LoginViewIds.etPassword).text.toString()
            val confirm = requireView().findViewById<TextInputEditText>(LoginViewIds.etConfirm).text.toString()
            messageBus.validate(password)
            // The check reads the inputPass error that validate just set or cleared; a mismatch or
            // any policy error stops here and sends no request.
            if (password != confirm || requireView().findViewById<TextInputLayout>(LoginViewIds.inputPass).error != null) {
                return@setOnClickListener
            }
            // A second tap while a request is running is dropped inside changePassword.
            viewModel.changePassword(
                password
            )
        }

        // Skip is visible only for the warning status; the host finishes only when routing to main
        // succeeds, and a routing error leaves this screen open.
        requireView().findViewById<Button>(LoginViewIds.btSkip).setOnClickListener {
            Router.build("/main").navigate(this, object : RouteCallback {
                override fun onSuccess(request: RouteRequest) {
                    hostActivity.finish()
                }

                override fun onError(request: RouteRequest, code: Int) {
                }
            })
        }

        // The back arrow uses the host's own back handling.
        requireView().findViewById<ImageView>(LoginViewIds.ivBack).setOnClickListener {
            hostActivity.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reached from onLoginSuccess, with the same routing and finish as the skip button.
     */
    private fun navigateToMain() {
        Router.build("/main")
            .navigate(this, object : RouteCallback {
                override fun onSuccess(request: RouteRequest) {
                    hostActivity.finish()
                }

                override fun onError(request: RouteRequest, code: Int) {
                }
            })
    }

    private fun openProfileEdit() {
        // Reached from onNewUserCreated; FLAG_ACTIVITY_NEW_TASK is added before navigating, and
        // the host finishes only on success.
        val builder = Router.build("/user/profile/edit")
        builder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        builder.navigate(this, object : RouteCallback {
            override fun onSuccess(request: RouteRequest) {
                hostActivity.finish()
            }

            override fun onError(request: RouteRequest, code: Int) {
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the MFA page opened from openUrl
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // Other request codes, or a result other than RESULT_OK, leave the screen open.
            hostActivity.finish()
        }
    }

    companion object {
        /**
         * Stores args under "mvrx:arg", the key from which MvRx builds PassExpiredState through
         * its PasswordExpiredArgs constructor.
         */
        fun newInstance(args: PasswordExpiredArgs) = PassExpiredFragment().apply {
            arguments = bundleOf(
                "mvrx:arg" to args
            )
        }
    }
}
