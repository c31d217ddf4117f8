/*
 * Supplies a fixed page size of 8 as a no-argument function.
 */
package com.privovio.user.ui.detail.assign

internal object EightSupplier : Function0<Int> {
    fun defaultPageSize(): Int {
        return 8
    }

    override fun invoke(): Int {
        return defaultPageSize()
    }

}
