/*
 * Shows a form for registering a device by name and MAC address, and redraws it from
 * IotRegisterViewModel state. The view model is created lazily with the fragment's arguments, and
 * it subscribes so that each state change calls postInvalidate. Button taps read the current
 * state. Before a success, Submit calls addDevice; after a success, the same button dismisses the
 * screen. Continue clears both fields and resets the state so another device can be registered.
 */
package com.privovio.network.ui.wifi.iot.general.register

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.library.mvrx.BaseMvRxFragment2
import com.privovio.network.binding.FragmentIotRegisterDeviceBinding
import com.privovio.network.di.NetworkComponentProvider
import app.args.IdArgs

class IotRegisterFragment : BaseMvRxFragment2<FragmentIotRegisterDeviceBinding>() {

    private val viewModel: IotRegisterViewModel by lifecycleAwareLazy(this) {
        // Using the class name as the key makes repeated lookups from this fragment return the
        // same view model instead of creating a new one.
        MvRxViewModelProvider.get(
            viewModelClass = IotRegisterViewModel::class.java,
            stateClass = IotRegisterDeviceViewState::class.java,
            viewModelContext = FragmentViewModelContext(
                activity = requireActivity(),
                args = _fragmentArgsProvider(),
                fragment = this
            ),
            key = IotRegisterViewModel::class.java.name
        ).also {
            // Redraw the view whenever the state changes
            it.subscribe(this) {
                postInvalidate()
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentIotRegisterDeviceBinding =
        FragmentIotRegisterDeviceBinding.inflate(inflater, container, false)

    /**
     * While submitRequest is Loading, the spinner replaces the Submit text. Once isSuccess is
     * true, the success group replaces the input group and the button reads Done.
     */
    override fun bindView(binding: FragmentIotRegisterDeviceBinding) {
        withState(viewModel) { state ->
            binding.progressBar.isVisible = state.submitRequest is Loading
            binding.submitText.isGone = state.submitRequest is Loading
            binding.successGroup.isVisible = state.isSuccess
            binding.initGroup.isGone = state.isSuccess
            binding.submitText.text = if (state.isSuccess) "Done" else "Submit"
        }
    }

    override fun initView(binding: FragmentIotRegisterDeviceBinding, savedInstanceState: Bundle?) {
        binding.submitText.setOnClickListener {
            // The state is read at tap time, so one button serves as both Submit and Done.
            withState(viewModel) {
                if (it.isSuccess) {
                    dismiss()
                } else {
                    viewModel.addDevice(
                        name = binding.nameEditText.text.toString(),
                        mac = binding.macEditText.text.toString()
                    )
                }
            }
        }
        binding.cancelText.setOnClickListener {
            dismiss()
        }
        // This flag is shared by both listeners. Submit needs both a valid MAC and a non-empty
        // name, and each listener only learns about one of them. For example, with a valid MAC but
        // an empty name, Submit stays disabled until the first character of the name is typed.
        var isMacValid = false
        binding.macEditText.setCallback(object : MacAddressEditText.ValidityCallback {
            override fun onValidityChanged(isValid: Boolean) {
                // Submit is enabled only when the MAC is valid and the name is not empty. This
                // runs when MAC validity changes; the name listener below covers name edits.
                isMacValid = isValid
                binding.submitText.isEnabled = isValid && !TextUtils.isEmpty(binding.nameEditText.text)
            }
        })
        binding.nameEditText.doAfterTextChanged {
            binding.submitText.isEnabled = isMacValid && !TextUtils.isEmpty(it)
        }
        // Clear the form to register another device
        binding.continueText.setOnClickListener {
            binding.macEditText.text?.clear()
            binding.nameEditText.text?.clear()
            // resetState only clears isSuccess, which swaps the form groups back. submitRequest
            // keeps its last value.
            viewModel.resetState()
        }
    }

    override fun inject() {
        NetworkComponentProvider.inject(this)
    }

    companion object {
        fun newInstance(id: String): IotRegisterFragment {
            return IotRegisterFragment().apply {
                // The arguments are stored under the MvRx argument key, so _fragmentArgsProvider
                // hands IdArgs to the state's secondary constructor.
                arguments = bundleOf("mvrx:arg" to IdArgs(id))
            }
        }
    }
}
