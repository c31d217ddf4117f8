package com.privovio.data.models

import com.google.gson.annotations.SerializedName
import com.privovio.data.models.sso.CompanyIdentityProvider

/**
 * What identity-providers/fetch answers for a workspace domain: the hosts of that workspace's cell
 * and its sign-in providers.
 */
data class CellBasedInfo(
    @SerializedName("domain")
    val domain: String? = null,
    @SerializedName("endpoints")
    val endpoints: Endpoints? = null,
    @SerializedName("identity_providers")
    val identityProviders: List<CompanyIdentityProvider>? = null
) {
    data class Endpoints(
        @SerializedName("api")
        val api: String? = null,
        @SerializedName("portal")
        val portal: String? = null,
        @SerializedName("login")
        val login: String? = null,
        @SerializedName("cloud")
        val cloud: String? = null
    )
}
