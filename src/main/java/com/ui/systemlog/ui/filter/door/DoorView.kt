/*
 * A compact door item that inflates its own layout and shows a door's type icon and name. It also
 * exposes the delete button so a caller can attach a click listener.
 */
package com.ui.systemlog.ui.filter.door

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.privovio.basebusiness.helpers.DoorResources
import com.privovio.data.models.da.Door
import com.ui.systemlog.R

class DoorView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attr, defStyle) {

    init {
        // Passing true attaches the inflated children to this view, so the findViewById calls
        // below look them up on itself.
        LayoutInflater.from(context).inflate(R.layout.systemlog_door_filter_door_item, this, true)
    }

    fun setDoor(door: Door) {
        // The icon comes from DoorResources, keyed by the door's doorType.
        findViewById<ImageView>(R.id.ivType).setImageResource(DoorResources.getDoorIcon26(door.doorType))
        findViewById<TextView>(R.id.tvName).text = door.name
    }

    fun setOnDeleteClickedListener(listener: OnClickListener) {
        findViewById<ImageView>(R.id.ivDelete).setOnClickListener(listener)
    }
}
