/*
 * Epoxy row model that only puts name into its single TextView, with no listener or click
 * handling.
 */
package com.ui.location.ui.door2

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.location.R
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class NameModel : EpoxyModelWithHolder<NameModel.NameHolder>() {

    @JvmField
    var name: String = ""

    class NameHolder : BaseEpoxyHolder() {
        val tvName by bind<TextView>(R.id.tvName)
    }

    override fun bind(holder: NameHolder) {
        super.bind(holder)
        holder.tvName.text = name
    }
}
