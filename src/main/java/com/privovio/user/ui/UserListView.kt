/*
 * Declares what a user list screen must handle: content and network-error states, department and
 * unassigned-member trees with per-status counts and a total, a counts-only header update, cancel,
 * and ending the loading animation.
 */
package com.privovio.user.ui

import app.resources.LifecycleMarker
import com.privovio.data.models.user.DepartmentNode

interface UserListView : LifecycleMarker {
    fun showContent()

    fun showNetworkError()

    // 展示部门列表
    fun showDepartments(
        nodes: List<DepartmentNode>?,
        statusCounts: HashMap<String, Int>,
        totalCount: Int
    )

    // 展示未配置人员列表
    fun showUnassignedMembers(node: DepartmentNode?, statusCounts: HashMap<String, Int>, totalCount: Int)

    fun showStatusCounts(statusCounts: HashMap<String, Int>, totalCount: Int)
    fun onCancel()

    // 刷新加载结束，主要为隐藏加载动画
    fun hideLoading()
}
