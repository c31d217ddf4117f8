/*
 * Pairs a role ID with a staff ID; id stays outside data-class equality.
 */
package com.privovio.data.models.user

data class JoinRoleWithStaff (
    val roleId: String,
    val staffId: String
) {

    var id: Long = 0
}
