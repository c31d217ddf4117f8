/*
 * Looks up the user chooser dialog provider from the router each time the property is read.
 */
package com.privovio.policy.ui.create.module

import app.core.router.Router
import app.user.chooser.UserChooserDialogProvider

class ChooseUserServiceLocator {
    val chooseUserService: UserChooserDialogProvider
        get() = Router.getService(UserChooserDialogProvider::class.java, "/singleton")
}
