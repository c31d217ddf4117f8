/*
 * One key/value setting on a beacon; hasPrivilege matches key case-insensitively.
 */
package com.privovio.data.models.ibeacon

data class IBeaconConfig(
        val key: String,
        val value: String,
        val tag: String)
