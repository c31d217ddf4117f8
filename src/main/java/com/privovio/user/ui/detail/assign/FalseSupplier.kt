/*
 * Supplies false through invoke, which narrows the declared Any result to Boolean.
 */
package com.privovio.user.ui.detail.assign

internal object FalseSupplier : Function0<Any> {
    fun defaultFlag(): Boolean {
        return false
    }

    override fun invoke(): Boolean {
        return defaultFlag()
    }

}
