/*
 * Every field is nullable and defaults to null, so callers can set any subset.
 */
package com.privovio.data.models.device

data class AddDeviceAdminParam(
    val name: String? = null,
    val identifier: String? = null,
    val identifier_type: String? = null,
    val type: String? = null,
    val user_id: String? = null,
    val controller_permission_groups: List<String>? = null
)
