/*
 * Gson-mapped holder for one login URL read from the idp_login_url key.
 */
package com.privovio.data.models.sso;

import com.google.gson.annotations.SerializedName;

public class IdentityProviderLoginUrl {
    @SerializedName("idp_login_url")
    public String idpLoginUrl;

}
