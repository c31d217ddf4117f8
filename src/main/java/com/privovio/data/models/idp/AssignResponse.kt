package com.privovio.data.models.idp

/**
 * 提交分配角色请求响应。
 */
data class AssignResponse(
    val worker_id: String?,
    val status: String?,
    val sync_state: String?,
    val error: String?
)
