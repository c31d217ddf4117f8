/*
 * Getter object that returns the suspendRequest field of a SelectUserViewState.
 */
package com.privovio.user.ui.selectuser.department

object SuspendRequestProperty {
    fun get(state: SelectUserViewState) = state.suspendRequest
}
