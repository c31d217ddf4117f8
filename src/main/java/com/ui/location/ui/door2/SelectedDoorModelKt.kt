package com.ui.location.ui.door2

import com.airbnb.epoxy.ModelCollector

/** Adds a checkable door row ([SelectedDoorModel]) set up by [modelInitializer]. */
inline fun ModelCollector.selectedDoor(modelInitializer: DoorSettingModelBuilder.() -> Unit) {
    add(SelectedDoorModel().apply { modelInitializer() })
}
