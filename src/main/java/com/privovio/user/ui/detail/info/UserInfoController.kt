/*
 * Multi-status epoxy controller whose content step builds no models.
 */
package com.privovio.user.ui.detail.info

import com.privovio.library.epoxy.MultiStatusController

class UserInfoController : MultiStatusController() {

    override fun buildContentModels() {}


}
