package com.privovio.data.models.idp

/**
 * App角色容器
 */
data class AppRoleContainer(var role: ArrayList<AppRole>? = null)
