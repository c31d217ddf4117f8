/*
 * Epoxy controller that builds one FloorItemModel per floor and marks as checked the row whose id
 * matches checkFloor. Each row's check change goes through FloorCheckListener to callBack,
 * together with that row's floor.
 */
package com.ui.location.ui.choose.floor

import com.privovio.data.models.da.Floor
import com.privovio.library.epoxy.MultiStatusController

class ChooseFloorController : MultiStatusController() {

    var checkFloor: Floor? = null
    var floors: List<Floor>? = null

    var callBack: FloorSelectionListener? = null

    private val mStatusMap = HashMap<String, Boolean>()

    /**
     * When floors is null, no content models are added. Checked state comes only from checkFloor,
     * so at most one row is checked unless floor ids repeat.
     */
    override fun buildContentModels() {
        floors?.forEach { floor ->
            val model = FloorItemModel()
            model.id(floor.id)
            model.withName(floor.name ?: "")
            model.withChecked(floor.id == checkFloor?.id)
            model.withCallBack(FloorCheckListener(floor, this))
            add(model)
        }
    }

    private fun getCheckStatus(id: String) = mStatusMap[id] ?: false

    class FloorCheckListener(private val floor: Floor, private val controller: ChooseFloorController) : CheckFloorModel.CheckChangeListener {
        override fun onCheckChanged(checked: Boolean) {
            controller.callBack?.onFloorSelected(checked, floor)
        }
    }

    interface FloorSelectionListener {
        fun onFloorSelected(checked: Boolean, floor: Floor)
    }
}
