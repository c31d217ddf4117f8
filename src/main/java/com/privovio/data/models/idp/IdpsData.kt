/*
 * Gson fills idpList from the JSON key "idps" when it parses this wrapper.
 */
package com.privovio.data.models.idp

import com.google.gson.annotations.SerializedName

data class IdpsData(
    @SerializedName("idps")
    val idpList: List<IdpData>,
)
