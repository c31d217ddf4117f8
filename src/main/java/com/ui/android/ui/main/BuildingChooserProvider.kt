/*
 * Fetches the DoorFeedbackApi service from Router under the "/singleton" path and returns its
 * buildingChooser, the same lookup BuildingChooserHelper performs.
 */
package com.ui.android.ui.main

import android.content.Context
import app.door.presenter.DoorFeedbackApi
import app.door.presenter.DoorPresenterView
import app.core.router.Router

class BuildingChooserProvider {
    fun buildingChooserFrom(context: Context): DoorPresenterView {
        val doorFeedbackApi = Router.getService(DoorFeedbackApi::class.java, "/singleton", context)
        return doorFeedbackApi.buildingChooser
    }
}
