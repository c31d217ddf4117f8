/*
 * Looks up the singleton UserChooserDialogProvider from Router on every read of service.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.add

import app.core.router.Router
import app.user.chooser.UserChooserDialogProvider

class ChooseUserServiceProvider {

    val service: UserChooserDialogProvider
        get() = Router.getService(UserChooserDialogProvider::class.java, "/singleton") as UserChooserDialogProvider
}
