/*
 * Reducer that replaces the full, assigned and blocked user lists in the view state at once.
 * ChannelUsersMapper builds and posts it after splitting a loaded user list.
 */
package com.privovio.network.ui.wifi.main

import com.privovio.data.models.network.WifiUser

class SetBlockedUsersReducer(
    private val allUsers: List<WifiUser>,
    private val usersAssigned: List<WifiUser>,
    private val usersBlocked: List<WifiUser>
) : Function1<AccessWifiViewState, AccessWifiViewState> {
    override fun invoke(state: AccessWifiViewState): AccessWifiViewState {
        return state.copy(
            allUsers = allUsers,
            usersAssigned = usersAssigned,
            usersBlocked = usersBlocked
        )
    }
}
