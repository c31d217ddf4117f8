/*
 * Renders one department row of a tree list as an Epoxy model, copying the attributes the building
 * controller set into a view holder on bind. The row is indented by the node's depth and shows an
 * arrow that reflects the expanded state. The whole row and an optional info area each report taps
 * through a listener that is handed this model first. When department is null, bind leaves the
 * holder's views as they were.
 */
package com.privovio.user.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.data.models.user.DepartmentNode
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.library.ui.base.ModelClickListener
import com.privovio.user.DimenIds
import com.privovio.user.DrawableIds
import com.privovio.user.LayoutIds
import com.privovio.user.ViewIds

@EpoxyModelClass(layout = LayoutIds.user_group_department_node_item)
abstract class DepartmentNodeModel : EpoxyModelWithHolder<DepartmentNodeModel.ViewHolder>() {

    @EpoxyAttribute
    @JvmField
    @DrawableRes
    var iconRes: Int = 0

    @EpoxyAttribute
    var department: DepartmentNode? = null

    @EpoxyAttribute
    @JvmField
    var showDivider = false

    @EpoxyAttribute
    var expanded = false

    @EpoxyAttribute
    @JvmField
    var clickListener: ModelClickListener<DepartmentNodeModel>? = null

    @EpoxyAttribute
    var infoClickListener: ModelClickListener<DepartmentNodeModel>? = null

    @EpoxyAttribute
    var showInfo = false

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        department?.let {
            // Indent step per tree level, multiplied by the node's level below; for example, a
            // 16px step at level 2 gives 32px of left padding.
            val offsetsPixelSize =
                holder.ivArrow.context.resources.getDimensionPixelOffset(DimenIds.department_tree_padding)
            holder.ivIcon.setImageResource(iconRes)
            holder.ivArrow.setImageResource(if (expanded) DrawableIds.uum_arrow_expand else DrawableIds.uum_arrow)
            // The listener gets this model before the click handler is installed, so onClick can
            // tell which row was tapped.
            clickListener?.setModel(this)
            holder.itemView.setOnClickListener {
                clickListener?.onClick(it)
            }
            if (showInfo) {
                holder.flInfo.visibility = View.VISIBLE
                // The info area has its own listener, also given this model, so taps there are
                // kept apart from row taps.
                infoClickListener?.let {
                    it.setModel(this)
                    holder.flInfo.setOnClickListener(it)
                }
            } else {
                holder.flInfo.visibility = View.GONE
            }
            // Shows the name followed by the member count in parentheses, e.g. "Sales (12)".
            holder.tvDepartment.text =
                String.format("%s (%d)", it.department.name, it.department.memberNum)
            // Only the left padding depends on the level; the other three sides are fixed at 3
            // pixels.
            holder.itemView.setPadding(offsetsPixelSize * it.level, 3, 3, 3)
            holder.divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each view is resolved by id through BaseEpoxyHolder's bind delegate.
     */
    class ViewHolder : BaseEpoxyHolder() {

        val ivArrow: ImageView by bind(ViewIds.ivArrow)
        val ivIcon: ImageView by bind(ViewIds.ivIcon)
        val tvDepartment: TextView by bind(ViewIds.tvDepartment)
        val flInfo: View by bind(ViewIds.flInfo)
        val divider: View by bind(ViewIds.divider)
    }
}
