/*
 * Binds one department row in an Epoxy list: a check box, the department's full name and a group
 * icon. bind copies the node's isChecked onto the check box and passes user changes to listener.
 */
package com.ui.chooseuser.ui.selected

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.chooseuser.R
import com.privovio.basebusiness.helpers.GroupIcons
import com.privovio.data.models.user.DepartmentNode
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class DepartmentItemModel : EpoxyModelWithHolder<DepartmentItemModel.DepartmentHolder>() {

    var departmentNode: DepartmentNode? = null

    var listener: DepartmentCheckListener? = null

    override fun bind(departmentHolder: DepartmentHolder) {
        super.bind(departmentHolder)
        // The old change listener is cleared before isChecked is set, so restoring a reused
        // holder's state doesn't report a change the user never made. A null node shows as
        // unchecked.
        departmentHolder.checkBox.setOnCheckedChangeListener(null)
        departmentHolder.checkBox.isChecked = departmentNode?.isChecked ?: false
        departmentHolder.checkBox.setOnCheckedChangeListener { _, isChecked -> listener?.onCheckedChange(isChecked) }
        departmentHolder.nameView.text = departmentNode?.department?.fullName
        // A tap on the row toggles the check box, which fires the change listener set above. Row
        // taps and box taps are reported the same way.
        departmentHolder.itemView.setOnClickListener(CheckToggleClickListener(departmentHolder))
        departmentHolder.groupIcon.setImageResource(GroupIcons.getGroupIcon(departmentNode?.department))
    }

    class DepartmentHolder : BaseEpoxyHolder() {
        val checkBox by bind<CheckBox>(R.id.cbCheck)
        val nameView by bind<TextView>(R.id.tvName)
        val groupIcon by bind<ImageView>(R.id.ivGroup)
    }

    fun interface DepartmentCheckListener {
        fun onCheckedChange(checked: Boolean)
    }

    /**
     * Keeps the holder it was built with, and each bind installs a new instance.
     */
    private class CheckToggleClickListener(private val holder: DepartmentHolder) : View.OnClickListener {
        override fun onClick(v: View) {
            holder.checkBox.toggle()
        }

    }
}
