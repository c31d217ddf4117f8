/*
 * Getter object that returns the activateRequest field of a SelectUserViewState.
 */
package com.privovio.user.ui.selectuser.department

object ActivateRequestProperty {
    fun get(state: SelectUserViewState) = state.activateRequest
}
