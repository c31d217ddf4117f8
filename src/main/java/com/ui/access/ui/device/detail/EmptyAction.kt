/*
 * A singleton no-argument function that does nothing and returns Unit.
 */
package com.ui.access.ui.device.detail

internal object EmptyAction : Function0<Unit> {
    override fun invoke() = Unit
}
