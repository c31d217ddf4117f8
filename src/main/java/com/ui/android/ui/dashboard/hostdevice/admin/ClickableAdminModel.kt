/*
 * Base Epoxy model whose holder binds one text view and makes it call `clickListener` when tapped.
 */
package com.ui.android.ui.dashboard.hostdevice.admin

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.ui.uid.manager.R

abstract class ClickableAdminModel : EpoxyModelWithHolder<ClickableAdminModel.TextValueHolder>() {

    class TextValueHolder : BaseEpoxyHolder() {
        val tvValue: TextView by bind(R.id.tvValue)
    }

    /**
     * This is read only when a tap happens, not at bind time; a tap before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clickListener: () -> Unit

    override fun bind(holder: TextValueHolder) {
        super.bind(holder)
        holder.tvValue.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    clickListener()
                }
            })
    }
}
