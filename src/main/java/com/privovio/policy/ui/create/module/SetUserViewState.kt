/*
 * State for the user step: the current selection, null until one is set.
 */
package com.privovio.policy.ui.create.module

import com.airbnb.mvrx.MvRxState
import com.privovio.data.models.permission.PermissionUsers

data class SetUserViewState(
    val users: PermissionUsers? = null,
) : MvRxState
