/*
 * Groups a policy count with its inactive count as plain integers.
 */
package com.privovio.data.models.da

data class PolicyCount (
        val count: Int,
        val inactive_count: Int,

        )
