/*
 * Fetches two services from the Router by interface and the "/singleton" path, giving the Context
 * only to the door feedback lookup.
 */
package com.ui.systemlog.ui.filter.door

import android.content.Context
import app.door.presenter.DoorFeedbackApi
import app.user.chooser.UserChooserDialogProvider
import app.core.router.Router

class RouterServices {

    fun getContextService(context: Context): DoorFeedbackApi {
        return Router.getService(DoorFeedbackApi::class.java, "/singleton", context)
    }

    fun getService(): UserChooserDialogProvider {
        return Router.getService(UserChooserDialogProvider::class.java, "/singleton")
    }
}
