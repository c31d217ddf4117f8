package com.privovio.data.models.idp

import com.google.gson.annotations.SerializedName

/**
 * 接口分配profile的返回结果
 */
class AssignedUser(
    @SerializedName("username")
    var username: String,
    @SerializedName("unique_id")
    var uniqueId: String,
    @SerializedName("type")
    var type: Int,
    @SerializedName("account_id")
    var accountId: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("email")
    var email: String,
    @SerializedName("msg")
    var msg: String,
    @SerializedName("code")
    var code: Int,
    @SerializedName("assign_saml_role")
    var assignSamlRole: String,
    var avatar: String,
    var role: String,
    @SerializedName("first_name")
    var firstName: String,
    @SerializedName("last_name")
    var lastName: String
)
