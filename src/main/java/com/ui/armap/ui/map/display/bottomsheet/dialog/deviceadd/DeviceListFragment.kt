/*
 * Shows supported devices in a two-column grid grouped by type, beside a list of the types that
 * both follows and drives the grid. State is copied into devices, and both Epoxy controllers
 * rebuild from that shared field. Building the grid fills deviceTypePositionMap with each type's
 * header position. Type clicks smooth-scroll to those positions, and grid scrolling uses them to
 * pick selectedDeviceType. A long press on a device hides the parent dialog's window and hands the
 * device to the parent.
 */
package com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.armap.LayoutIds
import com.ui.armap.ViewIds
import com.ui.armap.bean.data.SortDevice
import com.ui.armap.bean.data.SupportDevice
import com.ui.armap.geometry.DimenUtils
import com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd.items.BottomSpaceItemModel
import com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd.items.DeviceGroupItemModel
import com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd.items.DeviceSortItemModel
import com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd.items.SortTypeModel
import com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd.items.SupportDeviceItemModel
import com.privovio.library.mvrx.BaseStateFragment
import com.privovio.library.ui.base.ModelClickListener

class DeviceListFragment : BaseStateFragment() {

    private val deviceViewModel: DeviceListViewModel by fragmentViewModel()
    /**
     * Last list read from state; both controllers build only from this, so it must be set before
     * either rebuild is requested.
     */
    private var devices: List<SortDevice>? = null
    /**
     * Type highlighted in the side list; null until the first side-list build picks the first
     * type, then changed by grid scrolling.
     */
    private var selectedDeviceType: String? = null

    lateinit var deviceSortController: DeviceSortController
    lateinit var deviceListController: DeviceListController
    private lateinit var layoutManagerDeviceList: GridLayoutManager
    private lateinit var topSmoothScroller: DeviceListLayoutManager
    /**
     * Maps each type to the adapter position of its grid header; insertion order follows the list,
     * which the scroll listener relies on when walking it backwards.
     */
    private val deviceTypePositionMap = LinkedHashMap<String, Int>()

    companion object DeviceListFragmentFactory {

        // The flag is stored twice: as a plain boolean and as DeviceListArgs under "mvrx:arg", the
        // key MvRx reads fragment view model arguments from.
        fun newInstance(isVirtual:Boolean): DeviceListFragment {
            return DeviceListFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean("key_is_virtual",isVirtual)
                bundle.putParcelable("mvrx:arg", DeviceListArgs(isVirtual))
                this.arguments = bundle
            }
        }
    }


    override fun getLayoutId() = LayoutIds.armap_fragment_map_device_list

    /**
     * The controllers are created in onViewCreated, so this must not run before it.
     */
    override fun subscribeToState() {
        withState(deviceViewModel) { state ->
            this.devices = state.sortDeviceList
            if (devices.isNullOrEmpty()){
                requireView().findViewById<LinearLayout>(ViewIds.llEmpty).visibility  = View.VISIBLE
            }else{
                requireView().findViewById<LinearLayout>(ViewIds.llEmpty).visibility  = View.GONE
            }
            deviceListController.requestModelBuild()
            deviceSortController.requestModelBuild()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topSmoothScroller = DeviceListLayoutManager(context!!)
        deviceListController = DeviceListController()
        deviceSortController = DeviceSortController()
        requireView().findViewById<RecyclerView>(ViewIds.deviceSortRV)
            .layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.deviceSortRV)
            .adapter = deviceSortController.adapter
        // Both the grid and the header span override use 2, so a header returning spanCount fills
        // a whole row.
        deviceListController.spanCount=2
        layoutManagerDeviceList =
            GridLayoutManager(context, 2)
        layoutManagerDeviceList.setSpanSizeLookup(deviceListController.getSpanSizeLookup())
        requireView().findViewById<RecyclerView>(ViewIds.deviceListRV)
            .layoutManager = layoutManagerDeviceList
        requireView().findViewById<RecyclerView>(ViewIds.deviceListRV)
            .adapter = deviceListController.adapter

        requireView().findViewById<RecyclerView>(ViewIds.deviceListRV).addOnScrollListener(
            object :RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                    // Example: with headers A at 0 and B at 4, a first visible item of 5 selects B
                    // and 2 selects A; -1 (no items) matches nothing and keeps the old selection.
                    val firstVisibleDivisionPosition =layoutManagerDeviceList.findFirstVisibleItemPosition()
                    // Sections are checked from the last one back; the first that starts at or above the top item is selected.
                    val typeIterator =  deviceTypePositionMap.keys.reversed().iterator()
                    for (type in typeIterator){
                       val position = deviceTypePositionMap[type]
                            if (position!=null){
                                if (firstVisibleDivisionPosition>=position){
                                    selectedDeviceType=type
                                    break
                                }
                            }



                    }

                    deviceSortController.requestModelBuild()

                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class DeviceSortController : EpoxyController() {
        override fun buildModels() {
            // Defaults the highlight to the first type when none has been chosen yet.
            if (selectedDeviceType==null&&!devices.isNullOrEmpty()){
                selectedDeviceType = devices?.firstOrNull()?.type
            }
            devices?.forEach {
                val deviceSortItem = DeviceSortItemModel()
                deviceSortItem.id(it.type+it.title)
                deviceSortItem.sortDevice(it)
                deviceSortItem.selected(selectedDeviceType == it.type)
                deviceSortItem.supportDeviceHandler(deviceViewModel.supportDeviceHandler)
                deviceSortItem
                    .clickListener(DeviceSortClickListener(it))
                add(deviceSortItem)
            }

        }

        private inner class DeviceSortClickListener(private val device: SortDevice)  :ModelClickListener<SortTypeModel>(){
            override fun handleClick(model: SortTypeModel) {
                // Positions come from the grid's last build, so a type not yet in the map does
                // nothing. The highlight is not set here; it follows from the scroll listener as
                // the grid moves.
                val scrollPos = deviceTypePositionMap[device.type]
                scrollPos?.let {
                    topSmoothScroller.targetPosition = scrollPos
                    layoutManagerDeviceList.startSmoothScroll(topSmoothScroller)
                }

            }
        }

    }

    inner class DeviceListController : EpoxyController() {

        override fun buildModels() {

            // Cleared each build so removed types keep no stale positions; position counts models
            // in the order they are added, so it matches adapter positions.
            deviceTypePositionMap.clear()
            var position =0
            devices?.forEach {
                // Example: type A with 3 devices maps to 0, its devices take 1 to 3, and the next
                // type maps to 4. A repeated type keeps its first key slot but takes the later
                // position.
                deviceTypePositionMap[it.type]=position

                val deviceTypeGroupItem = DeviceGroupItemModel()
                deviceTypeGroupItem.id(it.type+it.title)
                deviceTypeGroupItem.sortDevice(it)
                deviceTypeGroupItem.spanSizeOverride(DeviceSpanCountProvider())
                add(deviceTypeGroupItem)
                position++

                it.devices.forEach { device->
                    val deviceItem = SupportDeviceItemModel()
                    deviceItem.id(device.device_type + device.name)
                    deviceItem.supportDevice(device)
                    deviceItem.supportDeviceHandler(deviceViewModel.supportDeviceHandler)
                    deviceItem.longClickListener(DeviceLongClickListener(device))
                    add(deviceItem)
                    position++
                }
            }

            val bottomSpaceItem = BottomSpaceItemModel()
            bottomSpaceItem.id("bottom_space")
            // The spacer is the grid height less 200dp, e.g. 1800px minus 600px at density 3 gives
            // 1200px, letting the grid scroll further past its last device.
            val bottomHeight = (requireView().findViewById<RecyclerView>(ViewIds.deviceListRV).height
                    -DimenUtils.dpToPx(context!!,200f))
            bottomSpaceItem.height(bottomHeight)
            add(bottomSpaceItem)
        }

        private inner class DeviceSpanCountProvider : EpoxyModel.SpanSizeOverrideCallback {

            override fun getSpanSize(
                totalSpanCount: Int,
                position: Int,
                itemCount: Int
            ): Int {
                // Returns the controller's spanCount whatever the grid's total is, so headers take
                // a full row only while both are 2.
                return spanCount
            }
        }

        private inner  class DeviceLongClickListener(private val device: SupportDevice) :View.OnLongClickListener {

            override fun onLongClick(v: View): Boolean {
                val parent = parentFragment
                // Acts only inside AddDeviceBottomSheetDialog. If its dialog is a
                // BottomSheetTouchDialog, the window is made fully transparent with no dim, so it
                // stays open but unseen. The device is then stored on the parent. Both branches
                // return false, so the long press is not reported as consumed.
                return if (parent is AddDeviceBottomSheetDialog){
                    val dismi = parent.dialog
                    if (dismi is BottomSheetTouchDialog){
                        dismi.window?.setDimAmount(0f)
                        dismi.window?.decorView?.alpha=0f
                    }
                    parent.selectedDevice = device
                    false
                }else{
                    false
                }
            }

        }

    }

}
