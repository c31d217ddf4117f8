/*
 * Supplies an empty permission group list wherever a no-argument list provider is expected.
 */
package com.privovio.user.ui.detail.assign

import com.privovio.data.models.permission.PermissionGroup

internal object EmptyPermissionGroups : Function0<List<PermissionGroup>> {
    override fun invoke(): List<PermissionGroup> = emptyList()
}
