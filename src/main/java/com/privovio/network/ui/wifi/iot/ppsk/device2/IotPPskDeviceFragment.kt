/*
 * Shows one IoT PPSK device's name, type and image in a bottom sheet, and lets the user rename it,
 * pick a new type and save. newInstance packs the arguments under the MvRx argument key, and
 * fragmentViewModel builds the view model from them. bindView renders the load request's state,
 * and bindDevice fills the views on success. The displayed name is cached in deviceName, which the
 * rename dialog edits. The type lives only as the displayed label until Done maps it back to a
 * type key and calls updateDeviceInfo. When that update succeeds, the done listener is called, the
 * sheet is dismissed and a toast is shown.
 */
package com.privovio.network.ui.wifi.iot.ppsk.device2

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privovio.basebusiness.helpers.DimensionUtils
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.ui.fragment.ChooseTypeFragment
import app.resources.BaseActivity
import com.privovio.library.mvrx.BaseMvRxFragment2
import com.privovio.network.NetworkColorResources
import com.privovio.network.NetworkDrawables
import com.privovio.network.NetworkIds
import com.privovio.network.StringResourceIds
import com.privovio.network.ViewIds
import com.privovio.network.binding.FragmentIotPpskDeviceBinding
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.exception.IotDeviceInfoIncompleteException
import com.privovio.network.repository.models.IotPPskDeviceBean
import com.privovio.network.stub.EmptyStub
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class IotPPskDeviceFragment: BaseMvRxFragment2<FragmentIotPpskDeviceBinding>() {
    companion object Factory {
        /**
         * "mvrx:arg" is the key fragmentViewModel reads to build the initial view state, so the
         * arguments must be stored under exactly that key.
         */
        fun newInstance(wifiId: String?, keyId: String?, device: IotPPskDeviceBean? = null): IotPPskDeviceFragment {
            val fragment = IotPPskDeviceFragment()
            val bundle = Bundle()
            bundle.putParcelable(
                "mvrx:arg",
                IotPPskDeviceArgs(wifiId, keyId, device)
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Called only from the update request's success callback, just before the sheet is dismissed.
     */
    interface OnDoneListener{
        fun onDone()
    }

    @Inject
    lateinit var appToast: ErrorToaster

    private val viewModel: IotPPskDeviceViewModel by fragmentViewModel()

    /**
     * Cleared in onDestroyView, so the host must set it again after the view is recreated.
     */
    var doneListener: OnDoneListener? = null
    /**
     * Holds the edited name: it is set from the loaded device and replaced by the rename dialog.
     * While it is null, Done sends no update.
     */
    private var deviceName: String? = null

    override fun inject() = NetworkComponentProvider.inject(this)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentIotPpskDeviceBinding {
        return FragmentIotPpskDeviceBinding.inflate(inflater, container, false)
    }

    override fun bindView(binding: FragmentIotPpskDeviceBinding) {
        withState(viewModel) {
            when(it.iotPPskDeviceInfoRequest){
                is Loading -> {
                    binding.statusView.showLoading()
                }
                is Fail -> {
                    val throwable = it.iotPPskDeviceInfoRequest.error
                    // A device that is incomplete or unknown to the server shows the empty state
                    // plus a toast. Any other failure shows the error state, whose retry button
                    // reloads.
                    if (throwable is IotDeviceInfoIncompleteException || (
                             throwable is RetrofitResponseException && throwable.code == "E_U_NETWORK_IOT_DEVICE_NOT_FOUND")) {
                        binding.statusView.showEmpty()
                        appToast.showToast(context?.getString(StringResourceIds.network_iot_device_no_found))
                    } else {
                        binding.statusView.showError()
                    }
                }
                is Success -> {
                    bindDevice(it, binding)
                }
                            else -> {}
}
            // Shows the host activity's loading dialog while the save request runs. The cast
            // requires the host to be a BaseActivity.
            if (it.updateDeviceInfoRequest is Loading) {
                (activity as BaseActivity).showLoading()
            } else {
                (activity as BaseActivity).dismissLoadingDialog()
            }
        }
    }

    /**
     * Parameter named it; inside let it is shadowed by the loaded device. When the device info is
     * null the views are left unchanged, but content is still shown.
     */
    private fun bindDevice(
        it: IotPPskDeviceViewState,
        binding: FragmentIotPpskDeviceBinding
    ) {
        it.iotPPskDeviceInfo?.let {
            binding.tvName.text = it.name
            deviceName = it.name
            // The type label follows the loaded device's type, so a save without picking a type
            // keeps it; an unknown type shows "Other".
            val type = when (it.type) {
                "speaker" -> getString(StringResourceIds.network_iot_device_type_speaker)
                "light" -> getString(StringResourceIds.network_iot_device_type_light)
                "tv" -> getString(StringResourceIds.network_iot_device_type_tv)
                "office_equipment" -> getString(StringResourceIds.network_iot_device_type_office)
                else -> getString(StringResourceIds.network_iot_device_type_other)
            }
            val typeText = type
            binding.tvType.text = typeText
            // Both segments come from the device's properties. A null properties object or field
            // is rendered as "null" in the path, and a failed load falls back to the default
            // device icon.
            val imageUrl = "https://static.assets.example/fingerprint/${it.properties?.fingerprintSource}/${it.properties?.devId}_257x257.png"
            ImageRequests.instance.fromPath(imageUrl).errorResId(NetworkDrawables.ic_default_iot_device_100dp)
                .placeholderResId(NetworkDrawables.ic_default_iot_device_100dp).clear(binding.ivDevice)
        }
        binding.statusView.showContent()
    }

    override fun initView(binding: FragmentIotPpskDeviceBinding, savedInstanceState: Bundle?) {
        // Stays in loading until bindView sees the request's first state change.
        binding.statusView.showLoading()

        binding.statusView.setOnRetryClickListener { viewModel.reloadDeviceInfo() }

        binding.tvName.setOnClickListener {
            withState(viewModel) {
                showNameDialog(deviceName ?: "", binding)
            }
        }
        // The chosen type only replaces the label text. The view model sees it only when Done is
        // tapped.
        binding.tvType.setOnClickListener {
            val typeFragment = ChooseTypeFragment()
            typeFragment.typeList = resources.getStringArray(NetworkIds.device_type_array)
            typeFragment.callback = (object : ChooseTypeFragment.TypeSelectCallback {
                override fun onTypeSelected(type: String) {
                    binding.tvType.text = type
                }
            })
            typeFragment.show(childFragmentManager, "TypeFragment")
        }
        // The label is matched against the same localized strings bindDevice used, so the labels
        // round-trip. For example, the speaker label becomes "speaker", and a label matching none
        // of them becomes an empty string.
        binding.tvDone.setOnClickListener {
            deviceName?.let {
                var typeText = binding.tvType.text.toString()
                typeText = when(typeText){
                    getString(StringResourceIds.network_iot_device_type_speaker) -> {
                        "speaker"
                    }
                    getString(StringResourceIds.network_iot_device_type_light) -> {
                        "light"
                    }
                    getString(StringResourceIds.network_iot_device_type_tv) -> {
                        "tv"
                    }
                    getString(StringResourceIds.network_iot_device_type_office) -> {
                        "office_equipment"
                    }
                    getString(StringResourceIds.network_iot_device_type_other) -> {
                        "other"
                    }
                    else -> {
                        ""
                    }
                }
                viewModel.updateDeviceInfo(it, typeText)
            }
            // Posted on every Done tap, even when deviceName is null and no update is sent.
            EventBus.getDefault().post(EmptyStub())
        }

        // Binds at once if the state already holds device info, for example after the view is
        // recreated.
        withState(viewModel) { state ->
            state.iotPPskDeviceInfo?.let {

                bindDevice(state, binding)
            }
        }

        // uniqueOnly makes each update result fire these callbacks once, rather than again when
        // the view is recreated.
        viewModel.asyncSubscribe(
            IotPPskDeviceViewState::updateDeviceInfoRequest,
            uniqueOnly(),
            onFail = {
                appToast.handleError(it)
            },
            onSuccess = {
                doneListener?.onDone()
                dismiss()
                appToast.showResToast(StringResourceIds.uum_done)
            }
        )
    }

    /**
     * Prefilled with the current name. Input that is empty after trimming returns early, leaving
     * deviceName and the label unchanged.
     */
    private fun showNameDialog(originName: String, binding: FragmentIotPpskDeviceBinding){
        activity?.let {
            MaterialDialog.Builder(it).run {
                title(StringResourceIds.network_iot_device_name)
                contentColorRes(NetworkColorResources.uum_dialog_input_text_color)
                backgroundColorRes(NetworkColorResources.uum_dialog_input_bg_color)
                widgetColorRes(NetworkColorResources.uum_dialog_positive_btn_color)
                positiveColorRes(NetworkColorResources.uum_dialog_positive_btn_color)
                positiveText(StringResourceIds.uum_ok)
                negativeText(StringResourceIds.uum_cancel)
                inputType(InputType.TYPE_CLASS_TEXT)
                input(
                    null,
                    originName,
                    false
                ) { dialog, inputValue ->
                    val value = inputValue.toString().trim()
                    if (value.isEmpty()) return@input
                    deviceName = value
                    binding.tvName.text = deviceName
                    dialog.dismiss()
                }
                show()
            }
        }
    }

    /**
     * Drops the listener so the destroyed view does not keep the host referenced.
     */
    override fun onDestroyView() {
        doneListener = null
        super.onDestroyView()
    }

    fun isDraggable(): Boolean = false

    fun isAnimated(): Boolean = false

    /**
     * 450 dp converted to pixels for the current display.
     */
    fun getPeekHeight(): Int = DimensionUtils.dpIntToPx(450)

    override fun setupBottomSheet() {
        super.setupBottomSheet()
        // Assumes the dialog is a BottomSheetDialog. The !! below throws if the sheet frame is not
        // found.
        val dialog = getDialog() as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(ViewIds.design_bottom_sheet)
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
        // With hiding disabled, a swipe down cannot close the sheet, so it closes through dismiss
        // instead.
        behavior.setHideable(false)
    }
}
