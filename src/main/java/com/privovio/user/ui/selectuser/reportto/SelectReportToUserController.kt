/*
 * Epoxy controller for the report-to list whose content builder adds no models.
 */
package com.privovio.user.ui.selectuser.reportto

import com.privovio.library.epoxy.MultiStatusController

class SelectReportToUserController : MultiStatusController() {

    override fun buildContentModels() {
    }
}
