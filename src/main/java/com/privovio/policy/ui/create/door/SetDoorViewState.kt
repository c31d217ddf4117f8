/*
 * Immutable MvRx state: the selected door items, empty until the picker returns.
 */
package com.privovio.policy.ui.create.door

import com.airbnb.mvrx.MvRxState
import com.privovio.data.models.permission.PermissionGroupItem

data class SetDoorViewState(val items: List<PermissionGroupItem> = emptyList()) : MvRxState
