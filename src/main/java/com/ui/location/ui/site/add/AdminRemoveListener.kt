/*
 * Passes a swipe-delete on one admin row to the controller's callback as onRemoveAdmin with that
 * row's position, and ignores clicks.
 */
package com.ui.location.ui.site.add

import com.ui.location.ui.site.SiteAdminModel
import com.privovio.data.models.user.SiteAdmin

internal class AdminRemoveListener(
    val position: Int,
    admin: SiteAdmin,
    val controller: SiteAddController
) : SiteAdminModel.SiteAdminListener {

    override fun onClick() {

    }

    override fun onDelete() {
        controller.callback?.onRemoveAdmin(position)
    }
}
