package com.ui.armap.bean.data

/**
 * 固件升级接口回参
 */
data class UpdateFwMeta(
    val firmware: List<UpdateFwMetaFirmware>? = null
)
