/*
 * Builds the rows of an admin's permission detail list: permission rows for each available
 * controller, shown only to admins who are not super admins, then a fixed spacer, then an optional
 * delete row. The host must set context and may set the flags and data, which are held through
 * ModelProperty delegates defaulting to false and empty lists, before models are built. Taps leave
 * through Callback, which onClear sets to null. Every row shares one swipe layout id.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.detail

import android.content.Context
import com.ui.android.ui.dashboard.device.detail.HostDeviceItemModel
import com.ui.uid.manager.R
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.helpers.SubResourceFormatter
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel
import com.privovio.data.models.device.ControllerBean
import com.privovio.data.models.device.ResourceBean
import com.privovio.data.models.device.SubResourceBean
import com.privovio.library.epoxy.MultiStatusSwipeController
import com.privovio.library.epoxy.ModelProperty
import app.core.log.AnalyticsTracker
import java.util.Locale

class AdminPermissionController : MultiStatusSwipeController() {
    internal var logger = AnalyticsTracker.getInstance().getLogger("ui", "LimitedAdminPermissionController")

    var canEdit: Boolean by ModelProperty { false }
    var canDelete: Boolean by ModelProperty { false }
    var isSuperAdmin: Boolean by ModelProperty { false }
    var callback: Callback? = null
    /**
     * The first list picks which controller rows appear and supplies their ids; the second
     * supplies the permission shown for each, matched by key.
     */
    var data: Pair<List<ControllerBean>, List<ResourceBean>> by ModelProperty { emptyList<ControllerBean>() to emptyList<ResourceBean>() }

    /**
     * Must be assigned before the first build, since buildContentModels uses it for the dp
     * conversion and the strings; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Returns the same view id whatever the position.
     */
    override fun getSwipeLayoutResourceId(modelPosition: Long): Int {
        return R.id.swipeLayout
    }


    override fun buildContentModels() {
        // Super admins see no permission rows, only the spacer and possibly the delete row.
        if (!isSuperAdmin) {
            buildControllerPermission()
        }

        // The fixed id keeps the spacer stable across rebuilds; 25 dp becomes pixels for the
        // current screen density.
        val space = SpaceEpoxyModel().apply {
            id("space")
            setHeight(AppUtils.dpToPixels(context, 25f))
        }
        add(space)

        // The action is null-safe, so after onClear a tap on delete does nothing.
        if (canDelete) {
            HostDeviceItemModel().apply {
                id("delete")
                setValueRes(R.color.color_d0)
                setValue(context.getString(R.string.uum_delete))
                setEnable(true)
                setAction {
                    callback?.onDelete()
                }
            }.also { add(it) }
        }
    }

    // Adds one permission row for each available controller: network, protect, talk and led.
    private fun buildControllerPermission() {
        val resources = data.second
        val controllerPermissions = data.first

        // Rows always come out in the order network, protect, talk, led, whatever the list order;
        // only the first available match per key is used. If no resource has this key, a
        // ResourceBean with the same key and one "none" sub-resource is used instead.
        controllerPermissions.firstOrNull { item -> item.key == "network" && item.isAvailable() }?.also { controller ->
            val resource = resources.firstOrNull { it.key == controller.key }
                    ?: ResourceBean(controller.key ?: "", listOf(SubResourceBean("none")))

            // The permission label is derived from the sub-resources, not from the controller.
            val subResource = SubResourceFormatter.getPermissionName(context, resource.sub_resources)


            PermissionItemModel().apply {
                id(controller.unique_id)
                canEdit(canEdit)
                iconRes(SubResourceFormatter.getControllerIcon32(resource.key))
                // Uppercases only the first letter with the default locale, so "network" becomes
                // "Network"; the key cannot be empty here because the controller matched a literal
                // key.
                controllerName(
                    resource.key.substring(0, 1).uppercase(Locale.getDefault()) + resource.key.substring(
                        1
                    )
                )
                controllerPermission(subResource)

                onClickListener {
                    // When editing is not allowed the row still takes clicks but forwards nothing.
                    if (canEdit)
                        callback?.onResourceSelected(resource)
                }

            }.also { add(it) }

        }

        // Same steps as the network row, for the protect controller.
        controllerPermissions.firstOrNull { item -> item.key == "protect" && item.isAvailable() }?.also { controller ->
            val resource = resources.firstOrNull { it.key == controller.key }
                    ?: ResourceBean(controller.key ?: "", listOf(SubResourceBean("none")))

            val subResource = SubResourceFormatter.getPermissionName(context, resource.sub_resources)

            PermissionItemModel().apply {
                id(controller.unique_id)
                canEdit(canEdit)
                iconRes(SubResourceFormatter.getControllerIcon32(resource.key))
                controllerName(
                    resource.key.substring(0, 1).uppercase(Locale.getDefault()) + resource.key.substring(
                        1
                    )
                )
                controllerPermission(subResource)

                onClickListener {
                    if (canEdit)
                        callback?.onResourceSelected(resource)
                }

            }.also { add(it) }
        }

        // Same steps again, for the talk controller.
        controllerPermissions.firstOrNull { item -> item.key == "talk" && item.isAvailable() }?.also { controller ->
            val resource = resources.firstOrNull { it.key == controller.key }
                    ?: ResourceBean(controller.key ?: "", listOf(SubResourceBean("none")))

            val subResource = SubResourceFormatter.getPermissionName(context, resource.sub_resources)

            PermissionItemModel().apply {
                id(controller.unique_id)
                canEdit(canEdit)
                iconRes(SubResourceFormatter.getControllerIcon32(resource.key))
                controllerName(
                    resource.key.substring(0, 1).uppercase(Locale.getDefault()) + resource.key.substring(
                        1
                    )
                )
                controllerPermission(subResource)

                onClickListener {
                    if (canEdit)
                        callback?.onResourceSelected(resource)
                }

            }.also { add(it) }
        }

        // Same steps again, for the led controller, which is added last.
        controllerPermissions.firstOrNull { item -> item.key == "led" && item.isAvailable() }?.also { controller ->
            val resource = resources.firstOrNull { it.key == controller.key }
                    ?: ResourceBean(controller.key ?: "", listOf(SubResourceBean("none")))

            val subResource = SubResourceFormatter.getPermissionName(context, resource.sub_resources)

            PermissionItemModel().apply {
                id(controller.unique_id)
                canEdit(canEdit)
                iconRes(SubResourceFormatter.getControllerIcon32(resource.key))
                controllerName(
                    resource.key.substring(0, 1).uppercase(Locale.getDefault()) + resource.key.substring(
                        1
                    )
                )
                controllerPermission(subResource)

                onClickListener {
                    if (canEdit)
                        callback?.onResourceSelected(resource)
                }

            }.also { add(it) }
        }
    }

    /**
     * Clearing drops the host callback so the built rows stop forwarding taps.
     */
    override fun onClear() {
        callback = null
    }

    /**
     * The host implements this: onDelete comes from the delete row, onResourceSelected from an
     * editable permission row with its matched resource or the "none" resource built for it.
     */
    interface Callback {
        fun onDelete()

        fun onResourceSelected(resource: ResourceBean)
    }
}
