/*
 * Returns its argument unchanged; cast to (T) -> T by executeObservableWithToast.
 */
package com.privovio.basebusiness.viewmodel

internal object PassThroughMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?) = p1
}
