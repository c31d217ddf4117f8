/*
 * A Dagger module that gets the building chooser from the DoorFeedbackApi service looked up
 * through Router under "/singleton". It also binds SystemLogActivity as the SystemLogView.
 */
package com.ui.systemlog.ui.main

import android.content.Context
import app.door.presenter.DoorFeedbackApi
import app.door.presenter.DoorPresenterView
import app.core.router.Router
import dagger.Module
import dagger.Provides

@Module
class SystemLogServices {

    @Provides
    fun resolveBuildingChooser(context: Context): DoorPresenterView {
        val service = Router.getService(DoorFeedbackApi::class.java, "/singleton", context)
        return service.buildingChooser
    }

    @Provides
    fun asSystemLogView(activity: SystemLogActivity): SystemLogView = activity

}
