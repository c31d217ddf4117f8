/*
 * Drives the device-selection screen. On create it tells the view whether the phone has an NFC
 * adapter, then loads the device topology and sorts its locations so the checked building comes
 * first. It then flattens every agent, uah and device into one list and shows that list, an empty
 * state or an error. Picking a device creates an NFC session whose id goes back to the view, and
 * locating a device is forwarded to AccessApi. All injected fields must be set before onCreate,
 * and a CardAddedEvent from EventBus dismisses the fragment.
 */
package com.privovio.identification.ui.register.device

import android.content.Context
import android.nfc.NfcAdapter
import android.text.TextUtils
import app.access.service.AccessApi
import app.core.base.rx.RxLifecycleUtils
import app.mvp.BasePresenter
import app.core.common.config.ConfigStore
import app.core.base.rx.SchedulerTransformer
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.model.CardAddedEvent
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.basebusiness.urpc.UrpcClient
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceLocation
import com.privovio.data.models.nfc.NfcSession
import com.privovio.data.models.nfc.NfcSessionParam
import com.privovio.identification.data.IdentificationRepository
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Comparator
import javax.inject.Inject

class DevicePresenter(view: DeviceView) : BasePresenter<DeviceView>(view) {


    @Inject
    lateinit var identificationRepository: IdentificationRepository

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var locationPreference: LocationPreferences

    @Inject
    lateinit var appToast: ErrorToaster

    @Inject
    lateinit var accessService: AccessApi

    @Inject
    lateinit var urpcService: UrpcClient

    /**
     * This value is passed as the first NfcSessionParam argument; the presenter itself only reads
     * it.
     */
    @JvmField
    var nfcSessionId: String? = null

    /**
     * 用于关闭自己
     */
    @Inject
    lateinit var activity: SelectDevicesFragment

    @Inject
    lateinit var networkManager: ConfigStore

    /**
     * 来源
     */
    @Inject
    @JvmField
    var fromSource: String? = null

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Registers on EventBus here and unregisters in onDestroy, so the two calls must stay paired or
     * CardAddedEvent will be delivered twice or missed.
     */
    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        view.setNfcAvailable(NfcAdapter.getDefaultAdapter(context) != null)
        loadDevices(true)
    }

    /**
     * When refresh is true, view.onCancel runs before the new request; both callers pass true.
     */
    private fun loadDevices(refresh: Boolean) {
        if (refresh) {
            view.onCancel()
        }
        // Entering from user details passes null here instead of the checked building id.
        identificationRepository.getDeviceTopology(
            if (isFromUserDetail()) {
                null
            } else {
                locationPreference.getCheckedBuildingId()
            }
        ).compose(SchedulerTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe({ devices ->
                    val allDevices = mutableListOf<Device>()

                    // 排序 默认建筑物永远排第一个
                    devices.locationList?.let {
                        // The sort works in place, so the list later handed to showDevices is the
                        // sorted one. A location whose uniqueId equals the checked building goes
                        // first, and the rest are ordered by name. With checked building B, the
                        // list [Z, A, B] becomes [B, A, Z]. A location with a null name compares
                        // as 0.
                        java.util.Collections.sort(it, object : Comparator<DeviceLocation?> {
                            override fun compare(left: DeviceLocation?, right: DeviceLocation?): Int {
                                var leftId = left?.location?.uniqueId
                                if (leftId == locationPreference.getCheckedBuildingId()) return -1
                                var rightId = right?.location?.uniqueId
                                if (rightId == locationPreference.getCheckedBuildingId()) return 1
                                return left?.location?.name?.compareTo(right?.location?.name ?: "") ?: 0
                            }
                        })
                    }
                    // Null agent, uah or device lists are skipped, and the devices keep the sorted
                    // location order.
                    for (location in devices.locationList.orEmpty()) {
                        val agents = location.agentList
                        agents?.forEach { agent ->
                            agent?.uahList?.forEach { uah ->
                                uah?.deviceList?.forEach { device ->
                                    allDevices.add(device)
                                }
                            }
                        }
                    }
                    // The list is also empty when locationList is null.
                    if (allDevices.isEmpty()) {
                        view.showEmpty()
                    } else {
                        view.showDevices(devices.locationList, allDevices)
                    }
                }, { error ->
                    if (!networkManager.isConnected()) {
                        view.showNetworkError()
                    } else {
                        view.showLoadError()
                    }
                })
    }

    // 判断是否是从用户详情页进入
    private fun isFromUserDetail() : Boolean {
        return TextUtils.equals(fromSource, "USER_DETAIL_INFO")
    }

    /**
     * 通过 Device 创建 nfc session
     */
    fun startNfcSession(device: Device) {
        // The showProgress call is balanced by view.onRetry in doFinally, which runs on success,
        // failure or disposal.
        view.showProgress()
        val agendId = device.agentId
        val uahId = device.uniqueId
        val nfcSessionParam = NfcSessionParam(nfcSessionId, agendId, uahId)
        identificationRepository.createNfcSession(nfcSessionParam)
                .compose(ResultTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally { view.onRetry() }.subscribe(object : ToastSubscriber<JsonResult<NfcSession>>(context) {
                    override fun onNext(t: JsonResult<NfcSession>) {
                        // A result with no data or no session_id gives no onNfcSessionReady call;
                        // only onRetry follows.
                        t.data?.let { session ->
                            session.session_id?.let {
                                view.onNfcSessionReady(device, it)
                            }
                        }
                    }
                })
    }

    fun refreshDevices() {
        loadDevices(true)
    }

    /**
     * Any card added while this presenter is registered closes the fragment.
     */
    @Subscribe
    fun onDone(event: CardAddedEvent) {
        activity.dismiss()
    }

    /**
     * The view gets onDeviceLocated on both success and failure, so it is told the request
     * finished either way; a failure is also passed to appToast.
     */
    fun locateDevice(uniqueId: String, agentId: String) {
        accessService.locateDevice(uniqueId, agentId).compose(SchedulerTransformer())
                .subscribe ({
                    view.onDeviceLocated(uniqueId)
                }, {
                    appToast.handleError(it)
                    view.onDeviceLocated(uniqueId)
                })
    }


}
