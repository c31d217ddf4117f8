/*
 * Shows the operation panel for one selected wall, whose button splits that wall with a new corner
 * at its midpoint. Doors and devices laid on the wall are moved onto whichever half they fall in,
 * with their position ratio rescaled. The new corner is placed in the room's corner list right
 * after the wall's start corner. Then the polygon and single walls are rebuilt, and the half
 * ending at the new corner is selected and shown. The code pushes a map snapshot before these
 * edits and calls snapshot() after them.
 */
package com.ui.armap.ui.map.display.operationview.item

import android.content.Context
import android.renderscript.Double2
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.ui.armap.LayoutIds
import com.ui.armap.ViewIds
import com.ui.armap.bean.ar.Corner
import com.ui.armap.bean.ar.SingleWall
import com.ui.armap.bean.ar.SupportBindItem
import com.ui.armap.bean.ar.SupportSelectItem
import com.ui.armap.geometry.GeometryUtils2
import com.ui.armap.ui.map.display.MapDisplayComponents
import com.ui.armap.ui.map.display.operationview.OperationItem
import java.util.UUID
import kotlin.math.max
import kotlin.math.min

class SelectWallView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, var handlerManager: MapDisplayComponents):
    FrameLayout(context, attrs, defStyleAttr), OperationItem {
    private val addCornerView: TextView

    init {
        val view = LayoutInflater.from(context).inflate(LayoutIds.armap_map_operation_select_wall, null)
        addCornerView = view.findViewById(ViewIds.tvAddCorner)
        addView(view)
    }

    /**
     * Distance is taken in the x–z plane, and it throws if any coordinate is null.
     */
    private fun distance(start: Corner, end: Corner): Double {
        return GeometryUtils2.distance(Double2(start.x!!, start.z!!), Double2(end.x!!, end.z!!))
    }

    // Moves the item onto the wall half it lies on after the split and rescales its ratio,
    // keeping it at least margin away from both ends
    private fun updatePointRatio(corner: Corner, margin: Double, item: SupportBindItem) {
        // A ratio of 0.75 becomes (0.75 - 0.5) * 2 = 0.5 on the half from the new corner to the
        // old end. A ratio of 0.3 becomes 0.6 on the half from the old start to the new corner.
        // Exactly 0.5 takes the else branch and becomes 1.0 before clamping.
        if (item.point_ratio!! > 0.5 ) {
            item.lay_wall_start_id = corner.id
            // The result is clamped to [margin, 1 - margin]: with margin 0.2, a ratio of 0.95
            // gives 0.9, which is then cut to 0.8.
            item.point_ratio = max(min((item.point_ratio!! - 0.5) * 2, 1 - margin), margin)
        } else {
            item.lay_wall_end_id = corner.id
            item.point_ratio = max(min(item.point_ratio!! * 2, 1 - margin), margin)
        }
    }

    override fun bindItem(item: SupportSelectItem?) {
        if (item is SingleWall) {
            addCornerView.setOnClickListener {
                val room = handlerManager.mapDataHandler.selectedRoom
                if (room != null) {
                    // Nothing is done unless a room is selected, and the snapshot comes before any
                    // corner or item is changed.
                    handlerManager.actionHandler.pushMapSnapshot()
                    // Split the wall with a new corner at its midpoint
                    val newCorner = Corner()
                    newCorner.id = UUID.randomUUID().toString()
                    newCorner.x = (item.startCorner.x!! + item.endCorner.x!!) / 2
                    newCorner.z = (item.startCorner.z!! + item.endCorner.z!!) / 2

                    // Only items whose start and end corner ids match this wall in the same order
                    // are moved.
                    room.doors?.forEach { door ->
                        if (item.startCorner.id == door.lay_wall_start_id && item.endCorner.id == door.lay_wall_end_id) {
                            // The margin is half the door width as a fraction of the half-wall
                            // length, so the whole door stays on its half. A 0.8 wide door on a
                            // half 2 long gives 0.4 / 2 = 0.2.
                            val margin = (door.width!! / 2) / distance(item.startCorner, newCorner)

                            updatePointRatio(newCorner, margin, door)
                        }
                    }
                    room.devices?.forEach { device ->
                        if (item.startCorner.id == device.lay_wall_start_id && item.endCorner.id == device.lay_wall_end_id) {
                            // Devices get no margin, so their ratio is only clamped to [0, 1].
                            val margin = 0.0

                            updatePointRatio(newCorner, margin, device)
                        }
                    }

                    // The new corner goes right after the start corner's index from cornerIDIndex:
                    // a start at index 2 puts it at index 3. This throws if the start id is not in
                    // the index.
                    room.dimensions!!.corners!!.add(room.dimensions!!.cornerIDIndex!![item.startCorner.id!!]!! + 1, newCorner)
                    // The selection flag moves from the old end corner to the new corner before
                    // the single walls are rebuilt.
                    newCorner.isSingleWallSelected = true
                    item.endCorner.isSingleWallSelected = false
                    room.dimensions!!.resetPolygon(true)
                    handlerManager.modelLoader.ensureSingleWalls(room)

                    // After the rebuild, the wall ending at the new corner is the first half of
                    // the split wall, from the old start to the new corner. That wall is marked
                    // selected and shown in the operation view.
                    for(singleWall in room.dimensions!!.singleWallList) {
                        if (singleWall.endCorner.id == newCorner.id) {
                            singleWall.isSelected = true
                            handlerManager.operationHandler.showSingleWall(singleWall)
                        }
                    }
                    handlerManager.mapDataHandler.snapshot()
                    handlerManager.view.invalidateView()
                }
            }
        }
    }
}
