/*
 * Looks up the DoorFeedbackApi service through Router under the "/singleton" path and returns its
 * buildingChooser view for the given context.
 */
package com.ui.android.ui.main

import android.content.Context
import app.door.presenter.DoorFeedbackApi
import app.door.presenter.DoorPresenterView
import app.core.router.Router

class BuildingChooserProvider2 {
    fun getBuildingChooser(context: Context): DoorPresenterView {
        val api = Router.getService(
            DoorFeedbackApi::class.java, "/singleton", context
        ) as DoorFeedbackApi
        return api.buildingChooser
    }
}
