/*
 * Gson-mapped response listing a company's identity providers and whether its sub-domain is
 * registered. The list stays null when the key is absent.
 */
package com.privovio.data.models.sso;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class IdentityProvidersResult {
    @SerializedName("company_idps")
    public ArrayList<CompanyIdentityProvider> companyIdentityProviders;

    @SerializedName("sub_domain_registered")
    public boolean subDomainRegistered;
}
