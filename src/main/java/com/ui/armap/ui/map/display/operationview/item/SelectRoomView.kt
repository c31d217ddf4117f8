/*
 * Shows the operation panel for a selected room: its name, its area scaled from map units, and
 * buttons to enter, delete or rename it. bindItem fills the views and wires the buttons to the
 * bound room. Delete and rename each open a dialog first, and the map changes only when the user
 * confirms. On confirm, the code calls pushMapSnapshot before changing map data through
 * mapDataHandler, then redraws through handlerManager.view.
 */
package com.ui.armap.ui.map.display.operationview.item

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ui.armap.LayoutIds
import com.ui.armap.ViewIds
import com.ui.armap.bean.ar.Room
import com.ui.armap.bean.ar.SupportSelectItem
import com.ui.armap.ui.map.SpaceNameInputDialog
import com.ui.armap.ui.map.display.MapDisplayComponents
import com.ui.armap.ui.map.display.operationview.OperationItem
import org.michaelbel.bottomsheet.BottomSheet
import org.michaelbel.bottomsheet.BottomSheetItem

/**
 * handlerManager is the single entry point to the map handlers; every button action goes through
 * it.
 */
class SelectRoomView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, var handlerManager: MapDisplayComponents):
    FrameLayout(context, attrs, defStyleAttr), OperationItem {
    private val nameView: TextView
    private val areaView: TextView
    private val enterRoomView: TextView
    private val deleteRoomView: TextView
    private val renameRoomView: TextView

    init {
        // The inflated tree becomes the only child of this FrameLayout; the view fields are looked
        // up in it once and reused on each bind.
        val view = LayoutInflater.from(context).inflate(LayoutIds.armap_map_operation_select_room, null)
        nameView = view.findViewById(ViewIds.tvName)
        areaView = view.findViewById(ViewIds.tvArea)
        enterRoomView = view.findViewById(ViewIds.tvEnterRoom)
        deleteRoomView = view.findViewById(ViewIds.tvDeleteRoom)
        renameRoomView = view.findViewById(ViewIds.tvRenameRoom)
        addView(view)
    }

    /**
     * An item that is not a Room is ignored, so the previous text and click listeners stay in
     * place. Each bind replaces the three listeners, which capture the newly bound room.
     */
    override fun bindItem(item: SupportSelectItem?) {
        if (item is Room) {
            nameView.text = item.name

            // Polygon area converted with the map scale, shown in square metres
            item.dimensions?.polygonArea?.let {
                // Area scales with the square of length, so the raw area is divided by scale
                // squared and truncated: polygonArea 205000 at scale 100 gives 205000 / 10000 =
                // 20.5, shown as "20㎡". With no polygon area the previous text stays.
                areaView.text = (it.toDouble() / (handlerManager.actionHandler.getMapScale() * handlerManager.actionHandler.getMapScale())).toInt().toString() + '\u33A1'
            }

            enterRoomView.setOnClickListener {
                handlerManager.roomEnterExitHandler.focusRoom(item)
            }

            deleteRoomView.setOnClickListener {
                // room_id is read when the button is clicked, and a null id throws at that point.
                val roomId = item.room_id!!
                showDeleteConfirm(roomId)
            }

            renameRoomView.setOnClickListener {
                val roomId = item.room_id!!
                // A room without a name opens the dialog with an empty string.
                val name = item.name ?: ""
                showRenameDialog(roomId, name)
            }
        }
    }

    private fun showDeleteConfirm(roomId: String) {
        val builder = BottomSheet.Builder(context)
        builder.setTitle("Are you sure to delete this room?")
        // The bottom sheet has only the Delete item, and the room is removed only when that item
        // is clicked.
        builder.addItem(BottomSheetItem("Delete", Color.parseColor("#ff3b30"), null), View.OnClickListener {
            handlerManager.actionHandler.pushMapSnapshot()
            handlerManager.mapDataHandler.removeRoom(roomId)
            // The operation view is refreshed because the room it was showing no longer exists.
            handlerManager.operationHandler.refreshOperationView()
            handlerManager.view.invalidateView()
        })
        builder.show()
    }

    private fun showRenameDialog(roomId: String, name: String) {
        SpaceNameInputDialog.show(
            context, 4, name,
            object : SpaceNameInputDialog.NameListener {
                override fun onConfirm(content: String) {
                    handlerManager.actionHandler.pushMapSnapshot()
                    handlerManager.mapDataHandler.renameRoom(roomId, content)
                    handlerManager.view.invalidateView()
                }

                override fun isDuplicate(content: String): Boolean {
                    return content != name
                }
            }
        )
    }

    interface RoomSelectListener {
        fun onSelected()
    }
}
