/*
 * Groups per-category totals, with doors, devices and users sharing AccessCount while the other
 * three use their own count types.
 */
package com.privovio.data.models.da

data class AccessNumber(
    val doors: AccessCount,
    val devices: AccessCount,
    val users: AccessCount,
    val visitors: VisitorsCount,
    val user_nfc: NfcCount,
    val access_policy: PolicyCount
)
