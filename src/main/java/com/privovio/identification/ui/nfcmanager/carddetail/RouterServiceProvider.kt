/*
 * Fetches the user chooser dialog service from the Router under the "/singleton" path.
 */
package com.privovio.identification.ui.nfcmanager.carddetail

import app.user.chooser.UserChooserDialogProvider
import app.core.router.Router

class RouterServiceProvider {
    fun getChooseService(): UserChooserDialogProvider {
        return Router.getService(UserChooserDialogProvider::class.java, "/singleton") as UserChooserDialogProvider
    }
}
