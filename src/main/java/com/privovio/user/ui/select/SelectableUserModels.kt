package com.privovio.user.ui.select

import com.airbnb.epoxy.EpoxyController

/**
 * Adds a SelectableUserModel row to the controller, set up by [block] (the Kotlin builder form of
 * SelectableUserModel_).
 */
inline fun EpoxyController.subSwipeModel(block: SelectableUserModel_.() -> Unit) {
    SelectableUserModel_().apply(block).addTo(this)
}
