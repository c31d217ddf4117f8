/*
 * Holds a single list of strings under the field name wifi.
 */
package com.privovio.data.models.network

data class UpdateUsersWifiParam(
    val wifi: List<String>
)
