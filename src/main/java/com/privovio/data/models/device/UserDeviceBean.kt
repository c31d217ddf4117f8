/*
 * Plain holder of a user device's descriptive fields, site and company ids, and timestamps as
 * strings, each of which may be null.
 */
package com.privovio.data.models.device

data class UserDeviceBean(
    val uniqueId: String?,
    val name: String?,
    val companyId: String?,
    val icon: String?,
    val siteId: String?,
    val belong: String?,
    val type: String?,
    val platform: String?,
    val osVersion: String?,
    val model: String?,
    val createdBy: String?,
    val createTime: String?,
    val updateTime: String?
)
