/*
 * Toggles a row's check box each time the subscribed stream emits, ignoring the emitted value.
 */
package com.ui.chooseuser.ui.selected

import io.reactivex.functions.Consumer

class ToggleConsumer(private val holder: SelectedUserModel.ViewHolder): Consumer<Any> {
    override fun accept(t: Any) {
        holder.cbCheck.toggle()
    }
}
