/*
 * Binds one department found by search into a row: its full name, its group icon and a tap
 * handler. The department is read-only from outside and is replaced only through updateDepartment.
 */
package com.ui.chooseuser.ui.search

import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.chooseuser.R
import com.privovio.basebusiness.helpers.GroupIcons
import com.privovio.data.models.user.Department
import com.privovio.library.epoxy.BaseEpoxyHolder

/**
 * A department found by the chooser's search (SearchDepartmentModel is its generated model): its
 * icon and full name; a tap runs [clickListener].
 */
abstract class SearchDepartmentBaseModel : EpoxyModelWithHolder<SearchDepartmentBaseModel.SearchDepartmentHolder>() {

    var department: Department? = null
        private set

    @JvmField
    var clickListener: (() -> Unit)? = null

    fun updateDepartment(department: Department?) {
        this.department = department
    }

    override fun bind(holder: SearchDepartmentHolder) {
        super.bind(holder)
        // A null department sets null text, which a TextView shows as empty.
        holder.tvName.text = department?.fullName
        holder.ivGroup.setImageResource(GroupIcons.getGroupIcon(department))
        holder.itemView.setOnClickListener { clickListener?.invoke() }
    }

    class SearchDepartmentHolder : BaseEpoxyHolder() {
        val ivGroup by bind<ImageView>(R.id.ivGroup)
        val tvName by bind<TextView>(R.id.tvName)
    }
}
