/*
 * Both fields default to null, so either may be set alone.
 */
package com.privovio.data.models.network

data class UpdateVpnParam(
    val enable: Boolean? = null,
    val name: String? = null
)
