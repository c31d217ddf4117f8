/*
 * Epoxy list row that shows one Switch. Its label, checked state, enabled state and change
 * listener are model attributes, and bind copies them onto the holder's view.
 */
package com.privovio.policy.ui.permission

import android.text.TextUtils
import android.widget.CompoundButton
import android.widget.Switch
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.policy.PolicyLayoutIds
import com.privovio.policy.R

@EpoxyModelClass(layout = PolicyLayoutIds.policy_door_permission_switch)
abstract class PermissionSwitchModel : EpoxyModelWithHolder<PermissionSwitchModel.SwitchHolder>() {

    @EpoxyAttribute
    @JvmField
    var text = ""

    @EpoxyAttribute
    @JvmField
    var checked = false

    @EpoxyAttribute
    @JvmField
    var enabled = true

    @EpoxyAttribute
    var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    override fun bind(holder: SwitchHolder) {
        super.bind(holder)
        // An empty text leaves the label the view already shows, whether that comes from the
        // layout or from an earlier bind.
        if (!TextUtils.isEmpty(text)) {
            holder.switch.text = text
        }
        // The listener is detached before isChecked is set, so restoring this model's state on a
        // recycled view does not fire the listener left by the previous row. A listener is then
        // attached again only if the model has one.
        holder.switch.setOnCheckedChangeListener(null)
        holder.switch.isChecked = checked
        checkedChangeListener?.let {
            holder.switch.setOnCheckedChangeListener(it)
        }
        holder.switch.isEnabled = enabled
    }

    class SwitchHolder : BaseEpoxyHolder() {
        val switch: Switch by bind(R.id.sw)
    }
}
