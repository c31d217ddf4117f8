/*
 * Toggles a door group row's checked flag, mirrors it into the controller's group selection set
 * keyed by the group's id, and requests a rebuild.
 */
package com.ui.location.ui.choose.location.search

import com.ui.location.ui.door2.IconLocationCheckModel
import com.privovio.data.models.da.GarmeBexModel

class GarmeBexCheckListener(
    private val model: GarmeBexModel,
    private val controller: SearchLocationController
) : IconLocationCheckModel.LocationCheckedListener {

    override fun onCheckedChanged(checked: Boolean) {
        model.isChecked = !model.isChecked
        if (model.isChecked) {
            controller.garmeBexSelectedSet.add(model.id)
        } else if (!model.isChecked && controller.garmeBexSelectedSet.contains(model.id)) {
            controller.garmeBexSelectedSet.remove(model.id)
        }

        controller.requestModelBuild()
    }
}
