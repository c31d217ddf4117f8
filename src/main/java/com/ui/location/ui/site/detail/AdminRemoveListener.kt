/*
 * Relays a swipe-delete on one admin row to the controller's callback as onAdminRemoved with that
 * row's index; clicks do nothing.
 */
package com.ui.location.ui.site.detail

import com.ui.location.ui.site.SiteAdminModel
import com.privovio.data.models.user.SiteAdmin

class AdminRemoveListener(private val index: Int, admin: SiteAdmin, private val controller: SiteDetailController, inviton: Boolean) :
        SiteAdminModel.SiteAdminListener {
    override fun onClick() {
    }

    override fun onDelete() {
        controller.callback?.onAdminRemoved(index)
    }
}
