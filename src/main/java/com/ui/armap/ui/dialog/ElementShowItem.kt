/*
 * Epoxy row model for one element type that binds its name and icon and shows a check mark only
 * when the row is enabled and expanded. A click on an enabled row flips the check mark at once and
 * then calls listener, which in the dialog toggles the hidden flag and rebuilds the models. A
 * disabled row ignores clicks.
 */
package com.ui.armap.ui.dialog

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.armap.LayoutIds
import com.ui.armap.ViewIds
import com.ui.armap.bean.data.ElementType
import com.privovio.library.epoxy.BaseEpoxyHolder

@EpoxyModelClass
abstract class ElementShowItem : EpoxyModelWithHolder<ElementShowItem.Holder>() {

    @EpoxyAttribute
    var elementType: ElementType? = null
    /**
     * Read only when an enabled row is clicked; if it is still unset at that point, the access
     * throws UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var listener: () -> Unit
    @EpoxyAttribute
    @JvmField
    var enabled: Boolean = true
    @EpoxyAttribute
    @JvmField
    var expanded: Boolean = true

    override fun bind(holder: Holder) {
        super.bind(holder)
        elementType?.let { model ->
            holder.tvName.text = model.simpleName
            // A non-positive iconRes leaves the ImageView's current image unchanged.
            if (model.iconRes > 0) {
                holder.ivIcon.setImageResource(model.iconRes)
            }
        }
        // The local visibility flip gives immediate feedback; the rebuild the listener triggers
        // then rebinds ivSelect from expanded.
        holder.layout.setOnClickListener {
            if (!enabled) return@setOnClickListener
            holder.ivSelect.visibility =
                if (holder.ivSelect.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            listener.invoke()
        }
        // Disabled rows get the second text color and hide the check mark whatever expanded says.
        if (enabled) {
            holder.tvName.setTextColor(Color.parseColor("#333543"))
            holder.ivSelect.visibility = if (expanded) View.VISIBLE else View.GONE
        } else {
            holder.tvName.setTextColor(Color.parseColor("#d6d9e2"))
            holder.ivSelect.visibility = View.GONE
        }
    }

    override fun getDefaultLayout(): Int = LayoutIds.armap_item_element_show

    /**
     * Binds the icon, name, check mark and clickable root views of the row layout.
     */
    class Holder : BaseEpoxyHolder() {
        val ivIcon by bind<ImageView>(ViewIds.ivIcon)
        val tvName by bind<TextView>(ViewIds.tvName)
        val ivSelect by bind<ImageView>(ViewIds.ivSelect)
        val layout by bind<ViewGroup>(ViewIds.clRoot)
    }
}
