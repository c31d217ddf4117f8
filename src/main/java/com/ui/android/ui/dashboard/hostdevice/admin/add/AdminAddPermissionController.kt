/*
 * Builds the rows of the add-admin screen in a fixed order: the chosen workers, a role switch
 * between super and limited admin, and then, only for a limited admin, one permission row for each
 * available resource in the order network, protect, talk and led. The three model properties hold
 * the screen state, and each starts from its matching initializer object. The lateinit context and
 * privilegeValidator must be assigned before a build, because the permission rows read both. Every
 * tap is handed to the optional Callback, which onClear drops.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.add

import android.content.Context
import com.ui.android.ui.dashboard.hostdevice.admin.detail.PermissionItemModel
import com.privovio.basebusiness.helpers.SubResourceFormatter
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.data.models.device.ControllerBean
import com.privovio.data.models.device.ResourceBean
import com.privovio.data.models.device.SubResourceBean
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusSwipeController
import app.core.log.AnalyticsTracker
import java.util.NoSuchElementException

class AdminAddPermissionController : MultiStatusSwipeController() {

    lateinit var context: Context
    lateinit var privilegeValidator: PermissionChecker

    /**
     * Each of these three properties starts from the value its initializer object returns, so a
     * build before anything is set shows no workers, the limited role and no permission rows.
     */
    var selectedWorkers: List<SimpleWorkerInfo> by ModelProperty(DefaultWorkersInitializer)
    var isSuperAdmin: Boolean by ModelProperty(DefaultSuperAdminInitializer)
    /**
     * The first list holds controllers, which decide which rows appear and give the row ids. The
     * second holds the admin's current resource permissions, matched to controllers by key.
     */
    var data: Pair<List<ControllerBean>, List<ResourceBean>> by ModelProperty(DefaultDataInitializer)

    var callback: Callback? = null
    internal var logger = AnalyticsTracker.getInstance().getLogger("ui", "LimitedAdminPermissionController")

    /**
     * Fills a resource row from the resource in data.second that has the controller's key, or from
     * a placeholder with a single "none" sub-resource when there is no match. For example, if data
     * is ([talk controller, available], []), the build adds one talk row whose id is the
     * controller's unique_id and whose permission text comes from the placeholder.
     */
    private fun buildControllerPermission() {
        val defaultResources = data.second
        val allResourcesList = data.first
        // Read once, so every row in this build gets the same edit flag.
        val canEdit = privilegeValidator.isHostDeviceAdminEditAllowed(true)
        // Network Resource
        val network = allResourcesList.find { it.key == "network" && it.isAvailable() }
        if (network != null) {
            val resource =
                try {
                    defaultResources.first { it.key == network.key }
                } catch (exception: NoSuchElementException) {
                    // When a controller has no saved permission, the row shows "none" and the
                    // click still passes a resource with this key. That lets the caller create a
                    // permission for it.
                    ResourceBean(network.key.orEmpty(), listOf(SubResourceBean("none")))
                }
            val subresourceNames = SubResourceFormatter.getPermissionName(context, resource.sub_resources)
            val permissionItemModel = PermissionItemModel()
            permissionItemModel.id(network.unique_id)
            permissionItemModel.canEdit(canEdit)
            permissionItemModel.iconRes(SubResourceFormatter.getControllerIcon32(resource.key))
            permissionItemModel.controllerName(resource.key.capitalize())
            permissionItemModel.controllerPermission(subresourceNames)
            // The lambda captures this row's own resource, which may be the placeholder. It reads
            // callback when tapped, not when built.
            permissionItemModel.onClickListener { callback?.onResourceClick(resource) }
            add(permissionItemModel)
        }
        // Protect Resource
        val protect = allResourcesList.find { it.key == "protect" && it.isAvailable() }
        if (protect != null) {
            val resource =
                try {
                    defaultResources.first { it.key == protect.key }
                } catch (exception: NoSuchElementException) {
                    ResourceBean(protect.key.orEmpty(), listOf(SubResourceBean("none")))
                }
            val subresourceNames = SubResourceFormatter.getPermissionName(context, resource.sub_resources)
            val permissionItemModel = PermissionItemModel()
            permissionItemModel.id(protect.unique_id)
            permissionItemModel.canEdit(canEdit)
            permissionItemModel.iconRes(SubResourceFormatter.getControllerIcon32(resource.key))
            permissionItemModel.controllerName(resource.key.capitalize())
            permissionItemModel.controllerPermission(subresourceNames)
            permissionItemModel.onClickListener { callback?.onResourceClick(resource) }
            add(permissionItemModel)
        }
        // Talk Resource
        val talk = allResourcesList.find { it.key == "talk" && it.isAvailable() }
        if (talk != null) {
            val resource =
                try {
                    defaultResources.first { it.key == talk.key }
                } catch (exception: NoSuchElementException) {
                    ResourceBean(talk.key.orEmpty(), listOf(SubResourceBean("none")))
                }
            val subresourceNames = SubResourceFormatter.getPermissionName(context, resource.sub_resources)
            val permissionItemModel = PermissionItemModel()
            permissionItemModel.id(talk.unique_id)
            permissionItemModel.canEdit(canEdit)
            permissionItemModel.iconRes(SubResourceFormatter.getControllerIcon32(resource.key))
            permissionItemModel.controllerName(resource.key.capitalize())
            permissionItemModel.controllerPermission(subresourceNames)
            permissionItemModel.onClickListener { callback?.onResourceClick(resource) }
            add(permissionItemModel)
        }

        // Led Resource
        val led = allResourcesList.find { it.key == "led" && it.isAvailable() }
        if (led != null) {
            val resource =
                try {
                    defaultResources.first { it.key == led.key }
                } catch (exception: NoSuchElementException) {
                    ResourceBean(led.key.orEmpty(), listOf(SubResourceBean("none")))
                }
            val subresourceNames = SubResourceFormatter.getPermissionName(context, resource.sub_resources)
            val permissionItemModel = PermissionItemModel()
            permissionItemModel.id(led.unique_id)
            permissionItemModel.canEdit(canEdit)
            permissionItemModel.iconRes(SubResourceFormatter.getControllerIcon32(resource.key))
            permissionItemModel.controllerName(resource.key.capitalize())
            permissionItemModel.controllerPermission(subresourceNames)
            permissionItemModel.onClickListener { callback?.onResourceClick(resource) }
            add(permissionItemModel)
        }
    }

    /**
     * The fixed ids "selected" and "role" keep these two rows stable between rebuilds. The
     * resource rows use controller unique_ids instead.
     */
    override fun buildContentModels() {
        val permissionModel = SelectedAdminModel()
        permissionModel.id("selected")
        permissionModel.users(selectedWorkers)
        permissionModel.onUsersChanged { callback?.onSelectedWorkersClick() }
        add(permissionModel)

        val selectRole = AdminRoleModel()
        selectRole.id("role")
        selectRole.isSuperAdmin(isSuperAdmin)
        selectRole.onAdminSelected(
            object : SuperAdminOptionModel.SelectionListener {
                override fun onLimitedClick() {
                    callback?.onSuperAdminUnchecked()
                }

                override fun onSuperClick() {
                    callback?.onSuperAdminChecked()
                }
            }
        )
        add(selectRole)

        // A super admin gets no per-resource rows.
        if (!isSuperAdmin) {
            buildControllerPermission()
        }
    }

    /**
     * Every listener uses callback?. when it fires, so after this, taps on rows already built do
     * nothing.
     */
    override fun onClear() {
        callback = null
    }

    /**
     * Every row id maps to the same swipe layout view id.
     */
    override fun getSwipeLayoutResourceId(id: Long): Int = com.ui.uid.manager.R.id.swipeLayout

    /**
     * All four methods are calls from the rows to the host; none returns a value.
     */
    interface Callback {
        fun onSuperAdminChecked()

        fun onSuperAdminUnchecked()

        fun onSelectedWorkersClick()

        fun onResourceClick(resource: ResourceBean)
    }
}
