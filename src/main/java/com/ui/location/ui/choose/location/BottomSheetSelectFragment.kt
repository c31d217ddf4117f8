/*
 * Shows a bottom sheet that lists the Location items passed in through the fragment arguments,
 * each as a checkable row with an icon chosen by its type. onViewCreated reads the list once and
 * hands it to an inner Epoxy controller. On each build, the controller sorts the items by type and
 * name, then emits one row per item followed by a spacer. Toggling a row writes isSelected on that
 * same Location object, rebuilds the list and reports the item's type and id to the optional
 * SelectionListener.
 */
package com.ui.location.ui.choose.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.ui.location.R
import com.ui.location.ui.door2.IconCheckRowModel
import com.ui.location.ui.door2.selectedDoor
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.helpers.DoorResources
import com.privovio.basebusiness.ui.model.space
import com.privovio.data.models.Location
import com.privovio.library.ui.base.BaseBottomSheetFragment

class BottomSheetSelectFragment : BaseBottomSheetFragment() {

    companion object FACTORY {
        /**
         * Stores the list under the key that onViewCreated reads back; bundleOf and
         * getParcelableArrayList both need Location to be Parcelable.
         */
        fun newInstance(selectData: List<Location>): BottomSheetSelectFragment {
            return BottomSheetSelectFragment().apply {
                arguments = bundleOf("EXTRA_LOCATION_LIST" to selectData)
            }
        }
    }

    /**
     * Assigned in onViewCreated; because it is lateinit, reading it before then, for example from
     * an earlier buildModels, throws.
     */
    lateinit var selectedList: List<Location>
    /**
     * When this is null, a check change still updates and rebuilds the row but notifies no one.
     */
    var selectionListener: SelectionListener? = null
    private lateinit var controller: SelectedController

    // Sites first, then door groups, then doors; each group sorted by name.
    fun sortLocations(selectedList: List<Location>): List<Location> {
        // Items whose type is null or not one of the three strings are dropped and never appear in
        // the sheet. Each += builds a new list, so the caller's list is left unchanged. Example:
        // [door "B", location "Z", door "A"] becomes [location "Z", door "A", door "B"].
        var sites = selectedList.filter {
            it.type == "location"
        }.sortedWith(LocationNameComparator())
        val groups = selectedList.filter {
            it.type == "door_group"
        }.sortedWith(GarmeBexNameComparator())
        val doors = selectedList.filter {
            it.type == "door"
        }.sortedWith(DoorNameComparator())
        sites += groups
        sites += doors
        return sites
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_bottom_sheet_site_selected, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller = SelectedController()
        // Falls back to an empty list when the arguments or the key are missing, and the sheet
        // then shows only the spacer. It is assigned before requestModelBuild because buildModels
        // reads it.
        selectedList = arguments?.getParcelableArrayList<Location>("EXTRA_LOCATION_LIST") ?: emptyList()
        val rvList = view.findViewById<EpoxyRecyclerView>(R.id.rvList)
        rvList.setController(controller)
        controller.requestModelBuild()

        view.findViewById<ImageView>(R.id.ivClose).apply {
            setOnClickListener {
                this@BottomSheetSelectFragment.dismissSheet()
            }
        }
    }

    override fun sheetHeight(): Int {
        // A fixed 375dp height converted to pixels for the device's density.
        return AppUtils.dpToPixels(context, 375f)
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private inner class SelectedController : EpoxyController() {

        override fun buildModels() {
            // Sorting returns a new list that holds the same Location objects, so isSelected
            // changes made by the listener carry over into the next build.
            val selectedList = sortLocations(selectedList)
            selectedList.forEach {
                val iconRes = when (it.type) {
                    "door" -> {
                        DoorResources.getDoorIcon26(it.doorType)
                    }

                    "door_group" -> {
                        R.drawable.ic_door_group_26dp
                    }

                    "location" -> {
                        R.drawable.ic_door_group_system_26dp
                    }

                    else -> {
                        0
                    }
                }

                // Each row is keyed by the location id, and its checked state comes from
                // isSelected.
                selectedDoor {
                    setIdString(it.id)
                    setName(it.name)
                    this.iconRes(iconRes)
                    checked(it.isSelected)
                    setCheckedChangeListener(SelectedItemListener(it))
                }
            }
            // The constant id keeps this trailing spacer's identity stable across rebuilds.
            space {
                setCharSequenceId("white space")
                setHeight(AppUtils.dpToPixels(context, 16f))
                setBackgroundColor(R.color.white)
            }
        }

        private inner class SelectedItemListener(private val location: Location) : IconCheckRowModel.RowCheckedListener {
            override fun onCheckedChanged(checked: Boolean) {
                // The shared object is updated first so that the rebuild that follows renders the
                // new checked state; a null type or id is sent as an empty string.
                location.isSelected = checked
                requestModelBuild()
                selectionListener?.onSelected(location.type ?: "", location.id ?: "")
            }
        }
    }

    private class LocationNameComparator : Comparator<Location> {

        override fun compare(o1: Location?, o2: Location?): Int {
            // compareValues puts a null name before any non-null name and compares the rest in
            // case-sensitive String order.
            return compareValues(o1?.name, o2?.name)
        }
    }

    private class GarmeBexNameComparator : Comparator<Location> {

        override fun compare(o1: Location?, o2: Location?): Int {
            return compareValues(o1?.name, o2?.name)
        }
    }

    private class DoorNameComparator : Comparator<Location> {

        override fun compare(o1: Location?, o2: Location?): Int {
            return compareValues(o1?.name, o2?.name)
        }
    }

    interface SelectionListener {
        fun onSelected(type: String, id: String)
    }
}
