/*
 * Panel for a selected corner, whose delete button removes that corner from the selected room.
 * Before the removal it finds the neighbouring corners on each side and measures the two wall
 * segments. It then rescales the position ratio of each door and device bound to those walls, so
 * they keep their place on the merged wall. Afterwards it resets the room polygon, redraws the map
 * and refreshes the operation view.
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
import com.ui.armap.bean.ar.SupportBindItem
import com.ui.armap.bean.ar.SupportSelectItem
import com.ui.armap.geometry.GeometryUtils2
import com.ui.armap.ui.map.display.MapDisplayComponents
import com.ui.armap.ui.map.display.operationview.OperationItem

class SelectCornerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var handlerManager: MapDisplayComponents
) : FrameLayout(context, attrs, defStyleAttr), OperationItem {

    private val deleteButton: TextView

    init {
        val view =
            LayoutInflater.from(context).inflate(LayoutIds.armap_map_operation_select_corner, null)
        deleteButton = view.findViewById(ViewIds.tvDeleteCorner)
        addView(view)
    }

    //计算两个角落点之间的距离
    private fun calculateDistance(corner1: Corner, corner2: Corner): Double {
        // Uses x and z as the floor plane. Both values must be non-null, or the assertion throws.
        val start = Double2(corner1.x!!, corner1.z!!)
        val end = Double2(corner2.x!!, corner2.z!!)
        return GeometryUtils2.distance(start, end)
    }

    //更新贴墙物品的绑定编号
    private fun updateBindItems(
        a: Corner,
        b: Corner,
        da: Double,
        db: Double,
        theCorner: Corner,
        bindItems: List<SupportBindItem>?
    ) {
        // An item on the corner-to-b wall lies r·db past the corner, so its distance from a is da
        // + r·db over the new length da + db. An item on the a-to-corner wall keeps its distance
        // r·da from a. Example with da 2 and db 3: ratio 0.5 on the first wall becomes (0.5·3 +
        // 2)/5 = 0.7, and ratio 0.5 on the second wall becomes 0.5·2/5 = 0.2.
        bindItems?.let {
            it.forEach { bindItem ->
                if (theCorner.id == bindItem.lay_wall_start_id) {
                    bindItem.lay_wall_start_id = a.id
                    bindItem.point_ratio = (bindItem.point_ratio!! * db + da) / (da + db)
                } else if (theCorner.id == bindItem.lay_wall_end_id) {
                    bindItem.lay_wall_end_id = b.id
                    bindItem.point_ratio = bindItem.point_ratio!! * da / (da + db)
                }
            }

        }
    }

    override fun bindItem(item: SupportSelectItem?) {
        // Each bind replaces the click listener, so the button deletes the corner bound most
        // recently. A non-corner item leaves the earlier listener in place.
        if (item is Corner){
            deleteButton.setOnClickListener {
                //1. 获得并校验当前的房间
                val room = handlerManager.mapDataHandler.selectedRoom
                // A room with three or fewer corners is left unchanged, so this button never takes
                // a room below three corners.
                if (room?.dimensions == null || room.dimensions!!.corners == null || room.dimensions!!.corners!!.size <= 3
                ) return@setOnClickListener

                handlerManager.actionHandler.clear()
                //2. 找到拐点两侧的两个拐点，用于计算绑定物品归属并更改
                val corners = room.dimensions!!.corners!!
                val cornerCount = corners.size
                // Taking the cornerIDIndex value as the corner's position, this is the index just
                // before it. With 5 corners and position 0 it gives 4, and b below is (4 + 2) % 5
                // = 1, the corner after it. A missing id throws.
                val indexInArray =
                    ((room.dimensions!!.cornerIDIndex?.get(item.id)!! - 1 + cornerCount) % cornerCount)
                val a = corners[indexInArray]
                val b = corners[(indexInArray + 2) % cornerCount]
                //3. 计算拐点两侧的两区间长度
                val da = calculateDistance(item, a)
                val db = calculateDistance(item, b)
                //4. 修改绑定的item
                updateBindItems(a, b, da, db, item, room.doors)
                updateBindItems(a, b, da, db, item, room.devices)

                //5. 执行拐点删除
                val iter = room.dimensions!!.corners!!.iterator()
                while (iter.hasNext()) {
                    if (iter.next().id == item.id) {
                        iter.remove()
                        break
                    }
                }
                //6. 重走审核
                room.dimensions!!.resetPolygon(true)
                // The operation view is refreshed last, after the polygon and the drawing are
                // updated.
                handlerManager.view.invalidateView()
                handlerManager.operationHandler.refreshOperationView()
            }

        }
    }
}
