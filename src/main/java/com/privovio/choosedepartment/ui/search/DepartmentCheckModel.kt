/*
 * Epoxy model that draws one department row with a checkbox, a name and a group icon. bind()
 * detaches the old checkbox listener before it sets the checked state, so restoring state from the
 * model does not call onCheckChanged; only a user toggle reaches checkListener. A disabled row is
 * drawn at half alpha, with its checkbox disabled and its row click cleared. An enabled row passes
 * a tap on the row to its checkbox through RowClickListener.
 */
package com.privovio.choosedepartment.ui.search

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.helpers.GroupIcons
import com.privovio.choosedepartment.R
import com.privovio.data.models.user.Department
import com.privovio.library.epoxy.BaseEpoxyHolder

@EpoxyModelClass(layout = R.layout.cd_item_department_check)
abstract class DepartmentCheckModel : EpoxyModelWithHolder<DepartmentCheckModel.CheckViewHolder>() {

    @EpoxyAttribute
    @JvmField
    var department: Department? = null

    /**
     * Left out of the model hash, so a new listener instance on each build does not on its own
     * mark the row as changed.
     */
    @EpoxyAttribute(hash = false)
    @JvmField
    var checkListener: CheckChangeListener? = null

    @EpoxyAttribute(hash = false)
    @JvmField
    var clickListener: View.OnClickListener? = null

    @EpoxyAttribute
    @JvmField
    var checked: Boolean = false

    @EpoxyAttribute
    @JvmField
    var enabled: Boolean = true

    override fun bind(holder: CheckViewHolder) {
        super.bind(holder)
        // Cleared first because a recycled holder still has the listener from its last bind, and
        // that listener would fire when isChecked is set next.
        holder.cbCheck.setOnCheckedChangeListener(null)
        holder.cbCheck.setCompoundDrawablesWithIntrinsicBounds(R.drawable.uum_check_bg,0,0,0)
        holder.cbCheck.isChecked = checked
        holder.cbCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            checkListener?.onCheckChanged(isChecked)
        }
        holder.cbCheck.isEnabled = enabled
        holder.itemView.alpha = if (enabled) 1.0f else 0.5f

        if (enabled) {
           holder.itemView.setOnClickListener(RowClickListener(holder))
        } else {
           holder.itemView.setOnClickListener(null)
        }
        holder.tvName.text = department?.fullName
        holder.ivGroup.setImageResource(GroupIcons.getGroupIcon(department))
    }

    class CheckViewHolder(
    ) : BaseEpoxyHolder() {
        val tvName by bind<TextView>(R.id.tvName)
        val cbCheck by bind<CheckBox>(R.id.cbCheck)
        val divider by bind<View>(R.id.divider)
        val ivGroup by bind<ImageView>(R.id.ivGroup)
    }

    private class RowClickListener(private val holder: CheckViewHolder) : View.OnClickListener {

        override fun onClick(v: View) {
            // performClick toggles the checkbox, which runs the checked-change listener set in
            // bind.
            holder.cbCheck.performClick()
        }
    }

    interface CheckChangeListener{
        fun onCheckChanged(checked:Boolean)
    }
}
