/*
 * Supplies an empty application list wherever a no-argument list provider is expected.
 */
package com.privovio.user.ui.detail.assign

import com.privovio.data.models.idp.Application

internal object EmptyApplications : Function0<List<Application>> {
    override fun invoke(): List<Application> = emptyList()
}
