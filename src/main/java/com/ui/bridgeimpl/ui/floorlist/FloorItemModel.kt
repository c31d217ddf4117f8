/*
 * Epoxy row for one floor: it shows the name, a map preview when the floor has a layout or a
 * placeholder text otherwise, and it forwards taps on the row, rename and delete to the lambdas
 * set as attributes. All attributes are lateinit and must be set before binding, or binding
 * throws.
 */
package com.ui.bridgeimpl.ui.floorlist

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.google.gson.Gson
import com.ui.armap.bean.ar.MapData
import com.ui.armap.bean.ar.MapModel
import com.ui.bridgeimpl.R
import com.ui.bridgeimpl.bean.UidFloor
import com.ui.bridgeimpl.binding.FloorItemBinding
import com.privovio.basebusiness.epoxy.ViewBindingHolderModel

internal abstract class FloorItemModel: ViewBindingHolderModel<FloorItemBinding>() {

    @EpoxyAttribute
    lateinit var item: UidFloor

    /**
     * Click listener
     */
    @EpoxyAttribute
    lateinit var listener: () -> Unit

    @EpoxyAttribute
    lateinit var renameListener: () -> Unit

    @EpoxyAttribute
    lateinit var deleteListener: () -> Unit

    @EpoxyAttribute
    lateinit var gson: Gson

    override fun getDefaultLayout() = R.layout.armap_item_floor_list
    override fun bindHolderBinding(binding: FloorItemBinding) {
        binding.tvName.text = item.name
        val hasLayout = item.layout != null
        binding.tvNoneMap.visibility = if(hasLayout) View.GONE else View.VISIBLE
        binding.mvMap.visibility = if(hasLayout) View.VISIBLE else View.GONE
        binding.clContent.setOnClickListener { listener() }
        binding.tvRename.setOnClickListener { renameListener() }
        binding.tvDelete.setOnClickListener { deleteListener() }
        if(hasLayout) {
            // The layout is copied into the map view's MapData by writing it to JSON and parsing
            // it back, so only fields whose JSON names match carry over.
            val mapDataStr = gson.toJson(item.layout)
            val mapData = gson.fromJson(mapDataStr, MapData::class.java)
            val model = MapModel(mapData)
            binding.mvMap.setMapModel(model)
        }
    }

}
