/*
 * Getter object that returns the unlockRequest field of a SelectUserViewState.
 */
package com.privovio.user.ui.selectuser.department

object UnlockRequestProperty {
    fun get(state: SelectUserViewState) = state.unlockRequest
}
