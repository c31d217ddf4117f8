/*
 * Describes one beacon by major, minor and device type, with settings read by hasPrivilege.
 */
package com.privovio.data.models.ibeacon

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class IBeaconInfo(
        val major: Int,
        val minor: Int,
        @SerializedName("device_type")
        val deviceType: String,
        val config: List<IBeaconConfig>
) {
    /**
     * Only the first key match counts, ignoring case; a missing key or any value but exactly
     * lowercase "yes" gives false.
     */
    fun hasPrivilege(key: String): Boolean {
        val config = this.config.firstOrNull {
            it.key.equals(key, ignoreCase = true)
        }

        return config?.value == VALUE_YES
    }
    fun isPro(proKey: String) = TextUtils.equals(deviceType, proKey)

    companion object {
        const val VALUE_YES = "yes"
    }
}
