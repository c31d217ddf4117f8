/*
 * Lets the user name a new access group, check the name as it is typed, and submit it. Each text
 * change runs validateName, which turns the host activity's next button on or off. Pressing the
 * button builds the group parameters from AccessGroupCreateActivity, adds the trimmed name, and
 * calls createAccessGroup. A subscription to createRequest returns the new group id to the caller
 * and finishes the activity on success, while invalidate shows or hides the loading dialog.
 */
package com.privovio.policy.ui.create.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.textfield.TextInputLayout
import com.privovio.basebusiness.result.onChange
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.validation.TextValidator
import com.privovio.basebusiness.validation.rule.MaxLengthRule
import com.privovio.basebusiness.validation.rule.MinLengthRule
import com.privovio.policy.base.PolicyMvRxFragment
import com.privovio.policy.R
import com.privovio.policy.di.AccessPolicyComponentProvider
import com.privovio.policy.ui.create.AccessGroupCreateActivity
import javax.inject.Inject

class SetNameFragment : PolicyMvRxFragment() {

    /**
     * Validity last pushed to the button. It starts false, matching the disabled button that
     * onVisible sets.
     */
    private var lastValidState = false

    /**
     * Set by injectDependencies and read by SetNameViewModel's companion factory, so injection
     * must happen before viewModel is first used.
     */
    @Inject
    lateinit var viewModelFactory: SetNameViewModel.SetNameViewModelFactory

    private val viewModel: SetNameViewModel by fragmentViewModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_set_name
    }

    /**
     * The button is reset to disabled, and lastValidState to false, each time the fragment becomes
     * visible, even if text is already entered.
     */
    override fun onVisible() {
        super.onVisible()
        updateSubmitButton(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val editText = view.findViewById<EditText>(R.id.etContent)
        editText.onChange {
            val inputLayout = view.findViewById<TextInputLayout>(R.id.inputLayout)
            validateName(it, inputLayout)
        }

        // The trailing lambda runs on success only. uniqueOnly stops a redelivered Success from
        // setting the result and finishing a second time.
        viewModel.asyncSubscribe(
            asyncProp = SetNameViewState::createRequest,
            deliveryMode = uniqueOnly()
        ) {
            // If the response has no data, the extra is put as null.
            val data = Intent().apply { putExtra("EXTRA_ACCESS_GROUP_ID", it.data?.id) }
            baseActivity.apply {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }

        AppUtils.showKeyboardDelayed(editText, 500)
    }

    override fun injectDependencies() {
        AccessPolicyComponentProvider.inject(this)
    }

    /**
     * The dialog shows only while the request is Loading. Uninitialized, Success and Fail all
     * dismiss it.
     */
    override fun invalidate() = withState(viewModel) {
        when {
            it.createRequest is Loading -> baseActivity.showLoading()
            else -> baseActivity.dismissLoadingDialog()
        }
    }

    /**
     * A new validator is built on every change and accepts lengths 1 to 30. For example, "" fails
     * MinLengthRule and sets the layout error, while "abc" passes and clears it.
     */
    private fun validateName(text: String, inputLayout: TextInputLayout?): Boolean {
        val validator = TextValidator().let {
            it.addRule(MaxLengthRule(30))
            it.addRule(MinLengthRule(1))
            it.setErrorListener { error -> inputLayout?.error = error }
            it.setSuccessListener { inputLayout?.error = null }
            it
        }

        val valid = validator.validate(text)
        // Only refresh the button when the validity actually changes
        if (lastValidState != valid) updateSubmitButton(valid)
        return valid
    }

    private fun updateSubmitButton(valid: Boolean) {
        lastValidState = valid
        // The cast throws if the fragment is hosted by any other activity.
        val groupCreateActivity = baseActivity as AccessGroupCreateActivity
        groupCreateActivity.setupNextButton(
            true,
            getString(R.string.uum_create),
            valid
        ) {
            // The text is read when the button is clicked, not when it was validated, and trimmed,
            // so "  Team  " is sent as "Team".
            viewModel.createAccessGroup(
                (baseActivity as AccessGroupCreateActivity).buildGroupParam()
                    .name(requireView().findViewById<EditText>(R.id.etContent).text.trim().toString()).build()
            )
        }
    }
}
