package com.privovio.choosedepartment.ui

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.helpers.GroupIcons
import com.privovio.choosedepartment.R
import com.privovio.data.models.user.DepartmentNode
import com.privovio.library.epoxy.BaseEpoxyHolder

/**
 * One department of the tree (layout cd_department_item; DepartmentSingleModelImpl is its model
 * class): its icon and name, a check box while it may be chosen, and an arrow to open its
 * sub-departments when it has any.
 */
abstract class DepartmentSingleModel : EpoxyModelWithHolder<DepartmentSingleModel.Holder>() {

    @JvmField
    var department: DepartmentNode? = null

    @JvmField
    var checkedChangeListener: DepartmentSingleCheckListener? = null

    @JvmField
    var clickListener: View.OnClickListener? = null

    @JvmField
    var showArrow: Boolean = false

    @JvmField
    var count: Int = 0

    /** Whether the check box may be used. */
    @JvmField
    var enabled: Boolean = true

    /** Whether the row is the unassigned-users group rather than a department. */
    @JvmField
    var group: Boolean = false

    override fun bind(holder: Holder) {
        super.bind(holder)
        val node = department
        holder.tvName.text = node?.department?.name ?: node?.name
        holder.ivGroup.setImageResource(GroupIcons.getGroupIcon(node?.department))
        holder.cbCheck.setOnCheckedChangeListener(null)
        holder.cbCheck.visibility = if (group) View.GONE else View.VISIBLE
        holder.cbCheck.isChecked = node?.isChecked == true
        holder.cbCheck.isEnabled = enabled
        holder.itemView.alpha = if (enabled) 1.0f else 0.5f
        holder.cbCheck.setOnCheckedChangeListener { _, isChecked ->
            node?.let { checkedChangeListener?.onCheckedChange(it, isChecked) }
        }
        holder.ivArrow.visibility = if (showArrow) View.VISIBLE else View.GONE
        holder.ivArrow.rotation = if (node?.isExpand == true) 90f else 0f
        holder.itemView.setOnClickListener(clickListener)
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        holder.cbCheck.setOnCheckedChangeListener(null)
        holder.itemView.setOnClickListener(null)
    }

    class Holder : BaseEpoxyHolder() {
        val tvName by bind<TextView>(R.id.tvName)
        val cbCheck by bind<CheckBox>(R.id.cbCheck)
        val ivGroup by bind<ImageView>(R.id.ivGroup)
        val ivArrow by bind<ImageView>(R.id.ivArrow)
    }
}
