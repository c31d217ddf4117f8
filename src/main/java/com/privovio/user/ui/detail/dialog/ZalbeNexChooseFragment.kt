/*
 * Shows a list where the user picks VPNs or Wi-Fi networks for the worker held in the parent
 * fragment's AssignViewModel, and then saves or cancels the choice. onViewCreated wires the list
 * controller, the save and cancel buttons, and the controller's callbacks according to mode. Each
 * state change runs invalidate, which pushes the view-model lists into the controller, works out
 * whether save is enabled, and shows or hides the host activity's loading dialog. The add entry
 * opens another screen with a request code, and onActivityResult passes the list it returns back
 * to the view model.
 */
package com.privovio.user.ui.detail.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import app.args.UserWIFIVPNChooseArgs
import com.privovio.data.models.network.VpnBean
import com.privovio.data.models.network.WifiInfo
import com.privovio.library.BaseActivity
import com.privovio.library.mvrx.BaseMvRxFragment
import app.core.router.Router
import com.privovio.user.R
import com.privovio.user.di.UserComponentProvider
import com.privovio.user.ui.detail.assign.AssignViewModel
import kotlinx.android.synthetic.main.user_fragment_vpn_choose.*

// mode: 10 = VPN, 11 = Wi-Fi
class ZalbeNexChooseFragment : BaseMvRxFragment() {
    companion object {
        /**
         * Called as ZalbeNexChooseFragment(mode, editable). Both values are set as plain fields on
         * the new instance, not put into an arguments bundle.
         */
        operator fun invoke(mode: Int, editable: Boolean) = ZalbeNexChooseFragment().apply {
            this.mode = mode
            this.editAble = editable
        }
    }

    // Not built in this class, and no default is given. onViewCreated and invalidate both use it,
    // so it must be assigned before the view is created.
    lateinit var controller: ZalbeNexChooseController

    // Scoped to the parent fragment, so every selection toggled here lands in the same state the
    // parent reads.
    private val viewModel: AssignViewModel by parentFragmentViewModel()

    // Stays in VPN mode when the factory does not set another value.
    private var mode: Int = 10

    private var editAble: Boolean = false

    override fun inject() {
        UserComponentProvider.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.user_fragment_vpn_choose
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvList.setLayoutManager(LinearLayoutManager(context))
        rvList.setController(controller)

        // Save submits the current selection for the active mode. A mode other than 10 or 11 sets
        // neither the save listener nor the title.
        when (mode) {
            10 -> {
                tvSave.setOnClickListener {
                    viewModel.submitVpns()
                }
                tvTitle.text = context?.getString(R.string.uum_vpn)
            }

            11 -> {
                tvSave.setOnClickListener {
                    viewModel.submitWifis()
                }
                tvTitle.text = context?.getString(R.string.uum_wifi)
            }
        }

        tvCancel.setOnClickListener {
            dismiss()
        }

        controller.callBack = object : ZalbeNexChooseController.ChooseCallback {
            override fun onAddClicked() {
                // The current selection goes to the add screen as its starting list. Request code
                // 1 (VPN) or 2 (Wi-Fi) tells onActivityResult which list comes back.
                withState(viewModel) { state ->
                    when (mode) {
                        10 -> {
                            val selected = state.userCurChooseVPNsByUser
                            val vpnList: ArrayList<VpnBean> =
                                if (selected.isEmpty()) ArrayList() else selected as ArrayList<VpnBean>
                            val request = Router.build("/vpn/add")
                            request.withParcelable("mvrx:arg", UserWIFIVPNChooseArgs(isVpn = true, vpns = vpnList))
                            request.withRequestCode(1)
                            request.navigate(this@ZalbeNexChooseFragment)
                        }

                        11 -> {
                            val selected = state.userCurChooseWifiByUser
                            val wifiList: ArrayList<WifiInfo> =
                                if (selected.isEmpty()) ArrayList() else selected as ArrayList<WifiInfo>
                            val request = Router.build("/vpn/add")
                            request.withParcelable("mvrx:arg", UserWIFIVPNChooseArgs(isWifi = true, wifis = wifiList))
                            request.withRequestCode(2)
                            request.navigate(this@ZalbeNexChooseFragment)
                        }
                    }
                }
            }

            override fun onWifiSelected(wifi: WifiInfo) {
                viewModel.toggleWifi(wifi)
            }

            override fun onVpnSelected(vpn: VpnBean) {
                viewModel.toggleVpn(vpn)
            }

        }

        // Save starts disabled. observeSelectionState enables it once the selection differs from
        // the default.
        updateSaveButton(false)
    }


    override fun invalidate() {
        withState(viewModel) { state ->
            controller.apply {
                vpnsByGroup = state.userVPNsByGroup
                vpnsByUser = state.userCurChooseVPNsByUser
                wifiByGroup = state.userWifiByGroup
                wifiByUser = state.userCurChooseWifiByUser
                // The controller gets the worker id together with the lists, so one state snapshot
                // fills every field before showContent draws.
                userId = state.workerInfo.id
                editAble = this@ZalbeNexChooseFragment.editAble
                mode = this@ZalbeNexChooseFragment.mode
            }.showContent(true)
            // 监听选择状态，更新保存按钮
            observeSelectionState()
            // Mode 11 watches the Wi-Fi update request; every other mode watches the VPN request.
            val updateResult = when (mode) {
                11 -> {
                    state.updateWifiRequest
                }

                else -> {
                    state.updateVPNRequest
                }
            }
            // Only a Loading request shows the host's loading dialog. Every other request state
            // hides it. The cast expects the host activity to be a BaseActivity.
            if (updateResult is Loading) {
                (activity as BaseActivity).showLoading()
            } else {
                (activity as BaseActivity).dismissLoadingDialog()
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Compares ids between the default and current lists. Example: default [a,b] and selected
    // [b,a] have equal sizes and an intersection of size 2, so save stays disabled. Selected [a,c]
    // has an intersection {a} of size 1, which is not 2, so save is enabled. VPN entries with a
    // null id are dropped first.
    private fun observeSelectionState() {
        withState(viewModel) { state ->
            var defaultList = emptyList<String>()
            var selectedList = emptyList<String>()

            when (mode) {
                10 -> {
                    defaultList = state.userDefaultVPNsByUser.mapNotNull { it.id }
                    selectedList = state.userCurChooseVPNsByUser.mapNotNull { it.id }
                }

                11 -> {
                    defaultList = state.userDefaultWifiByUser.map { it.id }
                    selectedList = state.userCurChooseWifiByUser.map { it.id }
                }
            }

            when {
                // A change in count alone is enough to enable save, whatever the contents.
                defaultList.size != selectedList.size -> {
                    updateSaveButton(true)
                }

                // intersect returns a set, so a duplicated selected id also makes the sizes differ
                // and enables save.
                selectedList.intersect(defaultList).size != selectedList.size -> {
                    updateSaveButton(true)
                }

                else -> {
                    updateSaveButton(false)
                }
            }
        }
    }

    private fun updateSaveButton(enable: Boolean) {
        tvSave.isEnabled = enable
        tvSave.alpha = if (enable) 1.0f else 0.5f
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK are ignored, which leaves the selection unchanged.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            1 -> {
               // This is null when no data came back, and the null is passed to setVpns as it is.
               val result = data?.getParcelableArrayListExtra<VpnBean>("EXTRA_VPN_LIST")
                viewModel.setVpns(result)

            }
            2 -> {
                val result =
                    data?.getParcelableArrayListExtra<WifiInfo>("EXTRA_WIFI_LIST")
                viewModel.setWifis(result)
            }
            else -> {}
        }

    }
}
