/*
 * Renders one host device admin row in an Epoxy list. The row shows a role label, the user's name
 * and avatar, and one inflated icon per enabled permission flag; each icon is marked editable,
 * view-only or not granted according to the admin's resources. The admin info and flags must be
 * set before bind. Swipe-to-delete and content taps are passed to an optional AdminActionListener.
 */
package com.ui.android.ui.dashboard.hostdevice.admin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.daimajia.swipe.SwipeLayout
import com.ui.uid.manager.R
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.data.models.device.HostDeviceAdminParam
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class HostDeviceAdminPermissionModel : EpoxyModelWithHolder<HostDeviceAdminPermissionModel.HostDeviceAdminHolder>() {

    /**
     * Being lateinit, reading it in bind before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hostDeviceAdminInfo: HostDeviceAdminParam
    @JvmField
    var hasNetwork: Boolean = false
    @JvmField
    var hasProtect: Boolean = false
    @JvmField
    var hasAccess: Boolean = false
    @JvmField
    var hasTalk: Boolean = false
    @JvmField
    var hasLed: Boolean = false
    @JvmField
    var swipeEnabled: Boolean = false
    /**
     * When null, taps on delete and content do nothing beyond closing the swipe.
     */
    var listener: AdminActionListener? = null

    override fun bind(holder: HostDeviceAdminHolder) {
        super.bind(holder)
        val layoutInflater = LayoutInflater.from(holder.itemView.context)
        // Holders are recycled, so icons left from an earlier bind are cleared first; without this
        // they would pile up.
        holder.layout.removeAllViews()
        // Icons appear in the fixed order network, protect, access, talk, led. For example,
        // hasNetwork and hasLed alone give two icons.
        val showPermissions = mutableListOf<String>()
        if (hasNetwork) {
            showPermissions.add("network")
        }
        if (hasProtect) {
            showPermissions.add("protect")
        }
        if (hasAccess) {
            showPermissions.add("access")
        }
        if (hasTalk) {
            showPermissions.add("talk")
        }
        if (hasLed) {
            showPermissions.add("led")
        }
        var isAdmin = false
        // is_ulp_owner is compared with true, so a null value counts as not owner and falls
        // through to the super-admin check.
        if (hostDeviceAdminInfo.is_ulp_owner == true) {
            holder.tvAdmin.setText("Owner")
            isAdmin = true
        } else if (hostDeviceAdminInfo.isSuperAdmin) {
            holder.tvAdmin.setText("Super Admin")
            isAdmin = true
        } else {
            holder.tvAdmin.setText("Limited Admin")
        }
        showPermissions.forEachIndexed { _, hubPermissionType ->
            val permView = layoutInflater.inflate(R.layout.host_device_admin_permission_img_item, holder.layout, false)
            val notPermissionView = permView.findViewById<View>(R.id.viewNotPermission)
            val permissionImg = permView.findViewById<ImageView>(R.id.ivPermission)
            // Matches the permission string against resource keys. If keys repeat, the first match
            // wins.
            val resourceModel = hostDeviceAdminInfo.resources.firstOrNull { it.key == hubPermissionType }
            // Only limited admins can show the not-granted marker. Owners and super admins take
            // the else branch even with no matching resource.
            if (resourceModel == null && !isAdmin) {
                notPermissionView.visibility = View.VISIBLE
                permissionImg.visibility = View.GONE
            } else {
                // Owners and super admins always get the edit icon; limited admins only unless the resource is read-only
                if (isAdmin || resourceModel?.sub_resources?.firstOrNull()?.key != "readonly") {
                    permissionImg.setImageResource(R.drawable.ic_controller_permission_edit)
                } else {
                    permissionImg.setImageResource(R.drawable.ic_controller_permission_view)
                }
                notPermissionView.visibility = View.GONE
                permissionImg.visibility = View.VISIBLE
            }
            holder.layout.addView(permView)
        }
        holder.tvName.setText(hostDeviceAdminInfo.user_full_name)
        val avatarRequest = ImageRequests.instance.fromUrl(hostDeviceAdminInfo.avatar)
        avatarRequest.withColor(hostDeviceAdminInfo.user_full_name)
        avatarRequest.into(holder.ivAvatar)

        // Both the model's own flag and hostDeviceAdminInfo.canEdit() must be true for the row to
        // swipe.
        holder.swipeLayout.setSwipeEnabled(hostDeviceAdminInfo.canEdit() && swipeEnabled)
        holder.llDelete.setOnClickListener {
            // The swipe is closed before the listener runs, so the delete action is hidden again.
            holder.swipeLayout.close()
            listener?.onDeleteClick()
        }
        holder.content.setOnClickListener {
            listener?.onContentClick()
        }
    }

    class HostDeviceAdminHolder : BaseEpoxyHolder() {
        val ivAvatar: ImageView by bind(R.id.ivAvatar)
        val tvName: TextView by bind(R.id.tvName)
        val tvAdmin: TextView by bind(R.id.tvAdmin)
        val layout: LinearLayout by bind(R.id.layoutPermission)
        val llDelete: LinearLayout by bind(R.id.llDelete)
        val swipeLayout: SwipeLayout by bind(R.id.swipeLayout)
        val content: ViewGroup by bind(R.id.content)
    }

    interface AdminActionListener {
        fun onDeleteClick()
        fun onContentClick()
    }

}
