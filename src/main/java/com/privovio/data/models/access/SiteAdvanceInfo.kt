/*
 * Maps site settings from JSON: four boolean flags and a PIN code length, where isCanCapture reads
 * enable_capture and allowOwnerGetMessage reads allow_owner_receive_discovery_message.
 */
package com.privovio.data.models.access

import com.google.gson.annotations.SerializedName

data class SiteAdvanceInfo(
    @SerializedName("enable_capture") val isCanCapture: Boolean,
    @SerializedName("allow_third_party_nfc_cards") val allowThirdPartyCard: Boolean,
    @SerializedName("door_bell_to_admin") val doorBellToAdmin: Boolean,
    @SerializedName("allow_owner_receive_discovery_message") val allowOwnerGetMessage: Boolean,
    @SerializedName("pin_code_length") val pinCodeLength: Int
)
