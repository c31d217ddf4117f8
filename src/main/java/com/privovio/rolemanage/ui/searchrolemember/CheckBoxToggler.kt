/*
 * Toggles the holder's checkbox on every emitted event, whatever the event's value is.
 */
package com.privovio.rolemanage.ui.searchrolemember

import io.reactivex.functions.Consumer

class CheckBoxToggler(private val holder: WorkerItemModel.ViewHolder) :
    Consumer<Any> {
    override fun accept(event: Any) {
        holder.cbCheck.toggle()
    }
}
