/*
 * Describes one Android device: its identifiers, hardware, disk sizes, network hardware addresses
 * and security flags such as screen lock, biometrics, disk encryption and tampering.
 */
package com.privovio.data.models.esm

import android.os.Build

/**
 * Only deviceUuid is non-null; nullable fields without defaults still must be passed, while name
 * and model default to values read from Build at construction.
 */
data class EsmCollectParam(
    val platform: String = "Android",
    val deviceUuid: String,
    val serialnumber: String?,
    val name: String? = "${Build.BRAND} ${Build.MODEL}",
    val model: String? = Build.MODEL,
    val modelIdentifier: String?,
    val processor: String?,
    val memory: String?,
    val graphics: String?,
    val diskSize: Double?,
    val diskAvailable: Double?,
    val screen: String?,
    val wifiMac: String?,
    val bluetoothMac: String?,
    val ethMac: String?,
    val screenLocked: Boolean?,
    val biometrics: Boolean?,
    val diskEncrypted: Boolean?,
    val tampered: Boolean?,
)
