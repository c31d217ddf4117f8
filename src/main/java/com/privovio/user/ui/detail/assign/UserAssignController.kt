/*
 * Builds the Epoxy rows of a user's assignment screen, in up to four sections: access (NFC, access
 * policy, PIN), networks (Wi-Fi, VPN), devices and applications. Each section is added only when
 * the PermissionChecker allows viewing it. Callers set workerInfo, workerDates, validator,
 * callback and the EpoxyModelProperty-backed lists before a build. buildContentModels first
 * recomputes the worker's deactivation state and canEditUserInfo, and every section builder then
 * reads them to decide whether its rows are editable. Clicks are passed to UserAssignCallback
 * rather than handled here; the one exception is application edit mode, which is local state that
 * the section title toggles before triggering a rebuild.
 */
package com.privovio.user.ui.detail.assign

import android.content.Context
import android.text.TextUtils
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.helpers.BaseContext
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.ui.model.AddItemModel
import com.privovio.basebusiness.ui.model.AddItemModelImpl
import com.privovio.basebusiness.ui.model.FrameItemEpoxyModel
import com.privovio.basebusiness.ui.model.ItemEpoxyModel
import com.privovio.basebusiness.ui.model.ItemModel
import com.privovio.basebusiness.ui.model.ItemTitleEpoxyModel
import com.privovio.basebusiness.ui.model.ItemTitleModel
import com.privovio.basebusiness.ui.model.SpaceModel
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel
import com.privovio.data.models.device.UserDeviceBean
import com.privovio.data.models.idp.Application
import com.privovio.data.models.network.VpnBean
import com.privovio.data.models.network.WifiInfo
import com.privovio.data.models.nfc.NfcToken
import com.privovio.data.models.permission.PermissionGroup
import com.privovio.data.models.user.CompanyWorkerInfo
import com.privovio.data.models.user.Role
import com.privovio.data.models.user.WorkerData
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.epoxy.MultiStatusSwipeController
import com.privovio.library.ui.base.ModelClickListener
import com.privovio.user.R
import com.privovio.user.StringResourceIds
import com.privovio.user.ViewIds
import java.util.Locale

/**
 * Swipe-capable controller: rows share the inherited mItemManger, and getSwipeLayoutResourceId
 * returns the same swipe layout id for every row.
 */
class UserAssignController(
    val context: Context, private val accountManager: SessionManager
) : MultiStatusSwipeController() {

    /**
     * Source of the worker's id, status, department and roles; when it is null the worker is
     * treated as deactivated and every site check receives an empty id.
     */
    var workerInfo: CompanyWorkerInfo? = null
    /**
     * Extra worker records that nfcInfo and faceInfo search by their type field.
     */
    var workerDates: List<WorkerData> = emptyList()
    var callback: UserAssignCallback? = null
    /**
     * Recomputed at the start of every buildContentModels, so a value assigned from outside lasts
     * only until the next build.
     */
    var canEditUserInfo: Boolean = false // editable or not of user info
    /**
     * Must be assigned before the first build, because buildContentModels reads it unconditionally
     * and an unset lateinit throws.
     */
    lateinit var validator: PermissionChecker

    var policies: List<PermissionGroup> by EpoxyModelProperty { emptyList() }
    var userDevices: List<UserDeviceBean> by EpoxyModelProperty { emptyList() }
    var userVPNs: List<VpnBean> by EpoxyModelProperty { emptyList() }
    var userApps: List<Application> by EpoxyModelProperty { emptyList() }
    var userWifi: List<WifiInfo> by EpoxyModelProperty { emptyList() }
    /**
     * Number of mask dots shown for a set PIN, and the limit passed to onPinCodeClicked; the
     * default gives eight dots.
     */
    var userPinCodeLimit: Int by EpoxyModelProperty { 8 }
    var userHasPinCode: Boolean by EpoxyModelProperty { false }

    /**
     * Drives the application rows: individual apps enter edit mode and the add row appears while
     * this is true.
     */
    var isAppEditing = false

    /**
     * Starts as true so nothing is editable before the first build sets it.
     */
    private var isDeprovisionedOrDeactivated = true

    override fun getSwipeLayoutResourceId(id: Long): Int {
        return ViewIds.swipeLayout
    }

    override fun buildContentModels() {
        // A null isDeactive counts as deactivated, because null != false is true; with workerInfo
        // null the whole expression is therefore true.
        isDeprovisionedOrDeactivated = workerInfo?.isDeactive != false || workerInfo?.isDeprovisioning == true

        // Viewing one's own record always allows editing; for anyone else the validator checks the
        // worker's department site ids and roles.
        canEditUserInfo = if (accountManager.isCurrentWorker(workerInfo?.id)) {
            true
        } else {
            val deptList = BaseContext.extractDepartmentSiteIds(workerInfo?.department)
            validator.canAccessWithRoles(deptList, workerInfo?.role)
        }

        val canViewAccessPolicy = validator.canViewAccessPolicy(null, null)
        // Passes the worker id, or an empty string when there is none, so the check runs even
        // without a loaded worker.
        val canViewNfc = validator.canViewNfcForSite(workerInfo?.id ?: "")

        if (canViewAccessPolicy || canViewNfc) {
            initAccess(canViewAccessPolicy, canViewNfc)
        }

        val canViewWifi = validator.canViewWifi(null, null)
        val canViewVPN = validator.canViewVpn(null, null)

        if (canViewWifi || canViewVPN) {
            initNetworks(canViewWifi, canViewVPN)
        }

        if (validator.canViewDeviceAssignment(null, null)) {
            initDevices()
        }

        if (validator.canViewUserDetail(null, null)) {
            initApps()
        }

        // The 30dp bottom spacer is added on every build, even when no section was shown.
        SpaceEpoxyModel().also {
            it.setCharSequenceIdValue("bottom space").setHeightValue(AppUtils.dpToPixels(context, 30f))
            add(it)
        }
    }

    /**
     * Adds the title, then NFC, policy and PIN rows in that order, each under its own permission
     * test.
     */
    private fun initAccess(canViewAccessPolicy: Boolean, canViewNfc: Boolean) {
        ItemTitleEpoxyModel().also {
            it.setIdTextChained("access title")
            it.setTitleChained(context.getString(StringResourceIds.uum_access))
            it.setShowEditChained(false)
            add(it)
        }

        if (canViewNfc) {
            // NFC editing needs an active worker, site permission for the worker's departments and
            // roles, and the general edit right; any one of them failing gives a read-only row.
            val canEditNfc = !isDeprovisionedOrDeactivated && validator.canEditNfcForSite(
                workerInfo?.id ?: "", departmentResId, privilegeRoles) && canEditUserInfo

            // nfcInfo is the first workerDates entry of type "user_nfc", or null, which addNfcItem
            // shows as an empty token with status 0.
            addNfcItem(nfcInfo, canEditNfc)
        }

        if (canViewAccessPolicy) {
            addPolicyItem()
        }

        // Self-edit counts only when the id matches the session user; the let with == true turns a
        // null worker id into false.
        val isCurrentWorker = validator.isPincodeEditSelfAllowed(true) &&
                workerInfo?.id?.let { it == accountManager.userId } == true

        // The PIN row appears with general PIN-edit permission, or for the user's own record with
        // self-edit permission.
        if (validator.isPincodeEditAllowed(true) || isCurrentWorker) {
            addPinCodeItem()
        }
    }

    private fun initNetworks(canViewWifi: Boolean, canViewVPN: Boolean) {
        SpaceEpoxyModel().also {
            it.setCharSequenceIdValue("space_network").setHeightValue(AppUtils.dpToPixels(context, 10f)).setBackgroundColorValue(R.color.white)
            add(it)
        }

        ItemTitleEpoxyModel().also {
            it.setIdTextChained("networks title")
            it.setTitleChained(context.getString(StringResourceIds.uum_networks))
            it.setShowEditChained(false)
            add(it)
        }

        if (canViewWifi) {
            // Same three-part edit rule as NFC, using the Wi-Fi site permission.
            val canEdit = validator.canAssignWifiForSite(workerInfo?.id ?: "", departmentResId, privilegeRoles) &&
                    !isDeprovisionedOrDeactivated && canEditUserInfo

            // With no networks, the text invites adding one if editable, or says there are none.
            val desc: String = if (userWifi.isEmpty()) {
                context.getString(if (canEdit) StringResourceIds.uum_tap_add else StringResourceIds.user_profile_no_wifi)
            } else {
                // Duplicates by id are dropped first, and the run counting below relies on equal
                // SSIDs being adjacent after sorting.
                val sortedWifi = userWifi.distinctBy {
                    it.id
                }.sortedWith(WifiSsidComparator())

                // find the SSID that occurs most often
                var currentString: String? = ""
                var maxString: String? = ""
                var currentCount = 0
                var maxCount = 0
                // Counts runs of equal SSIDs and keeps the longest. For A, A, B, B, B: A sets max
                // A=1, the second A raises both counts to 2, then B reaches 3 and replaces the
                // maximum, giving B and 3. Ties keep the earlier run, because only a strictly
                // larger count replaces it.
                for (wifi in sortedWifi) {
                    if (wifi.ssid == currentString) {
                        currentCount++
                        if (wifi.ssid == maxString) {
                            maxCount++
                        }
                    } else {
                        currentString = wifi.ssid
                        currentCount = 1
                    }

                    if (currentCount > maxCount) {
                        maxCount = currentCount
                        maxString = wifi.ssid
                    }
                }

                // Only the most frequent SSID and its count are formatted, not the total number of
                // networks.
                context.getString(StringResourceIds.user_profile_wifi_count, maxString, maxCount)
            }

            ItemEpoxyModel().also {
                // Selector, arrow and click listener all follow canEdit, so a read-only Wi-Fi row
                // does not respond to taps.
                it.setNeedSelector(canEdit).setStableIdTextAlt("wifi item")
                    .setKeyResAlt(StringResourceIds.uum_wifi)
                    .setValueAlt(desc)
                    .setHideArrowAlt(!canEdit)
                    .setDrawableIdAlt(R.drawable.ic_user_assignment_networks_wifi)
                if (canEdit) {
                    it.setListenerAlt(object : ModelClickListener<ItemModel>() {
                        override fun handleClick(model: ItemModel) {
                            callback?.onWifiClicked(canEdit)
                        }
                    })
                }
                add(it)
            }
        }

        if (canViewVPN) {
            val canEdit = validator.canAssignVpnForSite(workerInfo?.id ?: "", departmentResId, privilegeRoles) &&
                    !isDeprovisionedOrDeactivated && canEditUserInfo

            // Picks the empty, single or counted text; for example, three VPNs format the count
            // string with 3.
            val desc: String = when (userVPNs.size) {
                0 -> context.getString(if (canEdit) StringResourceIds.uum_tap_add else StringResourceIds.user_profile_no_vpn)
                1 -> context.getString(StringResourceIds.user_profile_vpn_one)
                else -> context.getString(StringResourceIds.user_profile_vpn_count, userVPNs.size)
            }

            // Unlike Wi-Fi, the VPN row stays tappable when VPNs exist but cannot be edited; the
            // callback receives canEdit to tell the cases apart.
            val needSelector = canEdit || userVPNs.isNotEmpty()

            ItemEpoxyModel().also {
                it.setStableIdTextAlt("vpn item")
                it.setKeyResAlt(StringResourceIds.uum_vpn)
                it.setValueAlt(desc)
                it.setNeedSelector(needSelector)
                it.setHideArrowAlt(!needSelector)
                it.setDrawableIdAlt(R.drawable.ic_user_assignment_network_vpn)
                if (needSelector) {
                    it.setListenerAlt(object : ModelClickListener<ItemModel>() {
                        override fun handleClick(model: ItemModel) {
                            callback?.onVpnClicked(canEdit)
                        }
                    })
                }
                add(it)
            }
        }
    }

    private fun initDevices() {
        // No spacer, title or rows are added when the user has no devices.
        if (userDevices.isNotEmpty()) {
            SpaceEpoxyModel().also {
                it.setCharSequenceIdValue("space_device").setHeightValue(AppUtils.dpToPixels(context, 10f)).setBackgroundColorValue(R.color.white)
                add(it)
            }

            ItemTitleEpoxyModel().also {
                it.setIdTextChained("device title").setTitleChained(context.getString(StringResourceIds.uum_devices)).setShowEditChained(false)
                add(it)
            }

            for (device in userDevices) {
                ItemEpoxyModel().also {
                    // Device rows use uniqueId as their stable id and are fixed: no swipe, no edit
                    // mode, no arrow.
                    it.setStableIdTextAlt(device.uniqueId).setKeyValueAlt(device.name).setSwipeEnableAlt(false)
                        .setEditModeAlt(false).setHideArrowAlt(true)
                        .setItemManagerAlt(mItemManger)
                        .setIconUrlAlt(device.icon)
                    add(it)
                }
            }
        }
    }

    private fun initApps() {
        // Same edit rule as the other sections, using the application site permission.
        val canEdit = !isDeprovisionedOrDeactivated && validator.canAssignApplicationsForSite(
            workerInfo?.id ?: "", departmentResId, privilegeRoles) && canEditUserInfo
        val appExists = userApps.isNotEmpty()

        // The header appears when there are apps to list or the user may add one.
        if (appExists || canEdit) {
            SpaceEpoxyModel().also {
                it.setCharSequenceIdValue("space_app").setHeightValue(AppUtils.dpToPixels(context, 10f)).setBackgroundColorValue(R.color.white)
                add(it)
            }
            ItemTitleEpoxyModel().also {
                // The edit toggle shows only when apps exist and are editable; its text reads done
                // or edit according to isAppEditing.
                it.setIdTextChained("app title").setTitleChained(context.getString(StringResourceIds.uum_applications))
                    .setShowEditChained(canEdit && appExists)
                    .setDescChained(context.getString(if (isAppEditing) StringResourceIds.uum_done else StringResourceIds.uum_edit))
                    .setListenerChained(object : ModelClickListener<ItemTitleModel>() {
                        override fun handleClick(model: ItemTitleModel) {
                            toggleApplicationEdit()
                        }
                    })
                add(it)
            }
        }

        for (app in userApps) {
            // The type label is passed both as the row value and to ApplicationItemListener.
            val typeRes = if (app.isIndividual) StringResourceIds.uum_apps_individual else StringResourceIds.uum_apps_organization
            val appType = context.getString(typeRes)
            FrameItemEpoxyModel()
                .setIdText(app.appId + app.subApp)
                .setKeyValue(app.name)
                .setValue(appType)
                .setSwipeEnable(app.isIndividual && canEdit)
                .setEditMode(app.isIndividual && isAppEditing)
                .setHideArrow(true)
                .setItemManager(mItemManger)
                .setIconUrl(app.logo)
                .setListener(ApplicationItemListener(app, appType, this, canEdit))
                .also {
                    add(it)
                }
        }

        // The add row appears when editing is allowed and the list is empty, or while edit mode is
        // on.
        if ((canEdit && !appExists) || isAppEditing) {
            AddItemModelImpl().also {
                it.setSequence("add App")
                it.setText(context.getString(StringResourceIds.uum_add_application))
                it.setShowDivider(false)
                it.setListener(object : ModelClickListener<AddItemModel>() {
                    override fun handleClick(model: AddItemModel) {
                        callback?.onAddApplicationClicked(userApps)
                    }
                })
                add(it)
            }
        }
    }

    /**
     * Flips edit mode and rebuilds the models so the title text, swipe states and add row reflect
     * it.
     */
    fun toggleApplicationEdit() {
        isAppEditing = !isAppEditing
        requestModelBuild()
    }

    private fun addPinCodeItem() {
        val dotStr = StringBuilder()

        // Builds one dot per unit of the limit; a limit of zero or below leaves the range empty
        // and the text blank.
        for (i in 1..userPinCodeLimit) {
            dotStr.append("●")
        }

        // An unset PIN shows the literal "Not set" rather than a string resource.
        val desc = if (userHasPinCode) dotStr.toString() else "Not set"

        ItemEpoxyModel().also {
            it.setStableIdText("PIN")
                .setKeyRes(StringResourceIds.user_pin_code)
                .setValue(desc)
                .setDrawableId(R.drawable.ic_pin_code_set24dp)
                .setNeedSelector(true)
                .setListener(object : ModelClickListener<ItemModel>() {
                    override fun handleClick(model: ItemModel) {
                        // Always passes an empty PIN together with the current limit.
                        callback?.onPinCodeClicked("", userPinCodeLimit)
                    }
                })
                .addTo(this)
        }
    }

    /**
     * Shows "registered" when faceId is non-empty and an empty value otherwise; the click forwards
     * the same faceId.
     */
    private fun addFaceItem(faceId: String) {
        ItemEpoxyModel().also {
            it.setStableIdText("FACE").setKeyRes(StringResourceIds.user_profile_face).setValue(
                if (TextUtils.isEmpty(faceId)) "" else context.getString(StringResourceIds.uum_registered)
            )
                .setDrawableId(R.drawable.ic_face_id_26dp)
                .setNeedSelector(true)
                .setListener(object : ModelClickListener<ItemModel>() {
                    override fun handleClick(model: ItemModel) {
                        callback?.onFaceClicked(faceId)
                    }
                }).setValueRes(StringResourceIds.user_profile_face_hint)
                .addTo(this)
        }
    }

    private fun addNfcItem(workerData: WorkerData?, canEdit: Boolean) {
        // A missing record is treated as status 0, which falls through to the normal display.
        val nfcStatus = workerData?.status ?: 0
        // The token is built only when a record exists, so the callback may receive null.
        val nfcToken = if (workerData == null) null else NfcToken(workerData.note, workerData.token, workerData.nfc_id)
        // A read-only row gets no listener at all, along with a hint text, a hidden arrow and no
        // selector.
        val listener = if (canEdit) {
            object : ModelClickListener<ItemModel>() {
                override fun handleClick(model: ItemModel) {
                    callback?.onNfcSelected(nfcToken, nfcStatus)
                }
            }
        } else {
            null
        }
        var valueRes = StringResourceIds.user_select_nfc_card
        if (!canEdit) {
            valueRes = StringResourceIds.user_profile_nfc_hint_not_click
        }

        ItemEpoxyModel().also {
            it.setStableIdText("nfc")
                .setKeyRes(StringResourceIds.user_profile_nfc)
                .setListener(listener)
                .setValueRes(valueRes)
                .setHideArrow(!canEdit)
                .setDrawableId(R.drawable.ic_user_assignment_nfc).setNeedSelector(
                    canEdit
                )
            // The displayed token is uppercased with the default locale, or empty when there is no
            // token.
            val nfcData = nfcToken?.getShowToken()?.uppercase(Locale.getDefault()) ?: ""
            timber.log.Timber.d(nfcData)
            // Status 4 selects the disabled text and 3 the loss-reported text, both with the muted
            // colour; any other status shows the plain token.
            when (nfcStatus) {
                4 -> {
                    it.setValue(context.getString(StringResourceIds.user_profile_nfc_disabled, nfcData))
                    it.setValueColor(R.color.uum_profile_item_value_disable)
                }

                3 -> {
                    it.setValue(context.getString(StringResourceIds.user_profile_nfc_loss_reported, nfcData))
                    it.setValueColor(R.color.uum_profile_item_value_disable)
                }

                else -> {
                    it.setValue(nfcData)
                    it.setValueColor(R.color.uum_profile_item_value)
                }
            }
            it.addTo(this)
        }
    }

    private fun addPolicyItem() {
        val isEmpty = policies.isEmpty()
        // Assignment is blocked for deactivated or deprovisioning workers before the site
        // permission is checked.
        val canAssign = if (isDeprovisionedOrDeactivated) false else {
            validator.canAssignAccessPolicyForSite(
                workerInfo?.id ?: "", departmentResId, privilegeRoles
            ) && canEditUserInfo
        }

        // Chooses none, one or a count; five policies format the count string with 5.
        val desc = when {
            isEmpty -> context.getString(StringResourceIds.user_profile_no_policy)
            policies.size == 1 -> context.getString(StringResourceIds.user_profile_policy_one)
            else -> context.getString(StringResourceIds.user_profile_policy_count, policies.size)
        }

        // The row is tappable when policies exist, to view them, or when assignment is allowed;
        // onPolicyClicked receives canAssign.
        val needSelector = isEmpty.not() or canAssign

        ItemEpoxyModel().also {
            it.setNeedSelector(needSelector).setStableIdTextAlt("policy")
                .setKeyResAlt(StringResourceIds.uum_access_policy)
                .setValueAlt(desc)
                .setDrawableIdAlt(R.drawable.ic_user_assignment_policy)
                .setHideArrowAlt(needSelector.not())
            if (needSelector) {
                it.setListenerAlt(object : ModelClickListener<ItemModel>() {
                    override fun handleClick(model: ItemModel) {
                        callback?.onPolicyClicked(canAssign)
                    }
                })
            }
            it.setValueResAlt(StringResourceIds.user_profile_face_hint)

            add(it)
        }
    }

    /**
     * Returns the first entry of type "user_nfc" in list order, or null when none exists.
     */
    val nfcInfo: WorkerData?
        get() {
            for (workerData in workerDates) {
                if ("user_nfc" == workerData.type) {
                    return workerData
                }
            }
            return null
        }

    /**
     * Same lookup as nfcInfo for type "user_face".
     */
    val faceInfo: WorkerData?
        get() {
            for (workerData in workerDates) {
                if ("user_face" == workerData.type) {
                    return workerData
                }
            }
            return null
        }

    /**
     * Never null: missing department data yields an empty list for the site checks.
     */
    val departmentResId: List<String>
        get() {
            val companyWorkerInfo = workerInfo
            return BaseContext.extractDepartmentSiteIds(companyWorkerInfo?.department) ?: emptyList()
        }

    /**
     * The worker's roles, or null when there is no worker.
     */
    val privilegeRoles: ArrayList<Role>?
        get() = workerInfo?.role

    /**
     * Implemented by the host; the controller holds it in a nullable field, so clicks are dropped
     * while it is unset.
     */
    interface UserAssignCallback {
        fun onNfcSelected(tokenBean: NfcToken?, status: Int)

        fun onWifiClicked(canEdit: Boolean)

        fun onVpnClicked(canEdit: Boolean)

        fun onApplicationSelected(applicationBean: Application)

        fun onPinCodeClicked(pinCode: String, limit: Int)

        fun onFaceClicked(faceId: String)

        fun onPolicyClicked(canAssign: Boolean)

        fun onAddApplicationClicked(userApps: List<Application>)
    }
}
