/*
 * Builds the rows of a host device's detail list from a HostDeviceDetailViewState and adds them to
 * a MultiStatusController. It first finds the uid_agent and ulp hosted services and works out the
 * connection state, authorization time and creator from them. It then adds info rows for name,
 * status, model, agent version, firmware, IP and MAC addresses and authorization, with spacer
 * models between the groups. The upgrade, feedback and delete rows carry action objects that get
 * the controller, the state and the same AtomicReference holders filled here. No rows are added
 * unless the state has a device whose services include one typed uid_agent.
 */
package com.ui.android.ui.dashboard.device.detail

import com.ui.android.ui.dashboard.device.detail.DeviceDetailActions.DeleteAction
import com.ui.android.ui.dashboard.device.detail.DeviceDetailActions.FeedbackAction
import com.ui.android.ui.dashboard.device.detail.DeviceDetailActions.NoOpClickListener
import com.ui.android.ui.dashboard.device.detail.DeviceDetailActions.UpgradeAction

import com.ui.android.ui.dashboard.hostdevicedetail.HostDeviceDetailViewState
import com.ui.uid.manager.R
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel
import com.privovio.library.epoxy.MultiStatusController
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * Implementing Function2 lets an instance be used as a plain two-argument function. The fragment
 * supplies the context, strings, dates and privilege checks.
 */
internal class DeviceDetailBuilder(val fragment: HostDeviceVersionFragment) :
    Function2<MultiStatusController, HostDeviceDetailViewState, Unit> {

    override fun invoke(m: MultiStatusController, s: HostDeviceDetailViewState) {
        buildModels(m, s)
    }

    fun buildModels(controller: MultiStatusController, state: HostDeviceDetailViewState) {
        // Each of these three early returns adds nothing. They cover a missing device, a missing
        // service list, and no service typed uid_agent.
        val hostDevice = state.param ?: return
        val services = hostDevice.hosted_services ?: return
        val uidService = services.find { it.type == "uid_agent" } ?: return
        // The ulp service is optional. Without it, the connection stays null and shows as unknown,
        // and the authorization time stays null.
        val cloudService = services.find { it.type == "ulp" }
        // These holders are handed to the action objects below as the same references. The actions
        // therefore see the values set during this build.
        val connected = AtomicReference<Boolean?>(null)
        val authorizedTime = AtomicReference<String?>(null)
        val authorizedBy = AtomicReference<String?>(null)
        val uniqueId = AtomicReference<String?>(null)
        if (cloudService != null) {
            // The comparison ignores case. "Connected" gives true and "DISCONNECTED" gives false.
            // Any other text, or a null state, gives null.
            connected.set(
                when {
                    "connected".equals(cloudService.state?.state, ignoreCase = true) -> true
                    "disconnected".equals(cloudService.state?.state, ignoreCase = true) -> false
                    else -> null
                }
            )
            // When the fragment has no context, the time stays null. For example, a created_at of
            // 1700000000 seconds becomes 1700000000000 ms. A missing created_at passes 0 to
            // formatDateTime.
            authorizedTime.set(fragment.context?.let { context ->
                // created_at is in seconds
                val createdTime = cloudService.created_at?.times(1000L) ?: 0L
                HostDeviceVersionFragment.formatDateTime(context, createdTime)
            })
            authorizedBy.set(cloudService.creator)
        }
        // The creator falls back from the ulp service to the uid_agent service. If both are null
        // or empty, "N/A" is used.
        if (authorizedBy.get().isNullOrEmpty()) {
            authorizedBy.set(uidService.creator)
        }
        uniqueId.set(uidService.unique_id)
        if (authorizedBy.get().isNullOrEmpty()) {
            authorizedBy.set("N/A")
        }

        val nameItem = HostDeviceInfoModel().apply {
            setIdText("name")
            setVersionValue("Device Name")
            setKey(state.name)
            setShowArrow(false)
            setListener(NoOpClickListener)
        }
        controller.add(nameItem)

        // null means unknown, true means online, and false means offline. The same three cases
        // choose the status color below.
        val statusName = when (connected.get()) {
            null -> fragment.getString(R.string.uum_unknown)
            true -> fragment.getString(R.string.uum_online)
            else -> fragment.getString(R.string.uum_offline)
        }
        val statusColor = when (connected.get()) {
            null -> R.color.uum_notification_button_readed
            true -> R.color.color_green
            else -> R.color.color_offline
        }
        val statusItem = HostDeviceInfoModel().apply {
            setIdText("status")
            setVersionValue("Status")
            setKey(statusName)
            setValueRes(statusColor)
            setBold(true)
        }
        controller.add(statusItem)

        val hardware = HostDeviceInfoModel().apply {
            setIdText("model")
            setVersionValue("Model")
            setKey(hostDevice.device.type)
        }
        controller.add(hardware)

        // If version info has not loaded but updateVersion is non-empty, that string is shown as
        // current. Otherwise the device's software version is shown, upper-cased in the default
        // locale.
        var current = if (state.versionInfo == null && !state.updateVersion.isNullOrEmpty()) {
            state.updateVersion
        } else {
            hostDevice.device.software_version?.value?.uppercase(Locale.getDefault())
        }
        var latest: String? = null
        val version = state.versionInfo
        if (version != null) {
            // Only when the current and target versions differ are both texts replaced with
            // upgrade descriptions. Without a context, latest stays null and current becomes null.
            if (version.current_version != version.version) {
                latest = fragment.context?.let { HostDeviceVersionFragment.getUpgradeDescription(it, version) }
                current = fragment.context?.let {
                    HostDeviceVersionFragment.getUpgradeDescription(
                        it,
                        version,
                        current
                    )
                }
            }
        }

        // The row turns blue and shows its updating indicator only when a version change is
        // pending and the upgrade status reports isUpgrading.
        val versionUpgrading = version != null &&
            version.current_version != version.version &&
            version.device_version_upgrade_status?.isUpgrading == true
        val versionColor = if (versionUpgrading) {
            R.color.bright_blue
        } else {
            R.color.color_7e
        }
        val versionItem = HostDeviceUpdateInfoModel().apply {
            setIdText("UID Agent Version")
            setVersionValue("UID Agent Version")
            setValue(latest)
            setKey(current)
            setShowUpdating(versionUpgrading)
            setValueRes(versionColor)
        }
        controller.add(versionItem)

        // Only the third to fifth dot-separated parts of the firmware value are shown
        var firmware = ""
        val firmwareFull = hostDevice.device.firmware_version?.value ?: ""
        val versionArray = firmwareFull.split(".")
        // For "a.b.1.2.3" this gives "1.2.3". Parts after the fifth are dropped. Fewer than five
        // parts leaves the firmware text empty.
        if (versionArray.size >= 5) {
            firmware = "${versionArray[2]}.${versionArray[3]}.${versionArray[4]}"
        }
        val firmwareItem = HostDeviceInfoModel().apply {
            setIdText("Firmware")
            setVersionValue("Firmware")
            setKey(firmware)
        }
        controller.add(firmwareItem)

        if (version != null) {
            val canUpgrade = HostDeviceVersionFragment.canUpgrade(version.device_version_upgrade_status)
            // The spacer and upgrade row are added only when a version change is pending and
            // canUpgrade allows it.
            if (version.current_version != version.version && canUpgrade) {
                controller.add(SpaceEpoxyModel().apply {
                    id("upgrade space")
                    setHeight(AppUtils.dpToPixels(fragment.context, 30f))
                })

                val upgradeItem = HostDeviceItemModel().apply {
                    setIdText("upgrade")
                    setValueRes(R.color.bright_blue)
                    setValue(fragment.getString(R.string.host_device_update))
                    // canUpgrade is already true here. Enabling therefore depends on the
                    // agent-update privilege and on connected being exactly true, so an unknown
                    // connection disables the row.
                    setEnable(
                        canUpgrade &&
                            fragment.privilegeValidator.isAgentUpdateAllowed(
                                true
                            ) &&
                            connected.get() == true
                    )
                    setAction(
                        UpgradeAction(
                            canUpgrade,
                            this@DeviceDetailBuilder,
                            controller,
                            state,
                            connected,
                            authorizedTime,
                            authorizedBy,
                            uniqueId,
                            false
                        )
                    )
                }
                controller.add(upgradeItem)
            }
        }

        // Each spacer has its own id string so Epoxy can tell the models apart. All spacers are 30
        // dp converted to pixels for the fragment's context.
        controller.add(SpaceEpoxyModel().apply {
            id("ip space")
            setHeight(AppUtils.dpToPixels(fragment.context, 30f))
        })

        val wanIp = HostDeviceInfoModel().apply {
            setIdText("wan ip")
            setVersionValue("WAN IP Address")
            setKey(hostDevice.device.wan_ip?.value)
        }
        controller.add(wanIp)

        val lanIp = HostDeviceInfoModel().apply {
            setIdText("lan ip")
            setVersionValue("LAN IP Address")
            setKey(hostDevice.device.lan_ip?.value)
        }
        controller.add(lanIp)

        val macAddress = HostDeviceInfoModel().apply {
            setIdText("mac")
            setVersionValue("MAC Address")
            // The device identifier is what fills the MAC address row.
            setKey(hostDevice.device.identifier?.uppercase(Locale.getDefault()))
        }
        controller.add(macAddress)

        controller.add(SpaceEpoxyModel().apply {
            id("auth space")
            setHeight(AppUtils.dpToPixels(fragment.context, 30f))
        })

        val byModel = HostDeviceInfoModel().apply {
            setIdText("Authorized by")
            setVersionValue("Authorized by")
            setKey(authorizedBy.get())
        }
        controller.add(byModel)

        val timeModel = HostDeviceInfoModel().apply {
            setIdText("Authorized Time")
            setVersionValue("Authorized Time")
            setKey(authorizedTime.get())
        }
        controller.add(timeModel)

        controller.add(SpaceEpoxyModel().apply {
            id("delete space")
            setHeight(AppUtils.dpToPixels(fragment.context, 30f))
        })

        // The feedback row is always added and enabled, unlike the upgrade and delete rows.
        val feedbackModel = HostDeviceItemModel().apply {
            setIdText("feedback")
            setValueRes(R.color.bright_blue)
            setValue(fragment.getString(R.string.setting_feedback))
            setEnable(true)
            setAction(
                FeedbackAction(
                    this@DeviceDetailBuilder,
                    controller,
                    state,
                    connected,
                    authorizedTime,
                    authorizedBy,
                    uniqueId,
                    false
                )
            )
        }
        controller.add(feedbackModel)

        // Without the agent-delete privilege, the list ends at the feedback row.
        if (fragment.privilegeValidator.isAgentDeleteAllowed(true)) {
            val deleteModel = HostDeviceItemModel().apply {
                setIdText("delete")
                setValueRes(R.color.color_d0)
                setValue(fragment.getString(R.string.host_device_delete_value))
                setEnable(true)
                setAction(
                    DeleteAction(
                        this@DeviceDetailBuilder,
                        controller,
                        state,
                        connected,
                        authorizedTime,
                        authorizedBy,
                        uniqueId,
                        false
                    )
                )
            }
            controller.add(deleteModel)
        }
    }
}
