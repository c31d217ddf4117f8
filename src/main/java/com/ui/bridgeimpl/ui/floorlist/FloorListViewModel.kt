/*
 * Loads the floors of the building chosen in location preferences page by page into
 * FloorListState, and runs add, delete and rename requests against the remote repository. Each
 * request has its own Async field, so a repeat call while it is Loading is dropped, and each
 * successful change shows a toast and reloads from page 1.
 */
package com.ui.bridgeimpl.ui.floorlist

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.ui.bridgeimpl.StringIds
import com.ui.bridgeimpl.armap.ArMapRemoteRepository
import com.ui.bridgeimpl.di.BridgeComponent
import com.ui.bridgeimpl.di.BridgeComponentFactory
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.result.errorCheck
import com.privovio.basebusiness.result.ioToMain
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory

/**
 * ViewModel: Sets the initial state.
 *
 */
internal class FloorListViewModel(state: FloorListState,
                                  val appToast: ErrorToaster,
                                  val mLocationPreference: LocationPreferences,
                                  val arMapRepository: ArMapRemoteRepository
) : BaseViewModel<FloorListState>(state) {

    /**
     * The 1-based page requested next. loadFloors reads it both when sending and when the response
     * arrives, to choose between replacing and appending and to compute hasMore.
     */
    private var pageNumber: Int = 1
    private val pageSize: Int = 30

    companion object Factory:
        DaggerMvRxViewModelFactory<FloorListViewModel, FloorListState>(
            FloorListViewModel::class.java,
            {
                val provider =
                    BridgeComponentFactory.getComponent(it) as BridgeComponent
                provider.getViewModelFactories()
            }
        )

    init {
        initialize() // BaseViewModel请求初始化
        // The first page is requested with the spinner as soon as the view model exists.
        loadFloors(true)
    }

    /**
     * 添加楼层
     */
    fun addFloor(name: String){
        withState {
            if (it.addFloorRequest is Loading) return@withState
            (arMapRepository.addFloor(mLocationPreference.checkedBuildingId, name).ioToMain().doOnNext {
                appToast.showResToast(StringIds.uum_success)
                reloadFloors()
            }).execute { copy(addFloorRequest = it) }
        }
    }

    /**
     * Check name.
     * @return true if the name can use
     */
    fun isNameAvailable(name: String): Boolean {
        var result = true
        // Runs synchronously, so result is set before it is returned; only loaded pages are
        // checked, by exact case-sensitive match, and an empty list gives true.
        withState(this) { state ->
            for(floor in state.floorList){
                if(floor.name == name) {
                    result = false
                    break
                }
            }
        }
        return result
    }

    /**
     * 删除楼层
     */
    fun deleteFloor(floorId: String){
        withState {
            if (it.deleteFloorRequest is Loading) return@withState
            (arMapRepository.deleteFloor(floorId).ioToMain().doOnNext{
                appToast.showResToast(StringIds.uum_success)
                reloadFloors()
            }).execute{ copy(deleteFloorRequest = it) }
        }
    }

    /**
     * 加载楼层列表
     */
    fun loadFloors(showLoading: Boolean) {
        withState {
            // A second call while a page is loading is dropped; loadNextPage checks the same
            // before it raises the page number.
            if(it.floorListRequest is Loading) return@withState
            setState { copy(showLoading = showLoading) }
            (arMapRepository.getFloorList(
                mLocationPreference.checkedBuildingId,
                true,
                pageSize,
                pageNumber
            ).ioToMain().errorCheck().doOnNext { result ->
                // 清空各房间的devices
                val rtn = result.data?: emptyList()
                rtn.forEach { floor ->
                    floor.layout?.rooms?.forEach { room -> room.devices?.clear() }
                }

                setState {
                    copy(
                        floorList = if(pageNumber == 1) rtn else floorList + rtn,
                        hasMore = pageNumber * pageSize < result.total,
                        showLoading = false
                    )
                }
            }).execute {
                copy(floorListRequest = it)
            }
        }
    }

    /**
     * 加载下一页
     */
    fun loadNextPage() {
        // The counter is advanced only when no load is running, as loadFloors would drop the call.
        // A failed request leaves it raised, but a failure turns load-more off and both ways on
        // (retry, refresh) start again from page 1.
        withState {
            if (it.floorListRequest is Loading) return@withState
            pageNumber += 1
            loadFloors(false)
        }
    }

    /**
     * 刷新
     */
    fun reloadFloors() {
        // Resets paging without the spinner; the list is replaced when page 1 returns.
        pageNumber = 1
        loadFloors(false)
    }

    /**
     * 重命名楼层
     */
    fun renameFloor(floorId: String, newName: String){
        withState {
            if (it.renameFloorRequest is Loading) return@withState
            (arMapRepository.renameFloor(floorId, newName).ioToMain().doOnNext{
                appToast.showResToast(StringIds.uum_success)
                reloadFloors()
            }).execute{ copy(renameFloorRequest = it) }
        }
    }

    /**
     * 数据请求重试
     */
    fun restartLoading() {
        pageNumber = 1
        // The same restart from page 1 as reloadFloors, but with the spinner shown, for retrying
        // after an error.
        loadFloors(true)
    }
}
