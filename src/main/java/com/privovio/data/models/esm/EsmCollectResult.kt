/*
 * Wraps a single non-null device identifier string.
 */
package com.privovio.data.models.esm

data class EsmCollectResult(
    val deviceId: String,
)
