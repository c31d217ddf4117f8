/*
 * Carries only a company's logo URL, which may be null.
 */
package com.privovio.data.models.account

data class QCodeCompanyBean(
    val logo_url: String?
)
