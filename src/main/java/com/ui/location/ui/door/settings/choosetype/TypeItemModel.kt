/*
 * Epoxy row model for a door type. It shows the type's name and icon from DoorResources and,
 * depending on type, either a checkbox or a plain click target. bind sets the checkbox state
 * before attaching the listener, and unbind removes the listener, so state set during binding does
 * not fire a callback.
 */
package com.ui.location.ui.door.settings.choosetype

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.helpers.DoorResources
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.ui.location.ViewIds

open abstract class TypeItemModel : EpoxyModelWithHolder<TypeItemModel.TypeItemHolder>() {

    class TypeItemHolder : BaseEpoxyHolder() {
        val tvName by bind<TextView>(ViewIds.tvName)
        val ivType by bind<ImageView>(ViewIds.ivType)
        val cbCheck by bind<CheckBox>(ViewIds.cbCheck)
    }

    open var typeName: String = ""

    open var isChecked: Boolean = false
    /**
     * Read in bind only when type is 0.
     */
    open lateinit var checkedListener: CompoundButton.OnCheckedChangeListener

    var type: Int = 0

    open var clickListener: View.OnClickListener? = null

    override fun bind(holder: TypeItemHolder) {
        super.bind(holder)

        with(holder) {
            tvName.setText(DoorResources.getDoorName(typeName))
            ivType.setImageResource(DoorResources.getDoorIcon128(typeName))
            // View type 0 shows a checkbox, any other type acts as a plain clickable row
            if (type == 0) {
                cbCheck.visibility = View.VISIBLE
                itemView.setOnClickListener(null)
                // Set before the listener is attached so that this programmatic change is not
                // reported as a user toggle.
                cbCheck.isChecked = isChecked
                cbCheck.setOnCheckedChangeListener(checkedListener)
            } else {
                cbCheck.visibility = View.GONE
                itemView.setOnClickListener(clickListener)
            }
        }
    }

    override fun unbind(holder: TypeItemHolder) {
        super.unbind(holder)
        // Cleared so that a recycled holder does not call the listener of the row it showed
        // before.
        holder.cbCheck.setOnCheckedChangeListener(null)
    }
}
