/*
 * Gson target for one privilege entry; unlike the policy classes in this package, it is not
 * Parcelable.
 */
package com.privovio.data.models.account

import com.google.gson.annotations.SerializedName

data class Privilege(
    @SerializedName("privilege_condition_const_key")
    val privilegeConditionConstKey: String,
    @SerializedName("privilege_condition_params")
    val privilegeConditionParams: String,
    @SerializedName("privilege_const_key")
    val privilegeConstKey: String,
    @SerializedName("resource_ids")
    val resourceIds: List<String>?
)
