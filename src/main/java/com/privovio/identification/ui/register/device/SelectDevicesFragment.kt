/*
 * Lists NFC reader devices, with their locations and the previously used devices, and starts card
 * reading on whichever device the user picks. The presenter drives it through the DeviceView
 * callbacks: device lists arrive in showDevices, a picked device's session arrives in
 * onNfcSessionReady, and a located device arrives in onDeviceLocated. Each callback writes into
 * the shared controller and then requests a model rebuild. Reading runs in a child batch dialog,
 * in a child single-card dialog, or through the "/nfc" route for reading by phone. Tokens from the
 * single dialog and from the route are handed to nfcListener.
 */
package com.privovio.identification.ui.register.device

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.router.Router
import com.classic.common.MultipleStatusView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.privovio.basebusiness.ui.base.BaseFragment
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceLocation
import com.privovio.data.models.nfc.NfcToken
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.identification.LayoutRes
import com.privovio.identification.ViewIds
import com.privovio.identification.data.IdentificationRepository
import com.privovio.identification.di.IdentificationComponentFactory
import com.privovio.identification.prefs.IdentificationPrefs
import com.privovio.identification.ui.register.read.batch.ReadCardBatchFragment
import com.privovio.identification.ui.register.read.factory.NfcCardReadSingleFragment

class SelectDevicesFragment : BaseFragment<DevicePresenter>(), DeviceView {
    lateinit var preference: IdentificationPrefs
    lateinit var identificationRepository: IdentificationRepository
    lateinit var controller: SelectDevicesController
    /**
     * Stays null or empty until a worker is known; onActivityResult forwards a phone-read token
     * only in that case, and onWorkerChosen can fill it in later.
     */
    @JvmField
    var workerId: String? = null
    @JvmField
    var fromAddVisitor: Boolean? = null
    @JvmField
    var firstName: String? = null
    @JvmField
    var lastName: String? = null
    @JvmField
    var workerAvatar: String? = null
    @JvmField
    var fromLocal: Boolean = false
    @JvmField
    var isFrom: String? = null
    @JvmField
    var onlyReturnNfcInfo: Boolean = false

    fun interface OnNfcTokenListener {
        fun onNfcTokenRead(nfcToken: NfcToken)
    }

    /**
     * Receives tokens from the phone route result and from the single-card dialog; when it is null
     * those tokens are dropped.
     */
    var nfcListener: OnNfcTokenListener? = null
    /**
     * Only the exact isFrom value "ADD_NFC_batch" selects batch mode, which hides the phone button
     * and opens the batch dialog instead of the single one.
     */
    private val isBatchMode: Boolean
        get() = "ADD_NFC_batch" == isFrom

    override fun getLayoutId(): Int = LayoutRes.identification_fragment_select_devices

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the request code set on the "/nfc" route in setNfcAvailable, so only a successful
        // result from that route is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 101
        ) {
            // With a worker id present the result is ignored here, and no token is forwarded.
            if (workerId.isNullOrEmpty()
            ) {
                val nfcToken = data?.getParcelableExtra<NfcToken>("EXTRA_NFC_TOKEN")
                if (nfcToken != null) {
                    val listener = nfcListener
                    listener?.onNfcTokenRead(nfcToken)
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(ViewIds.rvList).layoutManager = LinearLayoutManager(getContext())
        requireView().findViewById<RecyclerView>(ViewIds.rvList).adapter = controller.adapter
        // The controller only raises clicks; a picked device asks the presenter for a session,
        // answered in onNfcSessionReady, and locating is answered in onDeviceLocated.
        controller.addNfc = { device: Device -> presenter.startNfcSession(device) }
        controller.locationListener = { device: Device -> presenter.locateDevice(device.uniqueId, device.agentId) }
        requireView().findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).setEnableLoadMore(false)
        requireView().findViewById<MultipleStatusView>(ViewIds.statusView).setOnRetryClickListener { presenter.refreshDevices() }
        requireView().findViewById<TextView>(ViewIds.tvCancel).setOnClickListener { dismiss() }
    }

    /**
     * Shows the phone button only when NFC is available and not in batch mode; in every other case
     * it is hidden.
     */
    override fun setNfcAvailable(available: Boolean) {
        if (available && !isBatchMode) {
            requireView().findViewById<Button>(ViewIds.btByPhone).visibility = View.VISIBLE
            requireView().findViewById<Button>(ViewIds.btByPhone).setOnClickListener {
                // Sends the current worker fields, which onWorkerChosen may have replaced, and the
                // result comes back to onActivityResult under code 101.
                val request = Router.build("/nfc")
                request.withString("EXTRA_WORKER_ID", workerId)
                request.withSerializable("FROM_ADD_VISTOR", fromAddVisitor)
                request.withString("EXTRA_WORKER_FIRST_NAME", firstName)
                request.withString("EXTRA_WORKER_LAST_NAME", lastName)
                request.withString("EXTRA_WORKER_AVATAR", workerAvatar)
                request.withBoolean("FROM_LOCAL", fromLocal)
                request.withString("EXTRA_IS_FROM", isFrom)
                request.withRequestCode(101)
                request.navigate(this)
                // Writes the same preference that onNfcSessionReady later overwrites with a device
                // id.
                preference.setHistoryType("HISTORY_REGISTER_BY_PHONE")
            }
        } else {
            requireView().findViewById<Button>(ViewIds.btByPhone).visibility = View.GONE
        }

    }

    /**
     * Null lists become empty ones, so the controller never holds null; history is read fresh from
     * the repository on each call, and nothing redraws until requestModelBuild.
     */
    override fun showDevices(locations: List<DeviceLocation>?, devices: List<Device>?) {
        requireView().findViewById<MultipleStatusView>(ViewIds.statusView).showContent()
        this.controller.locations = locations ?: emptyList()
        this.controller.devices = devices ?: emptyList()
        this.controller.history = identificationRepository.getAllDevices()
        this.controller.requestModelBuild()
    }

    override fun showProgress() {
        hostActivity.showLoading()
    }

    /**
     * Closes the host loading dialog opened by showProgress, while onCancel puts the status view
     * into its loading state.
     */
    override fun onRetry() {
        hostActivity.dismissLoadingDialog()
    }

    override fun onCancel() {
        requireView().findViewById<MultipleStatusView>(ViewIds.statusView).showLoading()
    }

    override fun showNetworkError() {
        requireView().findViewById<MultipleStatusView>(ViewIds.statusView).showNoNetwork()
    }

    override fun showEmpty() {
        requireView().findViewById<MultipleStatusView>(ViewIds.statusView).showEmpty()
    }

    override fun showLoadError() {
        requireView().findViewById<MultipleStatusView>(ViewIds.statusView).showError()
    }

    override fun injectDependencies() {
        IdentificationComponentFactory.inject(this@SelectDevicesFragment)
    }

    /**
     * The device's own id becomes the history type, replacing any earlier value such as the phone
     * marker.
     */
    override fun onNfcSessionReady(device: Device, session: String) {
        preference.setHistoryType(device.uniqueId)

        // 保存当前使用的设备
        identificationRepository.saveDevice(device)

        // 跳转到NFC卡读取fragment
        if (context != null) {
            // 使用参数或默认值
            val workerId = this@SelectDevicesFragment.workerId ?: ""
            val fromAddVisitor = this@SelectDevicesFragment.fromAddVisitor ?: false
            val firstName = this@SelectDevicesFragment.firstName ?: ""
            val lastName = this@SelectDevicesFragment.lastName ?: ""
            val workerAvatar = this@SelectDevicesFragment.workerAvatar ?: ""
            // The null-to-default conversions above feed only the single dialog; the batch dialog
            // gets just the device and session.
            if (this.isBatchMode) {
                val readCardFragment = ReadCardBatchFragment.newInstance(device, session)
                readCardFragment.dismissListener = (object : ReadCardBatchFragment.DismissListener {
                    override fun onDismiss() {
                        dismiss()
                    }
                })
                readCardFragment.show(childFragmentManager, "batch")

            } else {
                val readCardFragment = NfcCardReadSingleFragment.newInstance(
                    device, workerId, fromAddVisitor,
                    firstName, lastName, workerAvatar, this@SelectDevicesFragment.fromLocal,
                    session, onlyReturnNfcInfo
                )
                readCardFragment.listener = (object : NfcCardReadSingleFragment.Listener {
                    // The token reaches nfcListener before this fragment is dismissed.
                    override fun onTokenSubmitted(nfcToken: NfcToken) {
                        val activityListener = this@SelectDevicesFragment.nfcListener
                        activityListener?.onNfcTokenRead(nfcToken)
                        dismiss()
                    }

                    override fun onViewDestroyed() {
                        dismiss()
                    }

                    // Later phone launches and sessions carry the chosen worker; a non-empty
                    // workerId also stops onActivityResult from forwarding phone tokens.
                    override fun onWorkerChosen(workerInfo: SimpleWorkerInfo) {
                        this@SelectDevicesFragment.workerId = workerInfo?.workerId
                        this@SelectDevicesFragment.firstName = workerInfo?.workerFirstName
                        this@SelectDevicesFragment.lastName = workerInfo?.workerLastName
                        this@SelectDevicesFragment.workerAvatar = workerInfo?.workerAvatar
                    }
                })
                readCardFragment.show(childFragmentManager, "single")
            }
        }
    }

    /**
     * Only one device at a time is marked as located, and each new id replaces the previous one.
     */
    override fun onDeviceLocated(uniqueId: String) {
        this.controller.locationDeviceId = uniqueId
        this.controller.requestModelBuild()
    }


    companion object Factory {
        /**
         * Stores every value under the same keys the "/nfc" route uses, plus the only-return flag
         * and the request code; each one defaults to empty, false or zero.
         */
        fun newInstance(
            workerId: String = "",
            firstName: String = "",
            lastName: String = "",
            workerAvatar: String = "",
            fromAddVisitor: Boolean = false,
            isFromLocal: Boolean = false,
            isFrom: String = "",
            requestCode: Int = 0,
            onlyReturnNfcInfo: Boolean = false
        ): SelectDevicesFragment {
            val fragment = SelectDevicesFragment()
            fragment.arguments = bundleOf(
                "EXTRA_WORKER_ID" to workerId,
                "EXTRA_WORKER_FIRST_NAME" to firstName,
                "EXTRA_WORKER_LAST_NAME" to lastName,
                "EXTRA_WORKER_AVATAR" to workerAvatar,
                "FROM_ADD_VISTOR" to fromAddVisitor,
                "FROM_LOCAL" to isFromLocal,
                "EXTRA_IS_FROM" to isFrom,
                "EXTRA_ONLY_RETURN_NFC_INFO" to onlyReturnNfcInfo,
                "EXTRA_REQUEST_CODE" to requestCode,
            )
            return fragment
        }

        /**
         * Sets only the isFrom argument, so every other key is absent from the bundle.
         */
        fun newInstance(isForm: String): SelectDevicesFragment {
            val fragment = SelectDevicesFragment()
            fragment.arguments = bundleOf(
                "EXTRA_IS_FROM" to isForm
            )
            return fragment
        }
    }
}
