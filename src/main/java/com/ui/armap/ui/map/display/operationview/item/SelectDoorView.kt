/*
 * Panel for a selected door, built on SelectSupportBindItemView with the room's doors as its bound
 * items. On bind it fetches a MapRepository through the router once and maps the door's type
 * number to a DoorType entry to pick an icon. It also shows the door's name and wires the bind
 * button to the door bottom sheet.
 */
package com.ui.armap.ui.map.display.operationview.item

import android.content.Context
import android.util.AttributeSet
import com.ui.armap.bean.ar.Door
import com.ui.armap.bean.ar.Room
import com.ui.armap.bean.ar.SupportBindItem
import com.ui.armap.bean.ar.SupportSelectItem
import com.ui.armap.door.DoorType
import com.ui.armap.door.MapRepository
import com.ui.armap.ui.map.display.MapDisplayComponents
import app.core.router.Router

class SelectDoorView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    handlerManager: MapDisplayComponents
) : SelectSupportBindItemView(context, attrs, defStyleAttr, handlerManager) {

    override var handlerManager: MapDisplayComponents = handlerManager
    override fun findBindItems(currentEditRoom: Room): MutableIterator<SupportBindItem> {
        // Throws if the room has no door list.
        return currentEditRoom.doors!!.iterator() as MutableIterator<SupportBindItem>
    }

    private var mapRepository: MapRepository? = null


    override fun bindItem(item: SupportSelectItem?) {
        super.bindItem(item)
        // Looked up on the first bind only, then kept in this field for later binds.
        if (mapRepository == null) {
            mapRepository =
                Router.getService(MapRepository::class.java, "/singleton", context) as MapRepository?
        }
        if (item is Door) {
            val doorTypes = DoorType.values()
            val typeIndex = item.type
            //根据门窗资源编号，获得icon ID，并装载，如果找不到则维持原状
            if (doorTypes.size > typeIndex) {
                val iconId = mapRepository?.getIconResByType(
                    doorTypes[typeIndex].name
                ) ?: 0
                if (iconId > 0) {
                    ivItem.setImageResource(iconId)
                }
            }
            // An unnamed door shows "Door".
            tvName.text = item.name ?: "Door"
            tvBind.setOnClickListener {
                handlerManager.bottomSheetHandler.showDoor(item)
            }

        }
    }
}
