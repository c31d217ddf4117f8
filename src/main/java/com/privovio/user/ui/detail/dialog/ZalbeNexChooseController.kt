/*
 * Builds an Epoxy list of a user's VPN or Wi-Fi assignments, with mode choosing which list is
 * shown. Each list shows an optional add row when editAble is true, then read-only rows inherited
 * from groups, then rows assigned directly to the user. The directly assigned rows can be swiped
 * away only if the permission checks allow it. Add and delete actions are forwarded to callBack,
 * which may be null, in which case they do nothing. privilegeValidator is lateinit and must be set
 * before a build that reaches any directly assigned VPN or Wi-Fi entry.
 */
package com.privovio.user.ui.detail.dialog

import android.content.Context
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.ui.model.AddItemModel
import com.privovio.basebusiness.ui.model.AddItemModel_
import com.privovio.basebusiness.ui.model.ItemEpoxyModel
import com.privovio.basebusiness.ui.model.ItemModel
import com.privovio.data.models.network.VpnBean
import com.privovio.data.models.network.WifiInfo
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.ui.base.ModelClickListener
import com.privovio.user.DrawableResourceIds
import com.privovio.user.StringResourceIds

class ZalbeNexChooseController(
    val context: Context,
    val accountManager: SessionManager
) : MultiStatusController() {
    var callBack: ChooseCallback? = null
    /**
     * Read only inside the vpnsByUser and wifiByUser loops, so with both lists empty it may stay
     * unset without throwing.
     */
    lateinit var privilegeValidator: PermissionChecker

    /**
     * Passed to isCurrentWorker to decide whether the self-assignment permission applies.
     */
    var userId = ""

    var editAble: Boolean by ModelProperty { false }

    // 10 shows the VPN list, 11 shows the Wi-Fi list
    var mode: Int by ModelProperty { 10 }

    var vpnsByGroup: List<VpnBean> by ModelProperty { listOf<VpnBean>() }

    var vpnsByUser: List<VpnBean> by ModelProperty { listOf<VpnBean>() }

    var wifiByGroup: List<WifiInfo> by ModelProperty { listOf<WifiInfo>() }

    var wifiByUser: List<WifiInfo> by ModelProperty { listOf<WifiInfo>() }

    private fun buildVPN() {
        val viewerIsWorker = accountManager.isCurrentWorker(userId)
        if (editAble) {
            add(AddItemModel_().apply {
                setSequence("add vpn")
                setText(context.getString(StringResourceIds.user_profile_add_vpn))
                setShowDivider(true)
                setListener(object : ModelClickListener<AddItemModel>() {
                    override fun handleClick(model: AddItemModel) {
                        // The add rows in both modes call the same onAddClicked, so the receiver
                        // must use mode to know whether a VPN or a Wi-Fi entry is being added.
                        callBack?.onAddClicked()
                    }
                })
            })
        }

        // Group-derived entries are labelled with the by-group string and can never be swiped,
        // whatever editAble is.
        vpnsByGroup.forEach { item ->
            add(ItemEpoxyModel().apply {
                // The Epoxy id is derived from user_type plus id, and ids must be unique within
                // the list, so two entries giving the same combination would collide.
                id(item.user_type + item.id)
                setKeyValue(item.name)
                setValue(context.getString(StringResourceIds.user_resource_by_group))
                setEditMode(false)
                setSwipeEnable(false)
                setHideArrow(true)
                setDrawableId(DrawableResourceIds.ic_user_assignment_network_vpn)
            })
        }

        vpnsByUser.forEach { item ->
            val isInSelfGroup = privilegeValidator.isVpnAssignAllowed(false, item.site_id)
            // Removal is allowed when the site passes isVpnAssignAllowed. Otherwise it needs both
            // a viewer who is the current worker and isSelfVpnAssignAllowed. For example, with the
            // first check false, the viewer a worker and the self check true, canRemoveVPN is
            // true.
            val canRemoveVPN =
                if (isInSelfGroup) true else viewerIsWorker && privilegeValidator.isSelfVpnAssignAllowed(
                    false,
                    item.site_id
                )
            add(ItemEpoxyModel().apply {
                id(item.user_type + item.id)
                setKeyValue(item.name)
                setEditMode(false)
                // Swiping also needs editAble, so a read-only screen disables it even when removal
                // is permitted.
                setSwipeEnable(editAble && canRemoveVPN)
                setHideArrow(true)
                setDrawableId(DrawableResourceIds.ic_user_assignment_network_vpn)
                // The delete listener passes the row's VpnBean to onVpnSelected. It fires from the
                // swipe-delete action, not from a plain row tap.
                setDelListener(object : ModelClickListener<ItemModel>() {
                    override fun handleClick(model: ItemModel) {
                        callBack?.onVpnSelected(item)
                    }
                })
            })
        }
    }

    private fun buildWifi() {
        val viewerIsWorker = accountManager.isCurrentWorker(userId)
        if (editAble) {
            add(AddItemModel_().apply {
                setSequence("add wifi")
                setText(context.getString(StringResourceIds.user_profile_add_wifi))
                setShowDivider(true)
                setListener(object : ModelClickListener<AddItemModel>() {
                    override fun handleClick(model: AddItemModel) {
                        callBack?.onAddClicked()
                    }
                })
            })
        }

        // Unlike the VPN rows, the Wi-Fi rows set no drawable.
        wifiByGroup.forEach { item ->
            add(ItemEpoxyModel().apply {
                id(item.userType + item.id)
                setKeyValue(item.siteName)
                setValue(context.getString(StringResourceIds.user_resource_by_group))
                setEditMode(false)
                setSwipeEnable(false)
                setHideArrow(true)
            })
        }

        // Uses the same removal rule as the VPN rows, applied to the Wi-Fi permission checks with
        // siteId.
        wifiByUser.forEach { item ->
            val isInSelfGroup = privilegeValidator.isWifiAssignAllowed(false, item.siteId)
            val canRemoveWifi =
                if (isInSelfGroup) true else viewerIsWorker && privilegeValidator.isSelfWifiAssignAllowed(
                    false,
                    item.siteId
                )
            add(ItemEpoxyModel().apply {
                id(item.userType + item.id)
                setKeyValue(item.siteName)
                setEditMode(false)
                setSwipeEnable(editAble && canRemoveWifi)
                setHideArrow(true)
                setDelListener(object : ModelClickListener<ItemModel>() {
                    override fun handleClick(model: ItemModel) {
                        callBack?.onWifiSelected(item)
                    }
                })
            })
        }
    }

    override fun buildContentModels() {
        // Any mode other than 10 or 11 builds no content models, which leaves the list empty.
        when (mode) {
            10 -> buildVPN()
            11 -> buildWifi()
        }
    }

    /**
     * Implemented by the screen hosting this list. Both onVpnSelected and onWifiSelected are
     * triggered by deleting a directly assigned row.
     */
    interface ChooseCallback {

        fun onAddClicked()

        fun onVpnSelected(vpn: VpnBean)

        fun onWifiSelected(wifi: WifiInfo)
    }
}
