/*
 * Lets the presenter push the selected door type to the screen.
 */
package com.ui.location.ui.door.settings.choosetype

import app.resources.LifecycleMarker

interface ChooseTypeView : LifecycleMarker {

    fun showDoorType(doorType: String)
}
