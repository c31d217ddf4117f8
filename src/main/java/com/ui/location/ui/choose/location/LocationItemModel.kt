/*
 * Epoxy row model that shows a name and an icon, swaps the status arrow according to the expanded
 * flag, and sends row clicks to a listener. It is abstract, so a subclass supplies the concrete
 * model.
 */
package com.ui.location.ui.choose.location

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.location.DrawableIds
import com.ui.location.ViewIds
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class LocationItemModel : EpoxyModelWithHolder<LocationItemModel.Holder>() {
    @JvmField
    var name: String = ""
    var isExpanded: Boolean = false
    /**
     * Only subclasses may set it, and bind does not read it.
     */
    var isChecked = false
        protected set
    /**
     * This is read when the row is clicked, not during bind, so a model left without a listener
     * fails only on click.
     */
    lateinit var clickListener: () -> Unit
    @DrawableRes
    var imageResId = 0

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.tvName.text = name
        holder.icCountry.setImageResource(imageResId)

        if (isExpanded) {
            holder.ivStatus.setImageResource(DrawableIds.uum_arrow_expand)
        } else {
            holder.ivStatus.setImageResource(DrawableIds.uum_arrow)
        }

        holder.itemView.setOnClickListener { clickListener() }
    }

    class Holder : BaseEpoxyHolder() {
        val tvName by bind<TextView>(ViewIds.tvName)
        val ivStatus by bind<ImageView>(ViewIds.ivStatus)
        val icCountry by bind<ImageView>(ViewIds.icCountry)
    }
}
