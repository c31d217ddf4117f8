package com.ui.chooseuser.ui

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.chooseuser.R
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.epoxy.BaseEpoxyHolder

/**
 * The chooser's summary row of what is chosen so far (SelectedUserModel is its generated model):
 * the chosen users' names and the number of chosen departments; a tap runs [onClick].
 */
abstract class SelectedUserBaseModel : EpoxyModelWithHolder<SelectedUserBaseModel.SelectedUserHolder>() {

    var selectedUsers: List<SimpleWorkerInfo>? = null

    var selectedDepartments: List<Department>? = null

    @JvmField
    var onClick: (() -> Unit)? = null

    override fun bind(holder: SelectedUserHolder) {
        super.bind(holder)
        holder.tvName.text = selectedUsers.orEmpty().joinToString(", ") { it.showName ?: "" }
        holder.departmentView.setDepartmentCount(selectedDepartments.orEmpty().size)
        holder.itemView.setOnClickListener { onClick?.invoke() }
    }

    override fun unbind(holder: SelectedUserHolder) {
        super.unbind(holder)
        holder.itemView.setOnClickListener(null)
    }

    class SelectedUserHolder : BaseEpoxyHolder() {
        val tvName by bind<TextView>(R.id.tvName)
        val departmentView by bind<SelectedDepartmentView>(R.id.selectedDepartments)
    }
}
