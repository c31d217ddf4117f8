/*
 * Navigation screen state: the cached profile, the status of the latest profile refresh, and a
 * privilege flag defaulting to true.
 */
package com.ui.android.ui.navigation

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.account.Profile

data class NavigationViewState constructor(
    val profile: Profile? = null,

    val refreshProfileRequest: Async<Profile> = Uninitialized,

    val hasPrivilege: Boolean = true,
) : MvRxState
