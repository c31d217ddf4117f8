/*
 * An Epoxy model that shows the selected doors as removable items inside a FlexboxLayout. On each
 * bind it rebuilds one DoorView per door and wires each delete button to report that door's id
 * through the callback.
 */
package com.ui.systemlog.ui.filter.door

import android.view.View
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.flexbox.FlexboxLayout
import com.ui.systemlog.R
import com.privovio.data.models.da.Door
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class DoorFlexboxModel : EpoxyModelWithHolder<DoorFlexboxModel.Holder>() {

    @JvmField
    var callback: Callback? = null
    var doors: List<Door> = emptyList()

    interface Callback {
        fun onDoorDeleted(id: String)
    }

    override fun bind(holder: Holder) {
        super.bind(holder)

        // Rebuild one removable item per selected door
        holder.flexbox.removeAllViews()
        doors.forEach { door ->
            DoorView(holder.flexbox.context).apply {
                setDoor(door)
                setOnDeleteClickedListener(DoorDeleteListener(door, holder))
            }.also {
                holder.flexbox.addView(it)
            }
        }
    }

    /**
     * Being an inner class, it reads the model's callback at click time rather than when the item
     * was created.
     */
    inner class DoorDeleteListener(private val door: Door, holder: Holder) : View.OnClickListener {
        override fun onClick(v: View?) {
            callback?.onDoorDeleted(door.id)
        }
    }

    class Holder : BaseEpoxyHolder() {
        val flexbox: FlexboxLayout by bindId(R.id.flexbox)
    }
}
