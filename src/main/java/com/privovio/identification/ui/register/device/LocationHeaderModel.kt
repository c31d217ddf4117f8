package com.privovio.identification.ui.register.device

import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.identification.R
import com.privovio.library.epoxy.BaseEpoxyHolder

/**
 * Epoxy model for a collapsible location header row. Binding sets the title, chooses the expanded
 * or collapsed arrow from expanded, and sends row clicks to listener. A click only calls listener,
 * so the arrow changes only when a model with a new expanded value is built.
 */
@EpoxyModelClass(layout = R.layout.uum_epoxy_holder_location_header)
internal abstract class LocationHeaderModel : EpoxyModelWithHolder<LocationHeaderModel.Holder>() {

    @EpoxyAttribute
    @JvmField
    var title = ""

    @EpoxyAttribute
    @JvmField
    var expanded = false

    /**
     * This must be set before the row is clicked, or reading the lateinit inside the click handler
     * throws.
     */
    @EpoxyAttribute
    lateinit var listener: () -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.tvLocation.setText(title)
        holder.ivArrow.setImageResource(if (expanded) R.drawable.uum_arrow_expand else R.drawable.uum_arrow)

        holder.itemView.setOnClickListener { listener() }
    }

    internal class Holder : BaseEpoxyHolder() {

        val tvLocation by bind<TextView>(R.id.tvLocation)

        val ivArrow by bind<ImageView>(R.id.ivArrow)
    }
}
