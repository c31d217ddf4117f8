/*
 * Multi-status swipe controller that gives every row the same swipe layout id and builds no
 * content models.
 */
package com.privovio.user.ui.detail.general

import com.privovio.library.epoxy.MultiStatusSwipeController
import com.privovio.user.ViewIds

class UserGeneralController : MultiStatusSwipeController() {

    override fun getSwipeLayoutResourceId(id: Long): Int {
        return ViewIds.swipeLayout
    }

    override fun buildContentModels() {

    }

}
