/*
 * Returns its argument unchanged; cast to (T) -> T for Single-based calls.
 */
package com.privovio.basebusiness.viewmodel

internal object IdentityMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?) = p1
}
