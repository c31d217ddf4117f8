/*
 * Epoxy row model for one selectable type in a list. Bind converts the SortDevice type string to
 * ElementTypes once, then fills the label and icon from it and copies the selected flag onto both
 * the label and the root layout. Clicks on the root go to the shared ModelClickListener, which is
 * first handed this model.
 */
package com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd.items

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.armap.LayoutIds
import com.ui.armap.ViewIds
import com.ui.armap.bean.data.SortDevice
import com.ui.armap.geometry.ElementTypes
import com.ui.armap.ui.map.display.editing.DeviceResourceCache
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.library.ui.base.ModelClickListener

@EpoxyModelClass(layout = LayoutIds.armap_sort_name_item)

abstract class SortTypeModel : EpoxyModelWithHolder<SortTypeModel.SortTypeHolder>() {

    @EpoxyAttribute
    lateinit var sortDevice: SortDevice

    @EpoxyAttribute
    lateinit var supportDeviceHandler: DeviceResourceCache

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    lateinit var clickListener: ModelClickListener<SortTypeModel>

    override fun bind(holder: SortTypeHolder) {
        super.bind(holder)

        val elementTypes = ElementTypes.fromTypeString(sortDevice.type)
        holder.tvSortName.text = elementTypes.simpleName
        holder.ivSort.setImageResource(elementTypes.iconRes)

        holder.tvSortName.isSelected = selected
        holder.llRoot.isSelected = selected

        // This runs on each bind before the listener is attached, so the listener is given the
        // model that currently fills this row.
        clickListener.setModel(this)
        holder.llRoot.setOnClickListener(clickListener)
    }

    class SortTypeHolder : BaseEpoxyHolder() {

        val ivSort: ImageView by bind(ViewIds.ivSort)

        val tvSortName: TextView by bind(ViewIds.tvSortName)

        val llRoot: LinearLayout by bind(ViewIds.llRoot)
    }
}
