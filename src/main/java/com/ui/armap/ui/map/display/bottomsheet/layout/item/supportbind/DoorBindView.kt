/*
 * Bottom-sheet content for choosing which unbound door record a placed Door is bound to.
 * Construction refreshes the unbound doors, stores the door's type for the first row, then lets
 * SupportBindView build the view. The inner controller fetches MapRepository once for icons and
 * lists the current binding first with all unbound doors after it. A tap writes the chosen
 * uniqueId, name and derived type onto the Door before redrawing and rebuilding.
 */
package com.ui.armap.ui.map.display.bottomsheet.layout.item.supportbind

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.ui.armap.ArmapStringResources
import com.ui.armap.bean.ar.Door
import com.ui.armap.bean.data.Door as DoorData
import com.ui.armap.door.DoorType
import com.ui.armap.door.MapRepository
import com.ui.armap.ui.map.display.MapDisplayComponents
import app.core.router.Router

@SuppressLint("ViewConstructor")
class DoorBindView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val door: Door,
    handlerManager: MapDisplayComponents
) : SupportBindView(context, attrs, defStyleAttr, door, handlerManager) {

    private var doorList: List<DoorData>? = null
    /**
     * Snapshot of door.type taken at construction; the first row's extraType is derived from it,
     * not from later changes made by taps.
     */
    private var doorType = 0

    init {
        handlerManager.setupDoorHandler.computeUnboundDoors()
        doorList = handlerManager.setupDoorHandler.unboundDoors
        doorType = door.type
        addContentView()
    }

    override fun createController(): EpoxyController {
        return DoorBindItemListController()
    }

    override fun isListEmpty(): Boolean {
        return doorList.isNullOrEmpty()
    }

    override fun getEmptyText(): String {
        return context.getString(ArmapStringResources.armap_map_bottom_sheet_bind_door_empty)
    }

    override fun getTitle(): String {
        return "Door"
    }

    inner class DoorBindItemListController: EpoxyController() {

        var idModel: Int = 0

        private var service: MapRepository? = null

        @SuppressLint("NotifyDataSetChanged")
        private fun addDoorBind(bindDoor: DoorData) {
            DoorBindModel()
                .idModel(idModel)
                .iconRes(service?.getIconResByType(bindDoor.extraType) ?: 0)
                .door(bindDoor)
                .handlerManager(handlerManager)
                .selected(selectedBindId == bindDoor.uniqueId)
                .onClickListener(View.OnClickListener {
                    handlerManager.actionHandler.clear()
                    selectedBindId = bindDoor.uniqueId
                    // 更新点位数据并更新view显示
                    this@DoorBindView.door.bind_id = bindDoor.uniqueId
                    this@DoorBindView.door.name = bindDoor.name

                    // Maps the extraType name to its DoorType ordinal; a name with no matching
                    // constant makes valueOf throw, and the type then falls back to 0.
                    try {
                        this@DoorBindView.door.type = DoorType.valueOf(bindDoor.extraType).ordinal
                    } catch (e: Exception) {
                        this@DoorBindView.door.type = 0
                    }
                    this@DoorBindView.handlerManager.view.invalidateView()
                    this@DoorBindView.handlerManager.operationHandler.showDoor(this@DoorBindView.door)
                    requestModelBuild()
                })
                .addTo(this)
            idModel++
        }

        override fun buildModels() {
            // 首次构建时获取服务
            if (service == null) {
                service = Router.getService(MapRepository::class.java, "/singleton", context) as MapRepository?
            }
            //重置位置
            idModel = 0
            // 手动添加选择选项到第一个
            if (firstEnterBindId.isNullOrEmpty().not() && firstEnterName.isNullOrEmpty().not()) {
                DoorData().apply {
                    uniqueId = firstEnterBindId!!
                    name = firstEnterName!!

                    // Only a type index inside the DoorType range yields a name: with three
                    // constants, type 2 gives the third name while type 3 leaves extraType unset.
                    if (DoorType.values().size > doorType) {
                        extraType = DoorType.values()[doorType].name
                    }
                }.also {
                    addDoorBind(it)
                }
            }
            doorList?.forEach {
                addDoorBind(it)
            }
        }

    }
}
