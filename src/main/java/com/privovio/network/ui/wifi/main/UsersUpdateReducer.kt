/*
 * Reducer that replaces all three user lists with those given at construction and flips update, so
 * each application changes the state even when the lists are identical.
 */
package com.privovio.network.ui.wifi.main

import com.privovio.data.models.network.WifiUser

class UsersUpdateReducer(
        private val allUsers: List<WifiUser>,
        private val usersAssigned: List<WifiUser>,
        private val usersBlocked: List<WifiUser>
) : (AccessWifiViewState) -> AccessWifiViewState {

    override fun invoke(state: AccessWifiViewState): AccessWifiViewState =
            state.copy(allUsers = allUsers, usersAssigned = usersAssigned, usersBlocked = usersBlocked,
                    update = !state.update)

}
