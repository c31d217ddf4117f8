/*
 * Dialog fragment where a PIN is typed or generated, checked as it changes, copied, and sent to be
 * saved through PinCodeSetViewModel. The arguments from newInstance become the initial
 * PinCodeSetViewState. Its limit and default PIN drive the length filter and the checks in the
 * text watcher. Save clicks call viewModel.savePinCode, and bindView turns the request's Loading,
 * Success or Fail state into the progress dialog, the pinCodeCallback, or an error toast.
 * progressDialog and appToast are lateinit, so they must be set before the listeners or bindView
 * use them.
 */
package com.privovio.user.ui.detail.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import app.args.PinCodeArgs
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.library.mvrx.BaseMvRxFragment2
import com.privovio.library.ui.dialog.ProgressDialog
import com.privovio.user.R
import com.privovio.user.databinding.FragmentPinSettingBinding
import com.privovio.user.di.UserComponentProvider

class PinCodeSetFragment : BaseMvRxFragment2<FragmentPinSettingBinding>() {
    fun getDialogWidth(): Int {
        // Converts 375 dp to pixels using the current context's screen density.
        return AppUtils.dpToPixels(context, 375F)
    }

    override fun inject() {
        UserComponentProvider.inject(this)
    }

    /**
     * Scoped to this fragment; its initial state is built from the arguments bundle set in
     * newInstance.
     */
    private val viewModel: PinCodeSetViewModel by fragmentViewModel()

    /**
     * This class never assigns it, so it has to be set before the first toast or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appToast: ErrorToaster

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentPinSettingBinding {
        return FragmentPinSettingBinding.inflate(inflater, container, false)
    }

    /**
     * Reads one state snapshot: fills in the existing PIN if there is one, wires Generate, caps
     * the length at the limit, and reacts to the save request's progress.
     */
    override fun bindView(binding: FragmentPinSettingBinding) {
        withState(viewModel) {state->
            if (!TextUtils.isEmpty(state.defaultPinCode)) {
                binding.etPin.setText(state.defaultPinCode)
            }
            binding.tvGenerate.setOnClickListener {
                // Uses the visible-password variation so generated digits are shown rather than
                // masked; a limit of 8 gives an 8-digit PIN, and the cursor then moves to its end.
                binding.etPin.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.etPin.setText(AppUtils.randomDigits(state.defaultPinCodeLimit))
                binding.etPin.setSelection(binding.etPin.text?.length?:0)
            }
            // Caps typed and generated text at defaultPinCodeLimit characters.
            binding.etPin.filters = arrayOf(InputFilter.LengthFilter(state.defaultPinCodeLimit))
            when(state.savePinCodeRequest){
                is Loading->{
                    progressDialog.show()
                }
                is Success->{
                    progressDialog.hide()
                    // Reports the text currently in the field, not a value returned by the server.
                    pinCodeCallback?.onPinCodeSaved(binding.etPin.text.toString())
                }
                is Fail->{
                    progressDialog.hide()
                    val error = (state.savePinCodeRequest as Fail).error as RetrofitResponseException
                    // Only these two server codes produce a toast; any other failure just hides
                    // the progress dialog.
                    when(error.code){
                        "E_U_ACCESS_PASSWORD_LENGTH_INVALID"->{
                            appToast.showToast(getString(R.string.user_pin_code_wrong_length))
                        }
                        "E_U_ACCESS_PASSWORD_EXIST"->{
                            appToast.showToast(getString(R.string.user_pin_code_has_exist))
                        }
                        else -> {}
                    }

                }
                else -> {}
            }
        }
    }

    /**
     * Set by the host to learn the saved PIN; when it is null a successful save is not reported.
     */
    var pinCodeCallback: PinCodeCallback? = null
    interface PinCodeCallback {
        fun onPinCodeSaved(pinCode: String?)
    }

    override fun initView(binding: FragmentPinSettingBinding, savedInstanceState: Bundle?) {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Created here, so bindView must not reach a request state before initView runs.
        progressDialog = ProgressDialog(activity)
        binding.icCopy.setOnClickListener {
            // Nothing is copied and no toast appears when the field is empty.
            if (!TextUtils.isEmpty(binding.etPin.text)) {
                // Gets a handle to the clipboard service.
                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                // Creates a new text clip to put on the clipboard
                val clip = ClipData.newPlainText("Label", binding.etPin.text)

                // Set the clipboard's primary clip.
                clipboard.setPrimaryClip(clip)
                appToast.showToast("Copied")
            }
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.etPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Keeps the cursor at the end, then sets the alert and the Save state. With a limit of
            // 8, "1234" shows the length message and disables Save. "12345678" with default
            // "87654321" hides the alert and enables Save. The same eight digits as the default,
            // or any non-digit, keep Save disabled with the alert shown.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val pinCode = s.toString()
                binding.etPin.setSelection(pinCode.length)
                withState(viewModel) { state ->
                    if (pinCode.length != state.defaultPinCodeLimit) {
                        val alert =
                            getString(R.string.user_pin_code_length_illegal,state.defaultPinCodeLimit )
                        binding.tvAlert.visibility = View.VISIBLE
                        binding.tvAlert.text = alert
                        binding.tvSave.isEnabled = false
                        binding.tvSave.alpha = 0.5f
                    } else if (AppUtils.isDigitsOnly(pinCode) && pinCode != state.defaultPinCode) {
                        binding.tvAlert.visibility = View.GONE
                        binding.tvSave.isEnabled = true
                        binding.tvSave.alpha = 1f
                    } else {
                        // The alert stays visible with whatever text it last held; none is set
                        // here.
                        binding.tvAlert.visibility = View.VISIBLE
                        binding.tvSave.isEnabled = false
                        binding.tvSave.alpha = 0.5f
                    }
                }
            }

            // Runs after onTextChanged, so text set here replaces the message chosen there; the
            // copy icon tracks whether the field is empty.
            override fun afterTextChanged(s: Editable?) {
                val pinCode = s.toString()
                withState(viewModel) {state ->
                    if (pinCode.isNotEmpty()) {
                        binding.icCopy.visibility = View.VISIBLE
                    } else {
                        binding.icCopy.visibility = View.GONE
                    }
                    if (pinCode.length == state.defaultPinCodeLimit) {
                        if (!AppUtils.isWeakPassword(pinCode)) {
                            val alert = getString(R.string.user_pin_code_must_stronger)
                            binding.tvAlert.visibility = View.VISIBLE
                            binding.tvAlert.text = alert
                        }
                    }
                }
            }
        })
        binding.tvSave.setOnClickListener {
            // The PIN is sent only when AppUtils.isWeakPassword returns true for it; otherwise the
            // stronger-PIN message is shown and nothing is sent.
            if (AppUtils.isWeakPassword(binding.etPin.text.toString())) {
                withState(viewModel) {state->
                    state.userId?.let {
                        viewModel.savePinCode(
                            it,
                            binding.etPin.text.toString()
                        )
                    }
                }
            } else {
                val alert = getString(R.string.user_pin_code_must_stronger)
                binding.tvAlert.visibility = View.VISIBLE
                binding.tvAlert.text = alert
            }
        }
    }

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: ProgressDialog

    companion object {
        fun newInstance(userId: String, pinCodeValue: String, pinCodeLimit: Int): PinCodeSetFragment {
            val fragment = PinCodeSetFragment()
            // "mvrx:arg" is the key MvRx reads to build the initial state through
            // PinCodeSetViewState's PinCodeArgs constructor.
            fragment.arguments = bundleOf("mvrx:arg" to PinCodeArgs(userId, pinCodeValue, pinCodeLimit))
            return fragment
        }
    }
}
