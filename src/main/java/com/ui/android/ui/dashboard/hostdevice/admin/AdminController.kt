/*
 * Builds the Epoxy list of a host device's admins from the `data` pair: a header, one row per
 * admin user, a spacer, an optional add row and a final spacer. Flags taken from the controller
 * list decide which permission columns the header and every admin row show, so all of them get the
 * same set. `privilegeValidator` and `context` are lateinit and must be assigned before any build
 * runs. User actions go to the nullable `callback`, which `onClear` drops.
 */
package com.ui.android.ui.dashboard.hostdevice.admin

import android.content.Context
import com.ui.uid.manager.R
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel
import com.privovio.data.models.device.ControllerBean
import com.privovio.data.models.device.HostDeviceAdminParam
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusSwipeController
import app.core.log.AnalyticsTracker

class AdminController : MultiStatusSwipeController() {

    private object EmptyDataProvider : () -> Pair<List<HostDeviceAdminParam>, List<ControllerBean>> {
        override fun invoke(): Pair<List<HostDeviceAdminParam>, List<ControllerBean>> =
            Pair(emptyList(), emptyList())
    }

    internal var logger = AnalyticsTracker.getInstance().getLogger("ui", "HostDeviceLimitedAdminController")

    /**
     * Admin users and the device's controllers; both lists start out empty.
     */
    var data: Pair<List<HostDeviceAdminParam>, List<ControllerBean>> by ModelProperty(EmptyDataProvider)

    lateinit var privilegeValidator: PermissionChecker

    var callback: AdminCallback? = null
    lateinit var context: Context

    override fun buildContentModels() {
        // Edit permission only decides whether each admin row offers delete; adding is checked
        // separately further down.
        var canEdit: Boolean = privilegeValidator.isHostDeviceAdminEditAllowed(true)
        var items = data.first
        var networkVisible = false
        var protectVisible = false
        var accessVisible = false
        var talkVisible = false
        var ledVisible = false

        // Each flag starts false. Protect, led, talk and network switch on only for an available
        // controller, and a later duplicate key cannot switch them back off. Unknown keys are
        // ignored.
        for (controller in data.second) {
            when (controller.key) {
                "access" -> accessVisible = false
                "protect" -> if (controller.isAvailable()) protectVisible = true
                "led" -> if (controller.isAvailable()) ledVisible = true
                "talk" -> if (controller.isAvailable()) talkVisible = true
                "network" -> if (controller.isAvailable()) networkVisible = true
            }
        }

        // The header receives the same flags as the rows, so its column labels match the columns
        // shown in each row.
        add(AdminTopModel().apply {
            id("admin top")
            setShowNetwork(networkVisible)
            setShowProtect(protectVisible)
            setShowAccess(accessVisible)
            setShowTalk(talkVisible)
            setShowLed(ledVisible)
        })

        for (userItem in items) {
            add(AdminModel().apply {
                // The user id serves as the Epoxy model id, so two admins sharing a user_id would
                // produce duplicate ids.
                id(userItem.user_id)
                setShowNetwork(networkVisible)
                setShowProtect(protectVisible)
                setShowAccess(accessVisible)
                setShowTalk(talkVisible)
                setShowLed(ledVisible)
                setAdminInfo(userItem)
                setCanDelete(canEdit)
                // The listener captures this loop's userItem, so each row reports its own admin to
                // the callback.
                setCallback(object : HostDeviceAdminPermissionModel.AdminActionListener {
                    override fun onDeleteClick() {
                        callback?.onDelete(userItem)
                    }

                    override fun onContentClick() {
                        callback?.onEdit(userItem)
                    }
                })
            })
        }
        add(SpaceEpoxyModel().apply {
            id("space01")
            // Converts 20dp using the context's screen density, e.g. 40px at density 2.0.
            setHeight(AppUtils.dpToPixels(context, 20f))
        })
        // With no admins and no add permission, the list holds only the header and the two
        // spacers.
        if (privilegeValidator.isHostDeviceAdminAddAllowed(true)) {
            add(AddModel().apply {
                id("add item")
                setCallback { callback?.onAddItem() }
            })
        }
        add(SpaceEpoxyModel().apply {
            id("space02")
            setHeight(AppUtils.dpToPixels(context, 10f))
        })
    }

    override fun onClear() {
        // After clearing, listeners in already built models find a null callback and forward
        // nothing.
        callback = null
    }

    override fun getSwipeLayoutResourceId(id: Long): Int {
        // Every model uses the same swipe layout view, whatever its id.
        return R.id.swipeLayout
    }

    interface AdminCallback {
        fun onAddItem()
        fun onEdit(item: HostDeviceAdminParam)
        fun onDelete(item: HostDeviceAdminParam)
    }

}
