/*
 * Immutable holder for four string identifiers and an isUpdating flag.
 */
package com.ui.armap.bean.data

data class LockInfoResult (
    val fwv: String,
    val hwv: String,
    val fwId: String,
    val buildId: String,
    val isUpdating: Boolean
)
