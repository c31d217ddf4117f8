package com.ui.armap.bean.data

/**
 * 门锁 固件升级Request 请求参数
 */
data class UpdateLockInfoParam(
    val name: String? = null,
    val door_name: String? = null,
    val floor_name: String? = null,
    val firmware: String? = null
)
