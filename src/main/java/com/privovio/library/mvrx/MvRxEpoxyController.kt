package com.privovio.library.mvrx

import com.privovio.library.epoxy.MultiStatusController

/**
 * Controller whose content models are built by [buildModelsCallback].
 */
open class MvRxEpoxyController(
    val buildModelsCallback: MultiStatusController.() -> Unit = {}
) : MultiStatusController() {

    // Only the content models come from the callback; the default callback adds none.
    override fun buildContentModels() {
        buildModelsCallback()
    }
}
