/*
 * Event naming a removed role by its key and attribute id.
 */
package com.privovio.basebusiness.model

class RoleRemovedEvent(
    workerId: String = "",
    val roleKey: String = "",
    val attributeId: String = "",
    val enabled: Boolean = true
)
