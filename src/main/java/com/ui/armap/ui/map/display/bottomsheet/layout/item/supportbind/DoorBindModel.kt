/*
 * The door row of the map's bind sheet. bind draws the door's icon and name on top of the
 * selection mark and click listener that BaseSupportModel binds, and the setters assign fields and
 * return this model so they chain.
 */
package com.ui.armap.ui.map.display.bottomsheet.layout.item.supportbind

import android.view.View
import com.ui.armap.bean.data.Door
import com.ui.armap.ui.map.display.MapDisplayComponents

/** The door row of the bind sheet: the door type's icon and the door's name. */
class DoorBindModel : BaseSupportModel() {

    /**
     * 0 means no icon. bind then clears the image, so a recycled holder doesn't keep the icon of
     * the row it showed before.
     */
    var iconRes: Int = 0

    var door: Door? = null

    override fun bind(holder: Holder) {
        // Runs first so the base class sets the selection mark, name highlight and click listener
        // before the icon and name are filled.
        super.bind(holder)
        if (iconRes != 0) holder.ivIcon.setImageResource(iconRes) else holder.ivIcon.setImageDrawable(null)
        // A null door leaves the name empty rather than stale.
        holder.tvName.text = door?.name
    }

    fun idModel(id: Int): DoorBindModel = apply { id(id.toLong()) }

    fun iconRes(iconRes: Int): DoorBindModel = apply { this.iconRes = iconRes }

    fun door(door: Door): DoorBindModel = apply { this.door = door }

    fun handlerManager(handlerManager: MapDisplayComponents): DoorBindModel = apply { this.handlerManager = handlerManager }

    fun selected(selected: Boolean): DoorBindModel = apply { this.selected = selected }

    fun onClickListener(listener: View.OnClickListener): DoorBindModel = apply { this.onClickListener = listener }
}
