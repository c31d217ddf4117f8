package com.ui.armap.ui.map.display.bottomsheet.layout.item.supportbind

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.ui.armap.R
import com.ui.armap.ui.map.display.MapDisplayComponents

/**
 * A row of the bind sheet (a device or door that a point on the map can be bound to): icon, name
 * and a mark on the row that is bound now; a tap runs onClickListener.
 */
abstract class BaseSupportModel : EpoxyModelWithHolder<BaseSupportModel.Holder>() {

    lateinit var handlerManager: MapDisplayComponents

    var selected: Boolean = false

    var onClickListener: View.OnClickListener? = null

    override fun getDefaultLayout(): Int = R.layout.armap_map_bind_item

    override fun createNewHolder(): Holder = Holder()

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.ivSelect.visibility = if (selected) View.VISIBLE else View.GONE
        holder.tvName.isSelected = selected
        holder.root.setOnClickListener(onClickListener)
    }

    class Holder : BaseEpoxyHolder() {
        val root by bind<View>(R.id.clRoot)
        val ivIcon by bind<ImageView>(R.id.ivIcon)
        val tvName by bind<TextView>(R.id.tvName)
        val ivSelect by bind<ImageView>(R.id.ivSelect)
    }
}
