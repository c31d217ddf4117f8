/*
 * Describes one device record exchanged during adoption, which Gson maps to and from snake_case
 * JSON keys through the SerializedName annotations. It carries identifiers, a nested Location,
 * firmware, key strings and integer door, group and lock settings. Every constructor parameter has
 * a default, so Kotlin emits a no-arg constructor. Gson can therefore build the object, and keys
 * absent from the JSON keep "", 0 or a fresh Location.
 */
package com.ui.armap.bean.data

import com.google.gson.annotations.SerializedName

/**
 * Because version is typed Any?, any JSON shape is accepted: Gson yields, for example, a Double
 * for 3 or a map for an object.
 */
data class AdoptingDevice(
    @SerializedName("adopt_uuid")
    val adoptUuid: String = "",
    @SerializedName("device_type")
    val deviceType: String = "",
    @SerializedName("firmware")
    val firmware: String = "",
    @SerializedName("location")
    val location: Location = Location(),
    @SerializedName("location_id")
    val locationId: String = "",
    @SerializedName("mac")
    val mac: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("nfc_app_key")
    val nfcAppKey: String = "",
    @SerializedName("signature_public_key")
    val signaturePublicKey: String = "",
    @SerializedName("ua_controller_adopt_public_key")
    val uaControllerAdoptPublicKey: String = "",
    @SerializedName("ua_controller_auth_public_key")
    val uaControllerAuthPublicKey: String = "",
    @SerializedName("ua_controller_adopt_private_key")
    val uaControllerAdoptPrivateKey: String = "",
    @SerializedName("ua_controller_auth_private_key")
    val uaControllerAuthPrivateKey: String = "",
    @SerializedName("unique_id")
    val uniqueId: String = "",
    @SerializedName("version")
    val version: Any? = null,
    @SerializedName("ctrler_id")
    val ctrlerId: String = "",
    @SerializedName("door_id")
    val doorId: Int = 0,
    @SerializedName("group_id")
    val groupId: Int = 0,
    @SerializedName("lock_key_group")
    val lockKeyGroup: Int = 0,
    @SerializedName("lock_key_magic")
    val lockKeyMagic: Int = 0,
    @SerializedName("provision_version")
    val provisionVersion: Int = 0
)
