/*
 * Returns an empty SiteAdmin list; given to ModelProperty for admins.
 */
package com.ui.location.ui.site.detail

import com.privovio.data.models.user.SiteAdmin

internal object EmptyAdminsProvider : () -> List<SiteAdmin> {
    override fun invoke(): List<SiteAdmin> = emptyList()
}
