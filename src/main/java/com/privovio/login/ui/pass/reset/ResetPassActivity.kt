/*
 * The email shown comes from the field that ResetPassActivityMembers sets. The token and user id
 * never pass through this class; they go to ResetPassPresenter, which sends the reset when save is
 * tapped. validate recomputes both error texts and the button state from the two fields, once at
 * start and again on each edit. On success the presenter calls onPasswordReset, which opens the
 * sign-in route and closes this screen.
 */
package com.privovio.login.ui.pass.reset

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import app.core.router.Router
import app.mvp.MvpActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.privovio.basebusiness.result.onChange
import com.privovio.login.LoginLayouts
import com.privovio.login.LoginViewIds
import com.privovio.login.R
import com.privovio.login.StringResources
import com.privovio.login.di.ChangePassSubcomponent

/**
 * "/login/reset_pass": a new password for the account of a reset link (extras EXTRA_EMAIL,
 * EXTRA_TOKEN, EXTRA_USER_ID); the save button is enabled while the password is long enough and
 * the confirmation matches. Afterwards the user signs in again.
 */
class ResetPassActivity : MvpActivity<ResetPassPresenter>(), ResetPassView {

    @JvmField
    var email: String? = null

    override fun getLayoutId() = LoginLayouts.login_activity_reset_pass

    override fun initLayout() {
        // email must be set by the time onCreate puts it into tvMail.
        ChangePassSubcomponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(LoginViewIds.tvMail).text = email
        findViewById<TextInputEditText>(LoginViewIds.etPassword).onChange { validate() }
        findViewById<TextInputEditText>(LoginViewIds.etConfirm).onChange { validate() }
        // Called once directly so that the button starts disabled while both fields are empty,
        // before any edit fires onChange.
        validate()
        findViewById<Button>(LoginViewIds.btSave).setOnClickListener {
            presenter.resetPassword(findViewById<TextInputEditText>(LoginViewIds.etPassword).text.toString())
        }
    }

    private fun validate() {
        val password = findViewById<TextInputEditText>(LoginViewIds.etPassword).text.toString()
        val confirm = findViewById<TextInputEditText>(LoginViewIds.etConfirm).text.toString()
        val passwordLayout = findViewById<TextInputLayout>(LoginViewIds.inputPass)
        val confirmLayout = findViewById<TextInputLayout>(LoginViewIds.inputConfirm)
        // An error shows only once something is typed. Empty shows none, "abc" (3 < 8) shows the
        // too-short text, and "abcdefgh" clears it.
        passwordLayout.error = if (password.isNotEmpty() && password.length < MIN_LENGTH) {
            getString(StringResources.login_pass_input_too_short)
        } else {
            null
        }
        confirmLayout.error = if (confirm.isNotEmpty() && confirm != password) "Password don't match" else null
        // Enabled only when both rules hold, which also covers empty fields where no error shows.
        // The pair "abcdefgh"/"abcdefgh" enables it; "abcdefgh"/"abcdefg" does not.
        findViewById<Button>(LoginViewIds.btSave).isEnabled = password.length >= MIN_LENGTH && confirm == password
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    override fun onPasswordReset() {
        Toast.makeText(this, R.string.login_reset_pass_success, Toast.LENGTH_SHORT).show()
        // Opens the sign-in route, then finishes so that back does not return to the reset form.
        Router.build("/login").navigate(this)
        finish()
    }

    companion object {
        private const val MIN_LENGTH = 8
    }
}
