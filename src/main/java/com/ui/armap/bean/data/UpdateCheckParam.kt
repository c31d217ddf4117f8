package com.ui.armap.bean.data

/**
 * 门锁 固件升级检查 请求参数
 */
data class UpdateCheckParam(
    val unique_ids: List<String>? = null
)
