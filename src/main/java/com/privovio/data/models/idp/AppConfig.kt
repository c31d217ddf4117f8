/*
 * Holds app configuration decoded by Gson; the provision_setting JSON stays a raw string until
 * isShowPwdSetting parses it.
 */
package com.privovio.data.models.idp

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * App配置信息
 */
class AppConfig(@SerializedName("sp_saml_role") var spSamlRole: String? = null,
                @SerializedName("provision_setting") var provisionSettingString: String? = null) {
    var privilegesSettings: ProvisionSetting? = null

    fun isShowPwdSetting(gson: Gson) : Boolean {
        // Parses only once; later edits to provisionSettingString go unseen, and false is returned
        // when nothing parsed.
        if (privilegesSettings == null && null != provisionSettingString) {
            privilegesSettings = gson.fromJson(provisionSettingString, ProvisionSetting::class.java)
        }
        return privilegesSettings?.isShowPwdSetting() ?: false
    }
}
