/*
 * Renders one permission group as an Epoxy list row with an icon, a name and a checkbox. bind
 * reads the three attributes and applies them to the views that ViewHolder looks up by id, so the
 * row shows whether the group is user-assigned, checked and activated.
 */
package com.privovio.policy.ui.choose

import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.policy.DrawableIds
import com.privovio.policy.PolicyViewIds

abstract class PermissionGroupModel : EpoxyModelWithHolder<PermissionGroupModel.ViewHolder>() {
    @EpoxyAttribute
    @set:JvmSynthetic lateinit var permissionGroup: com.privovio.data.models.permission.PermissionGroup

    @EpoxyAttribute
    var checkEnabled: Boolean = false

    @EpoxyAttribute
    @set:JvmSynthetic lateinit var checkedListener: CompoundButton.OnCheckedChangeListener

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.cbCheck.run {
            // Only groups assigned by the user can be toggled; the others show a disabled box.
            isEnabled = permissionGroup.isAssignedByUser()

            setCompoundDrawablesWithIntrinsicBounds(
                if (checkEnabled) DrawableIds.uum_check_bg else DrawableIds.uum_check_unable, 0, 0, 0
            )
            // The listener is detached while restoring isChecked so that binding a recycled row
            // does not report a change to checkedListener; it is reattached right after.
            setOnCheckedChangeListener(null)
            isChecked = permissionGroup.isChecked
            setOnCheckedChangeListener(checkedListener)
            // Tapping anywhere on the row toggles the box when it is enabled, which then reports
            // through checkedListener.
            holder.itemView.setOnClickListener { if (isEnabled) toggle() }
        }

        holder.ivIcon.run {
            setImageResource(DrawableIds.ic_user_assignment_policy)
            // activated is nullable, so both null and false give the dimmed 0.5 alpha.
            alpha = if (permissionGroup.activated == true) 1f else 0.5f
        }
        holder.tvName.run {
            alpha = if (permissionGroup.activated == true) 1f else 0.5f
            // For example, name "Admins" with siteName "North" shows "Admins (North)", and a null
            // or empty siteName shows just "Admins".
            text = if (permissionGroup.siteName.isNullOrEmpty()) permissionGroup.name else "${permissionGroup.name} (${permissionGroup.siteName})"
        }
    }

    class ViewHolder : BaseEpoxyHolder() {
        val ivIcon by bind<ImageView>(PolicyViewIds.ivIcon)
        val tvName by bind<TextView>(PolicyViewIds.tvName)
        val cbCheck by bind<CheckBox>(PolicyViewIds.cbCheck)
    }
}
