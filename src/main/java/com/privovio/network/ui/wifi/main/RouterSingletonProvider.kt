/*
 * Fetches the UserChooserDialogProvider service registered at path "/singleton" from Router, cast
 * to that type.
 */
package com.privovio.network.ui.wifi.main

import app.user.chooser.UserChooserDialogProvider
import app.core.router.Router

class RouterSingletonProvider {
    fun getSingleton(): UserChooserDialogProvider {
        return Router.getService(UserChooserDialogProvider::class.java,
            "/singleton") as UserChooserDialogProvider
    }
}
