/*
 * Epoxy row model that shows a door's name, the name and large icon for its door type, and
 * optional tap targets on the name and type values. bind fills the holder's views from the model
 * fields and looks up the type string through DoorResources. The two enabled flags decide whether
 * each value gets its listener and a visible arrow. The holder resolves its views by id.
 */
package com.ui.location.ui.door.settings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.helpers.DoorResources
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.library.ui.base.ModelClickListener
import com.ui.location.ViewIds

open abstract class DoorInfoModel : EpoxyModelWithHolder<DoorInfoModel.DoorInfoHolder>() {
    @JvmField
    var name: String = ""
    var isNameEnabled: Boolean = false
    @JvmField
    var nameListener: ModelClickListener<DoorInfoModel>? = null
    open lateinit var value: String
    var isTypeEnabled: Boolean = false
    @JvmField
    var typeListener: ModelClickListener<DoorInfoModel>? = null
    /**
     * May be null; bind then looks up the type name and icon for an empty string instead.
     */
    open var doorType: String? = null

    /**
     * Click listeners and arrow visibility are reset for rows that are not enabled, so a recycled
     * holder does not keep those from an earlier model.
     */
    override fun bind(holder: DoorInfoModel.DoorInfoHolder) {
        with(holder) {
            tvNameValue.text = name
            tvTypeValue.setText(DoorResources.getDoorName(this@DoorInfoModel.doorType ?: ""))
            if (isNameEnabled) {
                // The listener is given this model before it is attached, so it holds the current
                // model when the tap arrives.
                nameListener?.setModel(this@DoorInfoModel)
                tvNameValue.setOnClickListener(nameListener)
                ivNameArrow.visibility = View.VISIBLE
            } else {
                tvNameValue.setOnClickListener(null)
                ivNameArrow.visibility = View.GONE
            }
            if (isTypeEnabled) {
                typeListener?.setModel(this@DoorInfoModel)
                tvTypeValue.setOnClickListener(typeListener)
                ivTypeArrow.visibility = View.VISIBLE
            } else {
                tvTypeValue.setOnClickListener(null)
                ivTypeArrow.visibility = View.GONE
            }
            ivDoor.setImageResource(DoorResources.getDoorIcon128(this@DoorInfoModel.doorType ?: ""))
        }
    }

    /**
     * Each view is resolved from the item layout through the holder's bind delegate, using its id.
     */
    class DoorInfoHolder : BaseEpoxyHolder() {
        val tvNameKey: TextView by bind(ViewIds.tvNameKey)
        val tvNameValue: TextView by bind(ViewIds.tvNameValue)
        val tvTypeKey: TextView by bind(ViewIds.tvTypeKey)
        val tvTypeValue: TextView by bind(ViewIds.tvTypeValue)
        val ivDoor: ImageView by bind(ViewIds.ivDoor)
        val ivNameArrow: View by bind(ViewIds.ivNameArrow)
        val ivTypeArrow: View by bind(ViewIds.ivTypeArrow)
    }
}
