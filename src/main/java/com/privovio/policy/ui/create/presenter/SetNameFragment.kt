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
import com.privovio.basebusiness.extensions.onTextChanged
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.validation.Validator
import com.privovio.basebusiness.validation.rules.MaxLengthRule
import com.privovio.basebusiness.validation.rules.MinLengthRule
import com.privovio.library.mvrx.BaseFragment
import com.privovio.policy.R
import com.privovio.policy.di.AccessPolicyComponentProvider
import com.privovio.policy.ui.create.AccessGroupCreateActivity
import javax.inject.Inject

/**
 * Screen for naming a new access group; it must be hosted in AccessGroupCreateActivity, because
 * the submit button and the group parameters come from that activity.
 */
class SetNameFragment : BaseFragment() {

    /**
     * Last validity shown on the submit button; it starts false, matching the disabled button set
     * in onShow.
     */
    private var lastValidState = false

    @Inject
    lateinit var viewModelFactory: SetNameViewModel.SetNameViewModelFactory

    private val viewModel: SetNameViewModel by fragmentViewModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_set_name
    }

    override fun onShow() {
        super.onShow()
        // The button starts disabled until the first edit passes validation.
        updateSubmitButton(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val editText = view.findViewById<EditText>(R.id.etContent)
        editText.onTextChanged {
            val inputLayout = view.findViewById<TextInputLayout>(R.id.inputLayout)
            validateName(it, inputLayout)
        }

        viewModel.asyncSubscribe(
            asyncProp = SetNameViewState::createRequest,
            deliveryMode = uniqueOnly()
        ) {
            // On success, the created group's id goes back to the caller; the extra is null when
            // the response has no data.
            val data = Intent().apply { putExtra("EXTRA_ACCESS_GROUP_ID", it.data?.id) }
            baseActivity.apply {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }

        AppUtils.showKeyboardDelayed(editText, 500)
    }

    override fun inject() {
        AccessPolicyComponentProvider.inject(this)
    }

    override fun invalidate() = withState(viewModel) {
        when {
            it.createRequest is Loading -> baseActivity.showLoading()
            else -> baseActivity.dismissLoadingDialog()
        }
    }

    private fun validateName(text: String, inputLayout: TextInputLayout?): Boolean {
        val validator = Validator().let {
            // Names of 1 to 30 characters pass; an empty field shows the error and disables the
            // button.
            it.addRule(MaxLengthRule(30))
            it.addRule(MinLengthRule(1))
            it.onError { error -> inputLayout?.error = error }
            it.onValid { inputLayout?.error = null }
            it
        }

        val valid = validator.validate(text)
        // Only refresh the button when the validity actually changes
        if (lastValidState != valid) updateSubmitButton(valid)
        return valid
    }

    private fun updateSubmitButton(valid: Boolean) {
        lastValidState = valid
        val groupCreateActivity = baseActivity as AccessGroupCreateActivity
        groupCreateActivity.setupNextButton(
            visible = true,
            text = getString(R.string.uum_create),
            enable = valid
        ) {
            viewModel.createAccessGroup(
                (baseActivity as AccessGroupCreateActivity).buildGroupParam()
                    .name(requireView().findViewById<EditText>(R.id.etContent).text.trim().toString()).build()
            )
        }
    }
}
