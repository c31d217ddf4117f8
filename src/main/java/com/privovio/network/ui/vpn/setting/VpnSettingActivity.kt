/*
 * Shows and edits one VPN's enable flag and name, driven by the shared VpnMainViewModel state.
 * invalidate copies each new state into the injected VpnSettingController, which renders the rows,
 * and sets the save button and a loading dialog. The controller's callback sends switch changes
 * and name-dialog input back to the view model. Tapping save calls updateVPNBean, and the
 * subscription set up in onCreate either shows a failure toast or, on success, posts the saved
 * bean on EventBus. Host devices are requested once at creation to fill the deploy row.
 */
package com.privovio.network.ui.vpn.setting

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx.viewModel
import com.privovio.network.NetworkColorResources
import com.privovio.network.NetworkLayouts
import com.privovio.network.StringResourceIds
import com.privovio.network.ViewIds
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.holder.VpnHolder
import com.privovio.network.ui.vpn.main.VpnMainViewModel
import com.privovio.network.ui.vpn.main.VpnMainViewState
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class VpnSettingActivity : BaseMvrxActivity() {

    @Inject
    lateinit var controller: VpnSettingController

    private val viewModel: VpnMainViewModel by viewModel(viewModelClass = VpnMainViewModel::class)

    @Inject
    lateinit var appToast: ErrorToaster

    @Inject
    lateinit var privilegeValidator: PermissionChecker

    override fun getLayoutId(): Int {
        return NetworkLayouts.network_activity_dashboard_vpn
    }

    override fun initViews() {
        // Fills the @Inject fields. onCreate reads controller right after super.onCreate, so these
        // lateinit fields must be set by then or that access throws.
        NetworkComponentProvider.inject(this)
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            controller.enable = state.curEnable == true
            controller.name = state.curName.orEmpty()
            controller.vpnBean = state.vpnBean
            controller.device = state.hostDevice
            controller.showContent(true)

            // Save is enabled only while the edited values differ from the loaded bean. For
            // example, bean enable true and curEnable false gives enableChanged true. With no bean
            // and no edits, both sides are null, so the button stays disabled.
            val enableChanged = state.vpnBean?.enable != state.curEnable
            val nameChanged = state.vpnBean?.name != state.curName
            if (enableChanged || nameChanged) {
                updateSaveButton(true)
            } else {
                updateSaveButton(false)
            }
            // The loading dialog follows only the update request, so it stays up while that
            // request is Loading and is hidden once it succeeds or fails.
            if (state.updateVpnRequest is Loading) {
                showLoading()
            } else {
                dismissLoadingDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(StringResourceIds.network_vpn_dashboard_title))

        findViewById<TextView>(ViewIds.tvTitle).setCompoundDrawables(null,null,null,null)
        findViewById<EpoxyRecyclerView>(ViewIds.rvList).layoutManager = LinearLayoutManager(this)
        findViewById<EpoxyRecyclerView>(ViewIds.rvList).adapter = controller.adapter
        findViewById<TextView>(ViewIds.tvSave).setOnClickListener {
            viewModel.updateVPNBean()
        }
        // Users without edit permission never see the save button, and the controller also
        // disables the switch and name row for them.
        findViewById<TextView>(ViewIds.tvSave).visibility = if (privilegeValidator.isVpnEditAllowed(true)) View.VISIBLE else View.GONE
        controller.callback = object: VpnSettingController.Callback {
            override fun onEnableChanged(enabled: Boolean) {
                viewModel.setEnabled(enabled)
            }

            override fun onNameClicked(name: String) {
                showNameDialog(name)
            }

        }

        // uniqueOnly delivers each request result once, so subscribing again does not repeat the
        // toast or the event. On success, the bean read from the current state is posted, wrapped
        // in VpnHolder, to any EventBus subscriber.
        viewModel.asyncSubscribe(VpnMainViewState::updateVpnRequest, uniqueOnly(),
            onFail = {
                appToast.handleError(it)
            }, onSuccess = {
                withState(viewModel) { state ->
                    EventBus.getDefault().post(VpnHolder(state.vpnBean))
                }
                appToast.showToast(getString(StringResourceIds.uum_done))
            })

        // Pull-to-refresh and load-more are both turned off, so the layout only acts as a
        // container for the list.
        findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).setEnableRefresh(false)

        viewModel.loadHostDevices()
        // Starts disabled, and invalidate re-evaluates it from state on each render.
        updateSaveButton(false)
    }

    private fun updateSaveButton(enabled: Boolean) {
        findViewById<TextView>(ViewIds.tvSave).isEnabled = enabled
        // A disabled button is shown at half opacity as well as having isEnabled false.
        findViewById<TextView>(ViewIds.tvSave).alpha = if (enabled) 1.0f else 0.5f
    }

    fun isBackEnabled(): Boolean {
        return true
    }

    private fun showNameDialog(name: String) {
        val builder = com.afollestad.materialdialogs.MaterialDialog.Builder(this)
        builder.title(StringResourceIds.network_vpn_name_change)
        builder.contentColorRes(NetworkColorResources.uum_dialog_input_text_color)
        builder.backgroundColorRes(NetworkColorResources.uum_dialog_input_bg_color)
        builder.widgetColorRes(NetworkColorResources.uum_dialog_positive_btn_color)
        builder.positiveColorRes(NetworkColorResources.uum_dialog_positive_btn_color)
        builder.positiveText(StringResourceIds.uum_ok)
        builder.negativeText(StringResourceIds.uum_cancel)
        builder.inputType(InputType.TYPE_CLASS_TEXT)
        // Limits input to 1 to 30 characters, prefills the current name and does not accept empty
        // input.
        builder.inputRange(1, 30)
        builder.input(
            null, name, false
        ) { dialog, input ->
            if (input.trim().isNotEmpty()) {
                // Whitespace-only input is ignored, but non-blank input is passed untrimmed, so "
                // Home " renames the VPN to " Home ".
                viewModel.rename(input.toString())
            }
            // The dialog closes in both cases, so rejected blank input gives no message.
            dialog.dismiss()
        }
        builder.show()
    }

}
