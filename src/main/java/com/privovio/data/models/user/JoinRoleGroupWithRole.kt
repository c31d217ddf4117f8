/*
 * Pairs a role group ID with a role ID; id stays outside data-class equality.
 */
package com.privovio.data.models.user

data class JoinRoleGroupWithRole (
    val roleGroupId: String,
    val roleId: String
) {

    var id: Long = 0
}
