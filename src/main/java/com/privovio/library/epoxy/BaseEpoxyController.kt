/*
 * Clearing cancels any pending model build, then runs the overridable onClear hook.
 */
package com.privovio.library.epoxy

import com.airbnb.epoxy.EpoxyController

abstract class BaseEpoxyController : EpoxyController() {

    fun clear() {
        cancelPendingModelBuild()
        onClear()
    }

    open fun onClear() {}
}
