/*
 * Screen for changing a password. Three text fields are watched together and re-validated on every
 * change, and the result enables or disables the change button. A click on that button hands the
 * old and new password to the presenter. The validation sets and clears the error text on each
 * field's TextInputLayout, and uses `policy` for the new-password rule.
 */
package com.privovio.login.ui.pass.change

import android.os.Bundle
import android.widget.Button
import app.mvp.MvpActivity
import app.core.base.rx.RxLifecycleUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.privovio.basebusiness.validation.TextValidator
import com.privovio.basebusiness.validation.rule.PasswordPolicyRule
import com.privovio.data.models.account.Policy
import com.privovio.login.R
import com.privovio.login.di.ChangePassSubcomponent
import io.reactivex.Observable
import io.reactivex.functions.Function3

class ChangePassActivity : MvpActivity<ChangePassPresenter>(), ChangePassView {

    /**
     * Passed to PasswordPolicyRule on every validation run. It may be null.
     */
    @JvmField
    var policy: Policy? = null

    override fun initLayout() {
        ChangePassSubcomponent.inject(this)
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    override fun getLayoutId(): Int {
        return R.layout.login_activity_change_pass
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // RxTextView.textChanges emits the field's current text when subscribed, so combineLatest
        // gets a first value from all three fields and the button state is set at once. skip(0)
        // drops nothing.
        val oldPassChanges = RxTextView.textChanges(findViewById<TextInputEditText>(R.id.etOldPass)).skip(0)
        val passChanges = RxTextView.textChanges(findViewById<TextInputEditText>(R.id.etPassword)).skip(0)
        val confirmPassChanges = RxTextView.textChanges(findViewById<TextInputEditText>(R.id.etConfirm)).skip(0)

        // Runs the function again whenever any one field changes, always with the latest text of
        // all three.
        val validPassword = Observable.combineLatest(
            oldPassChanges,
            passChanges,
            confirmPassChanges,
            Function3<CharSequence, CharSequence, CharSequence, Boolean> { old, new, confirm ->
                if (old.isEmpty()) {
                    // An empty old password clears every error and keeps the button off, whatever
                    // the other fields hold.
                    findViewById<TextInputLayout>(R.id.inputOld).error = null
                    findViewById<TextInputLayout>(R.id.inputPassword).error = null
                    findViewById<TextInputLayout>(R.id.inputConfirm).error = null
                    return@Function3 false
                }
                if (new.isEmpty()) {
                    // With no new password only the confirm error is cleared, and the button stays
                    // off.
                    findViewById<TextInputLayout>(R.id.inputConfirm).error = null
                    return@Function3 false
                }

                // A fresh validator is built on every emission. Its listeners write or clear the
                // error on the new-password field.
                val validator = TextValidator()

                validator.addRule(PasswordPolicyRule(policy))

                validator.setErrorListener {
                    findViewById<TextInputLayout>(R.id.inputPassword).error = it
                }

                validator.setSuccessListener {
                    findViewById<TextInputLayout>(R.id.inputPassword).error = null
                }

                if (!validator.validate(new.toString())) {
                    // When the policy check fails, the confirm error is cleared so that only the
                    // password error shows.
                    findViewById<TextInputLayout>(R.id.inputConfirm).error = null
                    return@Function3 false
                } else {
                    findViewById<TextInputLayout>(R.id.inputPassword).error = null
                }

                // A mismatch is flagged only once confirm has text. For example, new "abc123" with
                // confirm "abc" shows the error and returns false.
                if (confirm.isNotEmpty() && confirm.toString() != new.toString()) {
                    findViewById<TextInputLayout>(R.id.inputConfirm).error = "Password don't match"
                    return@Function3 false
                } else {
                    findViewById<TextInputLayout>(R.id.inputConfirm).error = null
                }

                // An empty confirm field shows no error but still keeps the button disabled.
                if (confirm.isEmpty()) {
                    return@Function3 false
                }

                return@Function3 true
            }
        )

        // Binds the subscription to the activity lifecycle through RxLifecycleUtils.
        validPassword
            .compose(RxLifecycleUtils.bindToLifecycle(this))
            .subscribe {
                findViewById<Button>(R.id.btChange).isEnabled = it
            }

        findViewById<Button>(R.id.btChange).setOnClickListener {
            // Reads the fields' current text at click time, not the values that were last
            // validated.
            presenter.changePassword(
                findViewById<TextInputEditText>(R.id.etOldPass).text.toString(),
                findViewById<TextInputEditText>(R.id.etPassword).text.toString()
            )
        }
    }

}
