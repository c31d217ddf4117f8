/*
 * Looks up the DoorFeedbackApi service registered under "/singleton" through Router and returns
 * its building chooser view.
 */
package com.ui.android.ui.main

import android.content.Context
import app.door.presenter.DoorFeedbackApi
import app.door.presenter.DoorPresenterView
import app.core.router.Router

class BuildingChooserHelper {
    fun buildingChooserFrom(context: Context): DoorPresenterView {
        val doorFeedbackApi = Router.getService(DoorFeedbackApi::class.java, "/singleton", context)
        return doorFeedbackApi.buildingChooser
    }
}
