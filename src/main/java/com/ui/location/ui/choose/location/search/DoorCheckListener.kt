/*
 * Toggles a door row's checked flag, mirrors it into the controller's door selection set, and
 * requests a rebuild so the row redraws.
 */
package com.ui.location.ui.choose.location.search

import com.ui.location.ui.door2.IconLocationCheckModel
import com.privovio.data.models.da.DoorModel

class DoorCheckListener(
    private val model: DoorModel,
    private val controller: SearchLocationController
) : IconLocationCheckModel.LocationCheckedListener {

    override fun onCheckedChanged(checked: Boolean) {
        // The new state is the inverse of the model's previous flag, so the model, not the view,
        // decides the result.
        model.isChecked = !model.isChecked
        if (model.isChecked) {
            controller.doorSelectedSet.add(model.unique_id)
        } else if (!model.isChecked && controller.doorSelectedSet.contains(model.unique_id)) {
            controller.doorSelectedSet.remove(model.unique_id)
        }
        controller.requestModelBuild()
    }
}
