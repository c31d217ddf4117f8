/*
 * Shows the IoT network's SSID, read from its view model's state, with a done button that closes
 * the screen through dismiss().
 */
package com.privovio.network.ui.wifi.iot.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.helpers.DimensionUtils
import com.privovio.library.mvrx.BaseMvRxFragment2
import com.privovio.network.binding.FragmentIotInfoBinding
import com.privovio.network.di.NetworkComponentProvider

class IotInfoFragment : BaseMvRxFragment2<FragmentIotInfoBinding>() {
    /**
     * Scoped to this fragment, so the loaded SSID lives as long as the fragment does.
     */
    private val viewModel: IotInfoViewModel by fragmentViewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentIotInfoBinding {
        return FragmentIotInfoBinding.inflate(inflater, container, false)
    }
    override fun initView(v: FragmentIotInfoBinding, savedInstanceState: Bundle?) {
        v.tvDone.setOnClickListener { dismiss() }
    }

    override fun bindView(v: FragmentIotInfoBinding) {
        withState(viewModel) {
            // Stays empty while the SSID is loading or if fetching it failed.
            v.tvSSID.text = it.ssid
        }
    }

    /**
     * Caps the width at 600 dp, converted to pixels for the device's screen density.
     */
    fun getMaxWidth(): Int = DimensionUtils.dpIntToPx(600)

    override fun inject() {
        NetworkComponentProvider.inject(this)
    }

    fun showsToolbar(): Boolean = false
}
