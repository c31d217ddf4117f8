/*
 * Provides the shared operation panel for items bound to a room, such as doors or devices, with
 * the image, name and bind button left to subclasses. bindItem shows whether the item is virtual
 * or bound and wires a delete button. Delete works on the selected room, not on a room stored with
 * the item. Each subclass supplies findBindItems, a mutable iterator over that room's list, and
 * removing through it takes the item off the map.
 */
package com.ui.armap.ui.map.display.operationview.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ui.armap.ArmapStringResources
import com.ui.armap.LayoutIds
import com.ui.armap.ViewIds
import com.ui.armap.bean.ar.Room
import com.ui.armap.bean.ar.SupportBindItem
import com.ui.armap.bean.ar.SupportSelectItem
import com.ui.armap.ui.map.display.MapDisplayComponents
import com.ui.armap.ui.map.display.operationview.OperationItem

abstract class SelectSupportBindItemView constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, open var handlerManager: MapDisplayComponents):
    FrameLayout(context, attrs, defStyleAttr), OperationItem {
    /**
     * Left protected so subclasses can fill in the image, name and bind action for their own item
     * type.
     */
    protected var ivItem: ImageView
    protected var tvName: TextView
    private val tvStatus: TextView
    protected var tvBind: TextView
    private val tvDelete: TextView

    init {
        val view = LayoutInflater.from(context).inflate(LayoutIds.armap_map_operation_select_support_bind_item, null)
        ivItem = view.findViewById(ViewIds.ivItem)
        tvName = view.findViewById(ViewIds.tvName)
        tvStatus = view.findViewById(ViewIds.tvStatus)
        tvBind = view.findViewById(ViewIds.tvBind)
        tvDelete = view.findViewById(ViewIds.tvDelete)
        addView(view)
    }

    override fun bindItem(item: SupportSelectItem?) {
        if (item is SupportBindItem) {
            when {
                // A null or empty bind_id means the item is not bound: it shows the "Virtual"
                // status and a bind label. Otherwise the status is hidden and the button offers to
                // change the binding.
                item.bind_id.isNullOrEmpty() -> {
                    tvStatus.visibility = View.VISIBLE
                    tvStatus.text = "Virtual"
                    tvBind.text = context.getString(ArmapStringResources.armap_map_operation_bind)
                }
                else -> {
                    tvStatus.visibility = View.GONE
                    tvBind.text = context.getString(ArmapStringResources.armap_map_operation_change)
                }
            }

            tvDelete.setOnClickListener {
                // With no room selected the click does nothing, and no snapshot is pushed.
                val room = handlerManager.mapDataHandler.selectedRoom
                if (room != null) {
                    // The snapshot is pushed before the search, so one is recorded even when no
                    // item matches.
                    handlerManager.actionHandler.pushMapSnapshot()
                    val iterator = findBindItems(room)
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        // Items match by id. Only the first match is removed, and the return
                        // leaves the listener so the iterator is not used after removal.
                        if (next.id == item.id) {
                            iterator.remove()
                            handlerManager.operationHandler.refreshOperationView()
                            handlerManager.view.invalidateView()
                            return@setOnClickListener
                        }
                    }
                }
            }
        }
    }

    /**
     * The iterator must come from the room's live collection, because iterator.remove() is the
     * only way deletion reaches the map data.
     */
    abstract fun findBindItems(room: Room): MutableIterator<SupportBindItem>
}
