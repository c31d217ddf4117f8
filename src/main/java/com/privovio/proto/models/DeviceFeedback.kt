package com.privovio.proto.models

/**
 * 设备反馈
 */
data class DeviceFeedback(
    var location_id: String,
    var note: String,
    var site_id: String,
    var device_ids: List<String>,
    var mode: String
)
