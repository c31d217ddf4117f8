/*
 * Supplies a visitor edit fragment's dependencies and keeps no state. Three services come from
 * Router.getService with "/singleton", the visitor comes from the fragment's arguments, and the
 * fragment itself serves as the VisitorAddView.
 */
package com.privovio.visitor.ui.edit

import android.content.Context
import app.core.router.Router
import app.access.service.AccessApi
import app.user.chooser.UserChooserDialogProvider
import app.device.dialog.DeviceDialogProvider
import com.privovio.data.models.visitor.Visitor
import com.privovio.visitor.ui.add.VisitorAddView

class VisitorEditProvider {
    fun accessApi(): AccessApi = Router.getService(AccessApi::class.java, "/singleton") as AccessApi

    fun userChooser(): UserChooserDialogProvider = Router.getService(UserChooserDialogProvider::class.java, "/singleton") as UserChooserDialogProvider

    fun deviceDialog(context: Context): DeviceDialogProvider = Router.getService(DeviceDialogProvider::class.java, "/singleton", context) as DeviceDialogProvider

    /**
     * Null when the fragment has no arguments or nothing is stored under that key.
     */
    fun visitor(activity: VisitorEditFragment): Visitor? = activity.arguments?.getParcelable<Visitor>("EXTRA_VISITOR_DETAIL")

    fun addView(activity: VisitorEditFragment): VisitorAddView = activity
}
