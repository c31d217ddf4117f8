package com.privovio.data.models

/**
 * The last live view of a device: the cover image path and when it was taken. One row per
 * deviceId in the DeviceLiveHistory table.
 */
data class DeviceLiveHistory(
    var deviceId: String,
    var coverPath: String,
    var lastVisitTime: Long
)
