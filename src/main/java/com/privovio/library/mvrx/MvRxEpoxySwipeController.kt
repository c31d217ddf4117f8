/*
 * A swipe status controller that builds content models through the callback, then calls closeAll
 * on mItemManger; every row uses ViewIds.swipeLayout as its swipe layout.
 */
package com.privovio.library.mvrx

import app.resources.ViewIds
import com.privovio.library.epoxy.MultiStatusSwipeController

open class MvRxEpoxySwipeController(
    val buildModelsCallback: MultiStatusSwipeController.() -> Unit
) : MultiStatusSwipeController() {

    override fun buildContentModels() {
        buildModelsCallback.invoke(this)
        mItemManger.closeAll()
    }

    override fun getSwipeLayoutResourceId(id: Long): Int {
        return ViewIds.swipeLayout
    }

}
