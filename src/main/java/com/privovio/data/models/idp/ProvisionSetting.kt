/*
 * Holds provisioning flags that Gson parses from snake_case JSON keys; every flag is a nullable
 * string except swa.
 */
package com.privovio.data.models.idp

import com.google.gson.annotations.SerializedName

data class ProvisionSetting(
    @SerializedName("enable_api") val enableAPI: String?,
    @SerializedName("import_user") val importUser: String?,
    @SerializedName("push_deactivate_user") val pushDeactivateUser: String?,
    @SerializedName("push_new_user") val pushNewUser: String?,
    @SerializedName("push_set_password") val pushSetPassword: String? = null,// 允许用户修改密码设置
    @SerializedName("push_update_user") val pushUpdateUser: String?,
    @SerializedName("saml_2") val saml2: String?,
    val swa: String
) {
    /**
     * Gives true only when pushSetPassword is exactly the string "1"; a null value or any other
     * string gives false.
     */
    fun isShowPwdSetting(): Boolean {
        return "1" == pushSetPassword
    }

}
