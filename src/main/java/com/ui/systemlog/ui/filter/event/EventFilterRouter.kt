/*
 * On each read of router, fetches the UserChooserDialogProvider service registered under
 * "/singleton" from the app's Router.
 */
package com.ui.systemlog.ui.filter.event

import app.core.router.Router
import app.user.chooser.UserChooserDialogProvider

public class EventFilterRouter() {
    public val router: UserChooserDialogProvider
        public get() {
            return Router.getService(UserChooserDialogProvider::class.java, "/singleton") as UserChooserDialogProvider
        }
}
