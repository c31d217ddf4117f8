/*
 * Looks up the DoorFeedbackApi service registered under "/singleton" through Router and returns
 * its building chooser view.
 */
package com.ui.android.ui.dashboard

import android.content.Context
import app.door.presenter.DoorFeedbackApi
import app.door.presenter.DoorPresenterView
import app.core.router.Router

class BuildingChooserProvider {
    fun resolveBuildingChooser(context: Context): DoorPresenterView {
        return (Router.getService(DoorFeedbackApi::class.java, "/singleton", context) as DoorFeedbackApi).buildingChooser
    }
}
