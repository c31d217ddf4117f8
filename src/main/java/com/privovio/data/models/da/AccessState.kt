/*
 * Setup status whose defaults allow a no-argument instance: empty company id, not set up, no
 * steps.
 */
package com.privovio.data.models.da

data class AccessState(
    val company_id: String = "",
    val is_setup: Boolean = false,
    val setup_step: List<String> = emptyList()
)
