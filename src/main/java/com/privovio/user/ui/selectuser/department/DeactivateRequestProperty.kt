/*
 * Getter object that returns the deactivateRequest field of a SelectUserViewState.
 */
package com.privovio.user.ui.selectuser.department

object DeactivateRequestProperty {
    fun get(state: SelectUserViewState) = state.deactivateRequest
}
