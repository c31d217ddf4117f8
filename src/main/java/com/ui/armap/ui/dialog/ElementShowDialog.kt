/*
 * Bottom sheet that lists element types derived from a SortDevice list and lets the user toggle a
 * master show switch and mark individual types hidden. The companion show() fills the dialog's
 * fields and then calls initView(), which reads them, so that order is required. An inner Epoxy
 * controller renders one row per type and keeps a typeString-to-hidden flag map that row clicks
 * toggle. Dismissing the sheet runs notifyResult(), which turns hidden types into a
 * device_type-to-type map, wraps it with the switch state in a new ElementShowData and hands it to
 * the listener.
 */
package com.ui.armap.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ui.armap.LayoutIds
import com.ui.armap.ViewIds
import com.ui.armap.bean.ElementShowData
import com.ui.armap.bean.data.ElementType
import com.ui.armap.bean.data.SortDevice
import com.ui.armap.geometry.ElementTypes
import com.privovio.library.epoxy.MultiStatusController

class ElementShowDialog(context: Context) : BottomSheetDialog(context) {

    companion object {
        fun show(
            context: Context,
            list: List<SortDevice>?,
            data: ElementShowData?,
            listener: OnResultListener?
        ) {
            val elementShowDialog = ElementShowDialog(context)
            // A null list leaves sortDevices and elementTypes empty, so the controller shows its
            // empty state.
            list?.let { items ->
                val map = mutableMapOf<String, SortDevice>()
                items.forEach {
                    // Keyed by type string; if two items share a type, the later one wins here,
                    // while elementTypes still gets one entry per item.
                    map[it.type] = it
                }
                elementShowDialog.sortDevices = map
                items.forEach { sortDevice ->
                    elementShowDialog.elementTypes += run {
                        val elementType = ElementTypes.fromTypeString(sortDevice.type)
                        elementType
                    }
                }
            }
            // A null argument falls back to a default ElementShowData, so initView can read the
            // lateinit field.
            elementShowDialog.showData = data ?: ElementShowData()
            elementShowDialog.listener = listener
            elementShowDialog.initView()
            elementShowDialog.show()
        }
    }

    lateinit var showData: ElementShowData
    var listener: OnResultListener? = null
    var sortDevices: Map<String, SortDevice> = mapOf()

    val elementTypeController = ElementTypeController()

    val elementTypes = mutableListOf<ElementType>()

    private fun initView() {
        setContentView(
            LayoutInflater.from(context).inflate(
                LayoutIds.armap_dialog_element_show, null
            )
        )
        findViewById<EpoxyRecyclerView>(ViewIds.rvList)!!.let {
            it.layoutManager = LinearLayoutManager(context)
            it.setController(elementTypeController)
        }
        findViewById<ImageView>(ViewIds.ivClose)!!.setOnClickListener {
            this.dismiss()
        }
        findViewById<SwitchCompat>(ViewIds.scShowElement)!!.let {
            it.isChecked = showData.showElement
        }

        // Toggling the switch enables or disables every row and rebuilds the models; it does not
        // change hideMap.
        findViewById<SwitchCompat>(ViewIds.scShowElement)!!.setOnCheckedChangeListener { _, isChecked ->
            elementTypeController.isShowSelect = isChecked
            elementTypeController.requestModelBuild()
        }

        elementTypeController.isShowSelect = showData.showElement
        // the values of the saved hide map are the hidden element type strings
        showData.hideMap.onEach { (_, v) ->
            elementTypeController.hideMap[v] = true
        }

        elementTypeController.setList(elementTypes)
        // Every dismissal, including the one from the close button, reports the current choices
        // through notifyResult.
        setOnDismissListener {
            notifyResult()
        }
    }

    fun notifyResult() {
        // Example: if type x is hidden and its SortDevice has devices with device_type a and b,
        // result becomes {a: x, b: x}. A device_type that repeats under another hidden type keeps
        // the last value written.
        val result = mutableMapOf<String, String>()
        val showData = ElementShowData().apply {
            findViewById<SwitchCompat>(ViewIds.scShowElement)!!.let {
                this.showElement = it.isChecked
            }
        }
        elementTypeController.mList?.let { mList ->
            val selectItems = mList.filter {
                // Types absent from hideMap count as shown.
                val isHide = elementTypeController.hideMap[it.typeString] == true
                isHide
            }
            // map every device of a hidden element type to that type
            selectItems.forEach { elementType ->
                val sortDevice = sortDevices[elementType.typeString]
                // Hidden types with no matching SortDevice add nothing to the result.
                if (sortDevice != null) {
                    result.putAll(sortDevice.devices.map {
                        it.device_type to sortDevice.type
                    })
                }
            }
        }
        showData.hideMap = result
        listener?.onResult(showData)
        dismiss()
    }

    interface OnResultListener {
        fun onResult(data: ElementShowData)
    }

    inner class ElementTypeController : MultiStatusController() {

        /**
         * Null until setList is called, and while null, buildContentModels adds no rows.
         */
        var mList: List<ElementType>? = null

        var isShowSelect = true

        /**
         * Keyed by typeString: true means hidden, and a missing key means shown.
         */
        val hideMap: MutableMap<String, Boolean> = mutableMapOf()

        override fun buildContentModels() {

            mList?.forEach { elementType ->
                ElementShowItem_().let {
                    it.id("elementType_${elementType.name}")
                    it.elementType(elementType)
                    it.enabled(isShowSelect)
                    val isHide = hideMap[elementType.typeString] == true
                    // expanded drives the row's check mark, so a visible mark means the type is
                    // shown.
                    it.expanded(!isHide)
                    it.listener {
                        // Flips the flag, treating a missing key as false, so the first click
                        // hides the type; the rebuild then rebinds the row from the new state.
                        hideMap[elementType.typeString] = !(hideMap[elementType.typeString] == true)
                        requestModelBuild()
                    }
                    add(it)
                }
            }
        }

        fun setList(list: List<ElementType>) {
            mList = list
            // An empty list switches the controller to its empty view instead of its content.
            if (list.isEmpty()) {
                showEmpty()
            } else {
                showContent(true)
            }
        }
    }
}
