/*
 * Immutable pairing of a key string with a token string.
 */
package com.privovio.data.models.ibeacon

data class BtToken(val key: String, val token: String)
