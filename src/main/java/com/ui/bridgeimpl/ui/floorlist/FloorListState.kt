/*
 * Immutable MvRx screen state for the floor list: the loaded floors, paging and spinner flags, and
 * one Async per request, so the view model can tell whether each call is still loading.
 */
package com.ui.bridgeimpl.ui.floorlist

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ui.bridgeimpl.bean.UidFloor
import com.privovio.data.models.JsonPageResult

data class FloorListState(
        val floorList: List<UidFloor> = emptyList(), // 楼层list
        val hasMore: Boolean = false, // 更多数据标志
        val showLoading: Boolean = false, // 数据加载进度条
        val floorListRequest: Async<JsonPageResult<List<UidFloor>>> = Uninitialized, // 楼层列表请求
        val addFloorRequest: Async<UidFloor> = Uninitialized, // 添加楼层请求
        val deleteFloorRequest: Async<Boolean> = Uninitialized, //删除楼层请求
        val renameFloorRequest: Async<Boolean> = Uninitialized //重命名楼层请求
) : MvRxState
