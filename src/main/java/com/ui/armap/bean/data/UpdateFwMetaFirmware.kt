/*
 * Describes one firmware entry whose fields are all nullable strings that default to null.
 */
package com.ui.armap.bean.data

data class UpdateFwMetaFirmware(
    val order: String? = null,
    val channel: String? = null,
    val product: String? = null,
    val version: String? = null,
    val platform: String? = null,
    val size: String? = null,
    val file: String? = null,
    val sha256: String? = null
)
