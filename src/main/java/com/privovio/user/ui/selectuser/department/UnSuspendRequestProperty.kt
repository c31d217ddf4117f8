/*
 * Getter object that returns the unSuspendRequest field of a SelectUserViewState.
 */
package com.privovio.user.ui.selectuser.department

object UnSuspendRequestProperty {
    fun get(state: SelectUserViewState) = state.unSuspendRequest
}
