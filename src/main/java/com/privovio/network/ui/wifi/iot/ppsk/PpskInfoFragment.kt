/*
 * Shows a bottom sheet with a PPSK Wi-Fi network's site, SSID and key, taken from the state of
 * IotPPskViewModel. bindView turns the async iotPPskInfoRequest into statusView states and a
 * progress-bar icon. initView wires the clicks: the progress bar reloads the info, the retry
 * button reloads the screen, and the copy icon and key text copy the key. A subscription on
 * iotPPskDeviceInfoRequest tracks whether device info has loaded, and on success opens
 * IotPPskDeviceFragment on top. typefaceCourier is assigned in initView, so bindPpskInfo must not
 * run before it.
 */
package com.privovio.network.ui.wifi.iot.ppsk

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privovio.basebusiness.helpers.AppLinks
import com.privovio.basebusiness.helpers.DimensionUtils
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.helpers.NumberParser
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.library.mvrx.BaseMvRxFragment2
import com.privovio.network.NetworkDrawables
import com.privovio.network.StringResourceIds
import com.privovio.network.StyleResourceIds
import com.privovio.network.ViewIds
import com.privovio.network.binding.FragmentIotPpskMainBinding
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.ui.wifi.iot.ppsk.device2.IotPPskDeviceFragment
import javax.inject.Inject
import app.args.IdArgs

class PpskInfoFragment : BaseMvRxFragment2<FragmentIotPpskMainBinding>() {

    @Inject
    lateinit var locationPreference: LocationPreferences

    @Inject
    lateinit var appToast: ErrorToaster

    /**
     * The view model is scoped to this fragment. Its state can be built from the IdArgs that
     * newInstance stores under MvRx.KEY_ARG.
     */
    private val viewModelLazy: IotPPskViewModel by fragmentViewModel()

    /**
     * Assigned in initView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var typefaceCourier: Typeface

    // Stays true until the device info request succeeds; while true the device sheet is not opened.
    private var shouldRequest = true

    /**
     * When the fragment is detached, the clipboard lookup gives null and no clip is set, but the
     * success toast is still shown.
     */
    private fun copyToClipboard(content: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText(null, content)
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(context, StringResourceIds.network_iot_copy_success, Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Does nothing while iotPPskInfo is null. The country code is parsed to an integer and used
     * directly as a drawable resource id. If parsing fails, no flag is set, but the site name,
     * SSID and key are still bound.
     */
    private fun bindPpskInfo(state: IotPPskViewState, binding: FragmentIotPpskMainBinding) {
        state.iotPPskInfo?.also { info ->
            NumberParser.parseInteger(locationPreference.getCountryCode())?.let {
                val flag = context?.let { context ->
                    ContextCompat.getDrawable(
                        context,
                        it
                    )
                }.apply {
                    // setCompoundDrawables draws nothing without bounds, so the flag gets a 16dp
                    // square. At a density of 2.0 that is 32 by 32 pixels.
                    this?.setBounds(
                        0,
                        0,
                        DimensionUtils.dpIntToPx(16),
                        DimensionUtils.dpIntToPx(16)
                    )
                }
                binding.tvSite.compoundDrawablePadding = DimensionUtils.dpIntToPx(5)
                binding.tvSite.setCompoundDrawables(flag, null, null, null)
            }
            binding.tvSite.text = locationPreference.getCheckedBuildingName()
            binding.tvSsid.text = info.ssid
            binding.tvPsw.typeface = typefaceCourier
            AppLinks.setColoredPassword(binding.tvPsw, info.key)
        }
    }

    /**
     * Both drawables are replaced, so the bar shows the loading graphic whether it is in
     * indeterminate or determinate mode.
     */
    private fun showLoadingIcon() {
        bindingView?.apply {
            progressBar.indeterminateDrawable = context?.let {
                ContextCompat.getDrawable(
                    it,
                    NetworkDrawables.network_iot_wifi_psw_loading_bg
                )
            }
            progressBar.progressDrawable = context?.let {
                ContextCompat.getDrawable(
                    it,
                    NetworkDrawables.network_iot_wifi_psw_loading_bg
                )
            }
        }
    }

    /**
     * Puts the refresh icon back in both slots, so the bar again looks like a button that reloads.
     */
    private fun resetLoadingIcon() {
        bindingView?.apply {
            progressBar.indeterminateDrawable = context?.let {
                ContextCompat.getDrawable(
                    it,
                    NetworkDrawables.ic_refresh
                )
            }
            progressBar.progressDrawable = context?.let {
                ContextCompat.getDrawable(
                    it,
                    NetworkDrawables.ic_refresh
                )
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentIotPpskMainBinding = FragmentIotPpskMainBinding.inflate(inflater, parent, false)

    fun isDraggable(): Boolean = false

    fun isCollapsible() = false

    /**
     * When the request is Loading but showLoading is false, statusView keeps its current view and
     * only the progress icon changes. Uninitialized matches the else branch and leaves statusView
     * as initView set it.
     */
    override fun bindView(binding: FragmentIotPpskMainBinding) {
        withState(viewModelLazy) {
            when (it.iotPPskInfoRequest) {
                is Loading -> {
                    if (it.showLoading) binding.statusView.showLoading()
                }
                is Fail -> {
                    binding.statusView.showError()

                }
                is Success -> {
                    bindPpskInfo(it, binding)
                    binding.statusView.showContent()
                }
                            else -> {}
}
            // Only Loading shows the loading graphic. Fail, Success and Uninitialized all restore
            // the refresh icon.
            if (it.iotPPskInfoRequest is Loading) {
                showLoadingIcon()
            } else {
                resetLoadingIcon()
            }
        }
    }

    override fun initView(binding: FragmentIotPpskMainBinding, savedInstanceState: Bundle?) {
        // Covers the time before the first state render, when the request may still be
        // Uninitialized.
        binding.statusView.showLoading()
        binding.progressBar.setOnClickListener {
            viewModelLazy.loadPPskInfo()
        }
        binding.statusView.setOnRetryClickListener {
            viewModelLazy.reload()
        }
        binding.ivCopy.setOnClickListener {
            // An empty key is ignored, so no empty clip is made and no toast is shown.
            if (binding.tvPsw.text.isNotEmpty()) {
                copyToClipboard(binding.tvPsw.text.toString())
            }
        }

        typefaceCourier =
            Typeface.createFromAsset(context?.assets, "fonts/Courier New Bold.ttf")
        binding.tvPsw.setOnClickListener {
            if (binding.tvPsw.text.isNotEmpty()) {
                copyToClipboard(binding.tvPsw.text.toString())
            }
        }

        binding.tvConnected.setOnClickListener {
            withState(viewModelLazy) { state ->
                val iotWiFiId = state.iotWiFiId
                val uniqueId = state.iotPPskInfo?.uniqueId
                // Both ids are needed. If either is null or empty, the click does nothing.
                if (!iotWiFiId.isNullOrEmpty() && !uniqueId.isNullOrEmpty()) {
                    // shouldRequest is true until a device info request succeeds, and again after
                    // one fails. While it is true, a toast is shown instead of the device sheet.
                    // This path passes no device info to newInstance.
                    if (shouldRequest) {
                        appToast.showToast(context?.getString(StringResourceIds.network_iot_device_no_found))
                        return@withState
                    }
                    IotPPskDeviceFragment.newInstance(
                        iotWiFiId,
                        uniqueId
                    ).apply {
                        doneListener = object : IotPPskDeviceFragment.OnDoneListener {
                            override fun onDone() {
                                // Finishing the device sheet closes this sheet as well.
                                this@PpskInfoFragment.dismiss()
                            }
                        }
                        setStyle(STYLE_NO_TITLE, StyleResourceIds.TranBottomSheet)
                        // The child fragment manager ties the nested sheet to this fragment's
                        // lifecycle.
                        show(this@PpskInfoFragment.childFragmentManager, "IotPPskDeviceFragment")
                    }
                }
            }
        }
        // With uniqueOnly, each distinct async value reaches these callbacks once. A success that
        // has already been delivered does not reopen the sheet when the subscription starts again.
        viewModelLazy.asyncSubscribe(IotPPskViewState::iotPPskDeviceInfoRequest, uniqueOnly(), onFail = {
            shouldRequest = true
        }) {
            // On success, the sheet opens at once with the loaded device info. Unlike the click
            // path, the ids are passed without checking them for null.
            shouldRequest = false
            withState(viewModelLazy) { state ->
                val iotWiFiId = state.iotWiFiId
                val uniqueId = state.iotPPskInfo?.uniqueId
                IotPPskDeviceFragment.newInstance(
                    iotWiFiId,
                    uniqueId,
                    state.iotPPskDeviceInfo
                ).apply {
                    doneListener = object : IotPPskDeviceFragment.OnDoneListener {
                        override fun onDone() {
                            this@PpskInfoFragment.dismiss()
                        }
                    }
                    setStyle(STYLE_NO_TITLE, StyleResourceIds.TranBottomSheet)
                    show(this@PpskInfoFragment.childFragmentManager, "IotPPskDeviceFragment")
                }
            }
        }
    }

    override fun inject() {
        NetworkComponentProvider.inject(this)
    }

    /**
     * 450dp; at a density of 3.0 that is 1350 pixels.
     */
    fun getPeekHeight(): Int = DimensionUtils.dpIntToPx(450)

    override fun setupBottomSheet() {
        super.setupBottomSheet()
        // Requires the dialog to be a BottomSheetDialog; the cast throws otherwise. The !! below
        // also throws if the sheet container view is not found.
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(ViewIds.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        // Swiping down cannot hide the sheet, so it closes only through dismiss, for example from
        // onDone.
        behavior.setHideable(false)
    }

    companion object {
        fun newInstance(id: String): PpskInfoFragment {
            val args = IdArgs(id)
            return PpskInfoFragment().apply {
                arguments = bundleOf(MvRx.KEY_ARG to args)
            }
        }
    }
}
