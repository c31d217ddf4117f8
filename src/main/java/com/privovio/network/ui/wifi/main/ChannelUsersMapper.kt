/*
 * RxJava mapping step that passes a user list through unchanged. As a side effect, it splits the
 * list into assigned and blocked users against the channels of a WifiInfo. It then posts the three
 * lists to the view model through the loader.
 */
package com.privovio.network.ui.wifi.main

import app.data.resource.Resource
import com.privovio.data.models.network.WifiInfo
import com.privovio.data.models.network.WifiUser
import io.reactivex.functions.Function

class ChannelUsersMapper(
    private val info: WifiInfo,
    private val loader: WifiInfoLoader
) : Function<Resource<List<WifiUser>>, Resource<List<WifiUser>>> {

    private fun filterUsersByChannel(
        resource: Resource<List<WifiUser>>
    ): Resource<List<WifiUser>> {
        val info = this.info
        val blockedChannelIds = info.channels!!.filter {
            it.systemKey == "blocked"
        }.map { it.id }
        val assignedChannelIds = info.channels!!.filter {
            it.systemKey != "blocked"
        }.map { it.id }
        val allUsers = resource.data ?: emptyList()
        // A user counts as assigned only if its channel is not blocked and its id is among info's
        // channels. Users on unknown channels fall into neither list but stay in allUsers.
        val usersAssigned = resource.data?.filter {
            it.channelInfo.systemKey != "blocked" &&
                assignedChannelIds.contains(it.channelInfo.id)
        } ?: emptyList()
        val usersBlocked = resource.data?.filter {
            it.channelInfo.systemKey == "blocked" &&
                blockedChannelIds.contains(it.channelInfo.id)
        } ?: emptyList()
        // Only the state changes here; the resource goes on downstream as given.
        loader.viewModel.postStateUpdate(SetBlockedUsersReducer(allUsers, usersAssigned, usersBlocked))
        return resource
    }

    override fun apply(t: Resource<List<WifiUser>>): Resource<List<WifiUser>> {
        return filterUsersByChannel(t)
    }
}
