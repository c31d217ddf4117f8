/*
 * Builds the list of rows for a door device's detail screen from one DeviceDetail snapshot, adding
 * Epoxy models in a fixed order of sections: header, hub ports, info, credentials or wiring,
 * advanced and actions. The device type decides which sections appear: "UAH" gets ports, hold
 * time, wiring and remote unlock, and every other type gets the use-for row and credential
 * toggles. PermissionChecker, PrivilegeChecker and AppPreferences gate which rows are editable or
 * shown at all. User actions never change state here; each row's click or toggle is forwarded to
 * the DetailCallback held in callback, which the owner sets and onClear drops.
 */
package com.ui.access.ui.device.detail

import android.content.Context
import android.view.View
import com.ui.access.ColorIds
import com.ui.access.R
import com.privovio.basebusiness.helpers.DeviceStateUtils
import com.privovio.basebusiness.helpers.DimensionUtils
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.permission3.PrivilegeChecker
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.basebusiness.ui.model.DividerModel
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel
import com.privovio.basebusiness.ui.model.SummaryTitleItem
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusController
import java.util.Locale

/**
 * Epoxy controller for the device detail list; context is used only to resolve strings, and
 * appPreference only for the face-credential feature switch.
 */
class DetailController(
    private val context: Context,
    private val appPreference: AppPreferences,
) : MultiStatusController() {

    /**
     * Must be assigned before a build runs with a non-null device, because buildContentModels
     * reads it unconditionally and an unassigned lateinit throws.
     */
    lateinit var mValidator: PermissionChecker

    /**
     * Read only when building a non-UAH device while isAllFeatureV2() is true, so it must be
     * assigned before such a build.
     */
    lateinit var categoryValidator: PrivilegeChecker

    /**
     * The snapshot every row is built from; while it is null, buildContentModels returns before
     * adding any model.
     */
    var device by ModelProperty<DeviceDetail?> { null }

    /**
     * This and the next three ids are copied from device on each build, so reading them before the
     * first build with a non-null device throws UninitializedPropertyAccessException.
     */
    lateinit var agentId: String

    lateinit var locationId: String

    lateinit var siteId: String

    lateinit var deviceId: String

    /**
     * Receives every row action; all lambdas read this field at click time through a safe call, so
     * a null value silently drops the event.
     */
    var callback: DetailCallback? = null

    /**
     * Clearing the callback turns every already-built click handler into a no-op, since they look
     * up callback when invoked.
     */
    override fun onClear() {
        callback = null
    }

    /**
     * Appends the rows in display order; the string passed to setKey, id or identifier on each
     * model is its identity, so each must stay unique within one build.
     */
    override fun buildContentModels() {
        val device = this.device ?: return
        agentId = device.controllerId
        locationId = device.locationId
        siteId = device.buildingId
        deviceId = device.deviceId

        // Computed once and reused: isUah switches between the hub layout and the reader layout in
        // several places below.
        val isUah = "UAH" == device.type
        val isUda = "UDA" == device.type
        val isUdaLite = "UDA-LITE" == device.type
        // The edit permission drives the rename switch, every arrow on editable info rows, the
        // credential switches, upgrade, reboot and delete.
        val isEnableEdit = mValidator.isDeviceEditAllowed(true)

        SummaryTitleItem(R.string.uum_door_device).id("device title").addTo(this)
        DeviceHeaderModel().apply {
            setKey("header")
            setName(device.name)
            setEnableEditName(isEnableEdit)
            setOnline(device.isOnline)
            // Types other than the three listed leave the icon unset.
            when (device.type) {
                "UAH" -> setDeviceIconRes(R.drawable.ic_da_hub_128dp)
                "UDA" -> setDeviceIconRes(R.drawable.ic_da_pro_128dp)
                "UDA-LITE" -> setDeviceIconRes(R.drawable.ic_da_lite_128dp)
            }
            setOnNameChanged {
                callback?.onNameChange(it)
            }
        }.addTo(this)

        // Only a hub shows ports: port 0 is a fixed power port whose icon follows only
        // device.isOnline, and its click does nothing.
        if (isUah) {
            SummaryTitleItem(R.string.uum_door_device_port).id("port title").addTo(this)
            DevicePortModel().apply {
                setKey("port 0 ")
                setPortTextRes(R.string.uum_door_device_port0)
                setPortIconRes(
                    if (device.isOnline) {
                        R.drawable.access_hub_port_power_online
                    } else {
                        R.drawable.access_hub_port_power_offline
                    }
                )
                setShowExtras(false)
                setOnClick {
                }
            }.addTo(this)

            // The flag is captured at build time, so the click below forwards port1 only when it
            // was marked showExtras; a missing port or flag counts as false.
            val showExtras1 = device.ports?.port1?.showExtras ?: false
            DevicePortModel().apply {
                setKey("port 1")
                setPortTextRes(R.string.uum_door_device_port1)
                // The icon comes from the port's status and attached device type, see
                // generatePortIcon.
                setPortIconRes(generatePortIcon(device.ports?.port1))
                setShowExtras(showExtras1)
                setExtraText(device.ports?.port1?.extras?.entryMethod)
                setOnClick {
                    if (showExtras1) {
                        callback?.onPortClick(device.ports?.port1)
                    }
                }
            }.addTo(this)

            val showExtras2 = device.ports?.port2?.showExtras ?: false
            DevicePortModel().apply {
                setKey("port 2")
                setPortTextRes(R.string.uum_door_device_port2)
                setPortIconRes(generatePortIcon(device.ports?.port2))
                setShowExtras(showExtras2)
                setExtraText(device.ports?.port2?.extras?.entryMethod)
                setOnClick {
                    if (showExtras2) {
                        callback?.onPortClick(device.ports?.port2)
                    }
                }
            }.addTo(this)

            val showExtras3 = device.ports?.port3?.showExtras ?: false
            DevicePortModel().apply {
                setKey("port 3")
                setPortTextRes(R.string.uum_door_device_port3)
                setPortIconRes(generatePortIcon(device.ports?.port3))
                setShowExtras(showExtras3)
                setExtraText(device.ports?.port3?.extras?.entryMethod)
                setOnClick {
                    if (showExtras3) {
                        callback?.onPortClick(device.ports?.port3)
                    }
                }
            }.addTo(this)
        }

        SummaryTitleItem(R.string.uum_door_device_info).id("info title").addTo(this)
        // Hold time is hub only; a null value shows and forwards "5", so the dialog opens with the
        // same value the row displays.
        if (isUah) {
            DeviceInfoModel().apply {
                setKey("hold time")
                setTitleRes(R.string.uum_door_device_hold_time)
                setInfo(
                    context.getString(
                        R.string.uum_hold_time_format,
                        device.holdTime ?: "5"
                    )
                )
                setShowArrow(isEnableEdit)
                setOnClick {
                    callback?.onHoldTimeChange(device.holdTime ?: "5")
                }
            }.addTo(this)
        }
        DeviceInfoModel().apply {
            setKey("mac")
            setTitleRes(R.string.uum_door_device_mac)
            // The MAC must be present: the non-null assertion throws during the build if it is
            // null.
            setInfo(device.mac!!.uppercase(Locale.getDefault()))
            setShowArrow(false)
        }.addTo(this)
        DeviceInfoModel().apply {
            setKey("ip")
            setTitleRes(R.string.uum_door_device_ip)
            // A missing IP falls back to the localized unknown text instead of an empty row.
            setInfo(device.ip ?: context.getString(R.string.uum_unknown))
            setShowArrow(false)
        }.addTo(this)
        UpgradeVersionModel().apply {
            identifier("upgrade version")
            firmware(device.firmware)
            // Upgrading needs both edit permission and an online device.
            canUpdate(isEnableEdit && device.isOnline)
            version(device.version)
            setOnClick {
                callback?.onUpgradeVersion()
            }
        }.addTo(this)
        DividerModel(true).id("upgrade version divider").addTo(this)
        UpTimeModel().apply {
            identifier("up time")
            time(device.upTime)
            setOnline(device.isOnline)
        }.addTo(this)

        // Readers show whether they are set up for entry or exit, chosen by device.isIn.
        if (!isUah) {
            DeviceInfoModel().apply {
                setKey("use for")
                setTitleRes(R.string.uum_da_setup_use)
                if (device.isIn) {
                    setInfo(context.getString(R.string.uum_door_use_entry))
                } else {
                    setInfo(context.getString(R.string.uum_door_use_exit))
                }
                setShowArrow(isEnableEdit)
                setOnClick {
                    callback?.onUseForClick()
                }
            }.addTo(this)
        }

        // Readers get credential switches; a hub instead shows its wiring configuration in the
        // else branch.
        if (!isUah) {
            SummaryTitleItem(R.string.uum_door_device_config).id("config title").addTo(this)
            CredentialModel().apply {
                identifier("nfc")
                promptRes(R.drawable.ic_credential_nfc)
                typeTextRes(R.string.uum_door_device_credential_nfc)
                needPrompt(false)
                // Each switch takes its checked value from the edit permission, while showMark
                // takes the device's flag for that credential, with false when credentials or the
                // flag are null.
                checked(isEnableEdit)
                showMark(device.credentials?.isNfcEnabled ?: false)
                checkedChangeListener { isChecked ->
                    callback?.onCredentialChecked(isChecked, "nfc")
                }
            }.addTo(this)
            // The hand-wave credential is offered only on the UDA-LITE type.
            if (isUdaLite) {
                CredentialModel().apply {
                    identifier("wave")
                    promptRes(R.drawable.ic_credential_hand_wave)
                    typeTextRes(R.string.uum_door_device_credential_wave)
                    needPrompt(false)
                    checked(isEnableEdit)
                    showMark(device.credentials?.isWaveEnabled ?: false)
                    checkedChangeListener { isChecked ->
                        callback?.onCredentialChecked(isChecked, "wave")
                    }
                }.addTo(this)
            }
            // Face access needs both the preference feature switch and the privilege; either one
            // false hides the row.
            if (appPreference.isAllFeatureV2() && categoryValidator.hasFaceAccess()) {
                CredentialModel().apply {
                    identifier("face")
                    promptRes(R.drawable.ic_credential_faceid)
                    typeTextRes(R.string.uum_door_device_credential_face)
                    needPrompt(false)
                    checked(isEnableEdit)
                    showMark(device.credentials?.isFaceEnabled ?: false)
                    checkedChangeListener { isChecked ->
                        timber.log.Timber.d("checkedChangeListener $isChecked")
                        callback?.onCredentialChecked(isChecked, "face")
                    }
                }.addTo(this)
            }
            CredentialModel().apply {
                identifier("mobile button")
                promptRes(R.drawable.ic_credential_mobile_button)
                typeTextRes(R.string.uum_door_device_credential_bt_buton)
                needPrompt(false)
                checked(isEnableEdit)
                showMark(device.credentials?.isMobileButtonEnabled ?: false)
                checkedChangeListener { isChecked ->
                    callback?.onCredentialChecked(isChecked, "bt_button")
                }
            }.addTo(this)
            // Same tap credential, but the Lite model gets its own prompt picture.
            CredentialModel().apply {
                identifier("mobile tap")
                promptRes(
                    if (isUdaLite) {
                        R.drawable.ic_credential_tap_lite
                    } else {
                        R.drawable.ic_credential_mobile_tap
                    }
                )
                typeTextRes(R.string.uum_door_device_credential_bt_tap)
                // Tap and shake show a prompt with the beta mark text, unlike the other switches.
                needPrompt(true)
                markTextRes(R.string.uum_door_device_credential_beta)
                checked(isEnableEdit)
                showMark(device.credentials?.isMobileTapEnabled ?: false)
                checkedChangeListener { isChecked ->
                    callback?.onCredentialChecked(isChecked, "bt_tap")
                }
            }.addTo(this)
            CredentialModel().apply {
                identifier("mobile shake")
                promptRes(R.drawable.ic_credential_mobile_shake)
                typeTextRes(R.string.uum_door_device_credential_bt_shake)
                needPrompt(true)
                markTextRes(R.string.uum_door_device_credential_beta)
                checked(isEnableEdit)
                showMark(device.credentials?.isMobileShakeEnabled ?: false)
                checkedChangeListener { isChecked ->
                    callback?.onCredentialChecked(isChecked, "bt_shake")
                }
            }.addTo(this)
            // Pin code needs view permission and device support; isPinCodeDisable picks the error
            // or normal icons, and tapping the prompt passes that flag to the callback.
            if (mValidator.isPincodeSettingsViewAllowed(true) && device.isSupportPinCode) {
                CredentialModel().apply {
                    identifier("pinCode")
                    promptRes(
                        if (device.isPinCodeDisable) R.drawable.ic_pin_code_set_error24dp else R.drawable.ic_pin_code_set24dp
                    )
                    typeTextRes(R.string.uum_door_device_credential_pin)
                    needPrompt(false)
                    checked(isEnableEdit)
                    enableSwitch(true)
                    typeIconRes(if (device.isPinCodeDisable) R.drawable.ic_prompt_red_26dp else R.drawable.ic_prompt_white_26dp)
                    promptClickListener(
                        View.OnClickListener {
                            callback?.onPinCodeClick(device.isPinCodeDisable)
                        }
                    )
                    showMark(device.credentials?.isPinCodeEnable ?: false)
                    checkedChangeListener { isChecked ->
                        if (mValidator.isPincodeSettingsEditAllowed(true)) {
                            callback?.onCredentialChecked(isChecked, "pin_code")
                        }
                    }
                }.addTo(this)
            }

        } else {
            SummaryTitleItem(R.string.uum_door_device_wiring).id("wiring title").addTo(this)
            WiringModel(device.configs, true).id("wiring").addTo(this)
        }

        // The keypad layout row uses the same condition as the pin code row, but sits outside the
        // type branch, so hubs that support pin codes show it too.
        if (mValidator.isPincodeSettingsViewAllowed(true) && device.isSupportPinCode) {
            SummaryTitleItem(R.string.uum_door_device_advanced).id("advanced title").addTo(this)
            DeviceInfoModel().apply {
                setKey("pin_keypad_layout")
                setTitleRes(R.string.uum_door_pin_keypad_layout)
                if (device.isShuffleLayout) {
                    setInfo(context.getString(R.string.uum_door_pin_keypad_layout_random))
                } else {
                    setInfo(context.getString(R.string.uum_door_pin_keypad_layout_fixed))
                }
                setShowArrow(isEnableEdit)
                setOnClick {
                    callback?.onPinKeypadLayoutClick()
                }
            }.addTo(this)
        }

        // Actions: remote unlock for hubs only, then feedback, reboot and delete for all types.
        SummaryTitleItem(R.string.uum_door_device_action).id("action title").addTo(this)

        if (isUah) {
            val allowedUnlock = mValidator.isUnlockDoorEditAllowed(true)
            // The unlock permission, type, online state and firmware version go into the shared
            // helper, and its result decides both the enabled state and the styling below.
            val isSupportUnlockFirmware = DeviceStateUtils.isUahFirmwareSupported(
                allowedUnlock,
                device.type,
                device.isOnline,
                device.version
            )
            ActionItemModel().apply {
                identifier("remote unlock")
                actionColorRes(R.string.uum_door_device_remote_unlock)
                actionTextRes(if (isSupportUnlockFirmware) ColorIds.uum_action_normal else ColorIds.uum_action_unable)
                enable(isSupportUnlockFirmware)
                setOnClick {
                    // Passes the location id read from the snapshot captured when the row was
                    // built.
                    callback?.onRemoteUnlock(device.locationId)
                }
            }.addTo(this)
        }
        // No enable call is made for feedback, and its click forwards the controller id.
        ActionItemModel().apply {
            identifier("feedback")
            actionColorRes(R.string.uum_door_device_feedback)
            actionTextRes(ColorIds.uum_action_normal)
            setOnClick {
                callback?.onFeedback(device.controllerId)
            }
        }.addTo(this)
        ActionItemModel().apply {
            identifier("reboot")
            actionColorRes(R.string.uum_door_device_reboot)
            // Reboot is enabled only when the user may edit and the device is online, e.g. an
            // offline device with edit rights stays disabled.
            actionTextRes(if (isEnableEdit && device.isOnline) ColorIds.uum_action_normal else ColorIds.uum_action_unable)
            enable(isEnableEdit && device.isOnline)
            setOnClick {
                callback?.onReboot()
            }
        }.addTo(this)
        ActionItemModel().apply {
            identifier("delete")
            actionColorRes(R.string.uum_forget_device)
            // Delete only needs edit rights; without them it gets the unable styling and is
            // disabled.
            actionTextRes(if (isEnableEdit) ColorIds.uum_action_delete else ColorIds.uum_action_unable)
            enable(isEnableEdit)
            setOnClick {
                callback?.onDelete()
            }
        }.addTo(this)

        // Adds 30 dp of empty space at the end of the list, converted to pixels.
        SpaceEpoxyModel().apply {
            setCharSequenceId("bottom space")
            setHeight(DimensionUtils.dpIntToPx(30))
        }.addTo(this)
    }

    /**
     * Maps a port to its icon by status, then by the type of the device attached to it. Example:
     * status ONLINE with extras.type "UDA-LITE" gives the online Lite icon, an ONLINE port with
     * null extras gives the general online icon, and a null port makes port?.status null, which
     * falls to else and returns the disconnect icon.
     */
    private fun generatePortIcon(port: Port?): Int {
        return when (port?.status) {
            PortStatus.ONLINE -> {
                when (port.extras?.type) {
                    "UDA" ->
                        R.drawable.access_hub_port_online_pro

                    "UDA-LITE" ->
                        R.drawable.access_hub_port_online_lite

                    else ->
                        R.drawable.access_hub_port_online_general
                }

            }

            PortStatus.OFFLINE -> {
                when (port.extras?.type) {
                    "UDA" ->
                        R.drawable.access_hub_port_offline_pro

                    "UDA-LITE" ->
                        R.drawable.access_hub_port_offline_lite

                    else ->
                        R.drawable.access_hub_port_offline_general
                }
            }

            // An unrecognized or missing attached type uses the not-configured unknown icon rather
            // than a general one.
            PortStatus.NOT_CONFIGURED -> {
                when (port.extras?.type) {
                    "UDA" ->
                        R.drawable.access_hub_port_not_configured_pro

                    "UDA-LITE" ->
                        R.drawable.access_hub_port_not_configured_lite

                    else ->
                        R.drawable.access_hub_port_not_configured_unknown
                }
            }

            // Disconnected ports and any other status, null included, share the same disconnect
            // icon.
            PortStatus.DISCONNECTED -> {
                R.drawable.access_hub_port_disconnect_general
            }

            else -> {
                R.drawable.access_hub_port_disconnect_general
            }
        }
    }

    /**
     * Events raised by the detail rows; the controller only forwards them, and all handling lives
     * in the implementation.
     */
    interface DetailCallback {

        fun onNameChange(newName: String)

        /**
         * Called only for ports 1 to 3 whose showExtras was true at build time.
         */
        fun onPortClick(port: Port?)

        fun onUseForClick()

        fun onUpgradeVersion()

        /**
         * Receives the current hold time, "5" when the device had none.
         */
        fun onHoldTimeChange(holdTime: String)

        /**
         * The credential argument is one of "nfc", "wave", "face", "bt_button", "bt_tap",
         * "bt_shake" or "pin_code".
         */
        fun onCredentialChecked(isChecked: Boolean, credential: String)

        /**
         * Receives the device's isPinCodeDisable flag from the tapped prompt.
         */
        fun onPinCodeClick(isDisable: Boolean)

        fun onPinKeypadLayoutClick()

        /**
         * Receives the device's controller id.
         */
        fun onFeedback(controllerId: String)

        /**
         * Receives the device's location id, and is raised only from the hub-only unlock row.
         */
        fun onRemoteUnlock(locationId: String)

        fun onReboot()

        /**
         * Raised from the delete row, whose click handler has no check of its own.
         */
        fun onDelete()

    }
}
