/*
 * Shows or hides a fixed set of five permission icons. Each icon follows its own boolean flag,
 * which is set on the model before binding. Hidden icons use GONE, so they take no space and the
 * visible ones close up.
 */
package com.ui.android.ui.dashboard.hostdevice.admin

import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.uid.manager.R
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class PermissionVisibilityModel : EpoxyModelWithHolder<PermissionVisibilityModel.PermissionIconHolder>() {

    @JvmField
    var networkVisible: Boolean = false
    @JvmField
    var protectVisible: Boolean = false
    @JvmField
    var accessVisible: Boolean = false
    @JvmField
    var talkVisible: Boolean = false
    @JvmField
    var ledVisible: Boolean = false

    /**
     * Every icon's visibility is set on each bind, in both branches, so a recycled holder never
     * keeps a state from an earlier model.
     */
    override fun bind(holder: PermissionIconHolder) {
        super.bind(holder)
        holder.ivNetwork.setVisibility(if (networkVisible) {
            View.VISIBLE
        } else {
            View.GONE
        })
        holder.ivProtect.setVisibility(if (protectVisible) {
            View.VISIBLE
        } else {
            View.GONE
        })
        holder.ivAccess.setVisibility(if (accessVisible) {
            View.VISIBLE
        } else {
            View.GONE
        })
        holder.ivTalk.setVisibility(if (talkVisible) {
            View.VISIBLE
        } else {
            View.GONE
        })
        holder.ivLed.setVisibility(if (ledVisible) {
            View.VISIBLE
        } else {
            View.GONE
        })

    }

    /**
     * Each id must exist in the layout this model inflates, or binding that view fails.
     */
    class PermissionIconHolder : BaseEpoxyHolder() {
        val ivNetwork: ImageView by bind(R.id.ivNetwork)
        val ivProtect: ImageView by bind(R.id.ivProtect)
        val ivAccess: ImageView by bind(R.id.ivAccess)
        val ivTalk: ImageView by bind(R.id.ivTalk)
        val ivLed: ImageView by bind(R.id.ivLed)
    }

}
