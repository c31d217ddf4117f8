/*
 * Exposes the given WifiUser list as the read-only wifiUsers property.
 */
package com.privovio.network.holder

import com.privovio.data.models.network.WifiUser

class WifiUserListHolder(data: List<WifiUser>) {
    val wifiUsers: List<WifiUser> = data
}
