/*
 * Getter object that returns the expirePswRequest field of a SelectUserViewState.
 */
package com.privovio.user.ui.selectuser.department

object ExpirePswRequestProperty {
    fun get(state: SelectUserViewState) = state.expirePswRequest
}
