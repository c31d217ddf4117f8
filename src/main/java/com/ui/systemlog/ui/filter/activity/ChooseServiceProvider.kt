/*
 * Looks up the UserChooserDialogProvider service through Router under the "/singleton" path and
 * returns it to the caller.
 */
package com.ui.systemlog.ui.filter.activity

import app.user.chooser.UserChooserDialogProvider
import app.core.router.Router

class ChooseServiceProvider {
    fun getChooseService(): UserChooserDialogProvider {
        return Router.getService<UserChooserDialogProvider>(
            UserChooserDialogProvider::class.java,
            "/singleton"
        )
    }
}
