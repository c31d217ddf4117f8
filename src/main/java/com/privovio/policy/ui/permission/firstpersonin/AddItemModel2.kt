/*
 * Epoxy row for the add action, with policy_first_person_list_add_item as its default layout. Bind
 * uses the enabled attribute to toggle a mask overlay and the row's enabled state.
 */
package com.privovio.policy.ui.permission.firstpersonin

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.policy.R

@EpoxyModelClass
abstract class AddItemModel2 : EpoxyModelWithHolder<AddItemModel2.AddItemHolder>() {

    /**
     * Lateinit, so it must be assigned before an enabled bind reads it, or bind throws.
     */
    @EpoxyAttribute
    @set:JvmSynthetic lateinit var clickListener: View.OnClickListener

    @EpoxyAttribute
    var enabled = true

    override fun bind(holder: AddItemHolder) {
        super.bind(holder)
        // When disabled, the mask is shown and the item ignores clicks, but the earlier clickListener
        // is not removed.
        if (enabled) {
            holder.mask.visibility = View.GONE
            holder.itemView.isEnabled = true
            holder.itemView.setOnClickListener(clickListener)
        } else {
            holder.mask.visibility = View.VISIBLE
            holder.itemView.isEnabled = false
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.policy_first_person_list_add_item
    }

    class AddItemHolder : BaseEpoxyHolder() {
        /**
         * Overlay that is shown over the row only while it is disabled.
         */
        val mask: View by bind(R.id.mask)
    }
}
