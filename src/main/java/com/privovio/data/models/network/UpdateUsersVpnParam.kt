/*
 * Holds a single list of strings under the field name vpn.
 */
package com.privovio.data.models.network

data class UpdateUsersVpnParam(
    val vpn: List<String>
)
