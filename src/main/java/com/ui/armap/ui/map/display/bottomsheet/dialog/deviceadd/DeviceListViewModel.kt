/*
 * Fills the device list for one tab of the add-device sheet from handlers that MapActivity owns.
 * The factory takes both handlers from the hosting activity, so this view model can only be
 * created under MapActivity. The init block reads isVirtual from the initial state once. The
 * virtual tab gets the supported device list and the other tab gets the unbound devices. The
 * result is written into sortDeviceList for the view to render.
 */
package com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd

import android.util.Log
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ui.armap.ui.map.MapActivity
import com.ui.armap.ui.map.display.editing.DeviceResourceCache
import com.ui.armap.ui.map.display.editing.DeviceSetupHandler

/**
 * 列表的viewModel
 *
 * @property supportDeviceHandler 可添加设备的控制器
 * @property setupDeviceHandler 设备配置的控制器
 *
 * @param initialState 初始状态
 */
class DeviceListViewModel(initialState: DeviceListViewState,
                          val supportDeviceHandler: DeviceResourceCache,
                          private val setupDeviceHandler: DeviceSetupHandler
): BaseMvRxViewModel<DeviceListViewState>(initialState,false){
    /**
     * Runs once at construction, and nothing in this class writes sortDeviceList afterwards, so
     * the list is a snapshot of the handlers at that moment.
     */
    init {
        logStateChanges()
        withState{state ->
            Log.d("DeviceListViewModel", "isVirtual = ${state.isVirtual}")
            if(state.isVirtual){
                setupDeviceHandler.computeUnboundDevices()
                // 显示支持的虚拟设备
                setState {
                    copy(sortDeviceList = supportDeviceHandler.supportDeviceList)
                }
            } else{
                // 显示未绑定的非虚拟设备
                setState {
                    copy(sortDeviceList = setupDeviceHandler.unboundSortDevices)
                }
            }
        }
    }

    companion object: MvRxViewModelFactory<DeviceListViewModel, DeviceListViewState> {

        @JvmStatic
        override fun create(
            viewModelContext: ViewModelContext,
            state: DeviceListViewState
        ): DeviceListViewModel {
            // The cast throws ClassCastException if the hosting activity is not MapActivity.
            val mapActivity = viewModelContext.activity() as MapActivity
            val supportDeviceHandler = mapActivity.supportDeviceHandler
            val setupDeviceHandler = mapActivity.setupDeviceHandler
            return DeviceListViewModel(state,supportDeviceHandler,setupDeviceHandler)
        }

        /**
         * Returns the default, which leaves MvRx to build the state from the fragment arguments
         * through DeviceListViewState's DeviceListArgs constructor.
         */
        override fun initialState(viewModelContext: ViewModelContext): DeviceListViewState? =
            super.initialState(viewModelContext)
    }

}
