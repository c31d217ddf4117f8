/*
 * Pairs a code with its expire_at value; neither is nullable.
 */
package com.privovio.data.models.account

data class QCodeInfoBean(
    val expire_at: Long,
    val code: String
)
