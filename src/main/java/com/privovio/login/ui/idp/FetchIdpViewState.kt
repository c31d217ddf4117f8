/*
 * Holds the screen state: the domain, the provider data and the login URL, each paired with the
 * Async status of the request that fills it.
 */
package com.privovio.login.ui.idp

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.idp.IdpsData
import com.privovio.data.models.sso.IdentityProviderLoginUrl

data class FetchIdpViewState(
    val domain: String,
    val idpsData: IdpsData?,
    val idpsRequest: Async<JsonResult<IdpsData>> = Uninitialized,
    val idpLoginUrl: IdentityProviderLoginUrl?,
    val idpUrlRequest: Async<JsonResult<IdentityProviderLoginUrl>> = Uninitialized,
) : MvRxState {
    /**
     * Builds a starting state from a domain alone, with no data and both requests Uninitialized.
     */
    constructor(domain: String) : this(domain, null, Uninitialized, null, Uninitialized)
}
