/*
 * Keeps a building row's checked flag and the controller's building selection set in step on each
 * toggle, then asks the controller to rebuild its rows.
 */
package com.ui.location.ui.choose.location.search

import com.ui.location.ui.door2.IconLocationCheckModel
import com.privovio.data.models.da.BuildingModel

class BuildingCheckListener(
    private val model: BuildingModel,
    private val controller: SearchLocationController
) : IconLocationCheckModel.LocationCheckedListener {

    override fun onCheckedChanged(checked: Boolean) {
        // Copies the incoming state, unlike the door and group listeners, which flip the model's
        // own flag.
        model.isChecked = checked
        if (!model.isChecked && controller.locationSelectedSet.contains(model.unique_id)) {
            controller.locationSelectedSet.remove(model.unique_id)
        } else if (model.isChecked) {
            controller.locationSelectedSet.add(model.unique_id)
        }

        controller.requestModelBuild()
    }
}
