/*
 * Fetches the UserChooserDialogProvider registered with Router under the "/singleton" key, on each
 * call.
 */
package com.ui.android.ui.dashboard.hostdevice.admin

import app.user.chooser.UserChooserDialogProvider
import app.core.router.Router

class ChooseServiceProvider {
     fun getChooseService(): UserChooserDialogProvider = Router.getService(UserChooserDialogProvider::class.java, "/singleton")
}
