/*
 * A singleton no-argument function that always returns null, typed as Nothing?.
 */
package com.ui.access.ui.device.detail

internal object NullAction : Function0<Nothing?> {
    override fun invoke(): Nothing? = null
}
