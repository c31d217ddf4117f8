/*
 * An Epoxy list row for one environment: it shows the name, shows the check mark only when checked
 * is true, and forwards taps on the whole row to onClick. The annotation processor generates
 * EnvItemModel_, whose setters fill these attributes before bind runs.
 */
package com.privovio.login.ui.company.env

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.login.LoginViewIds
import com.privovio.login.R

@EpoxyModelClass(layout = R.layout.list_item_env)
abstract class EnvItemModel : EpoxyModelWithHolder<EnvItemModel.Holder>() {

    @EpoxyAttribute
    @JvmField
    var checked: Boolean = false

    @EpoxyAttribute
    var onClick: (() -> Unit)? = null

    /**
     * Must be set before bind, or reading it throws UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    @set:JvmName("assignName")
    lateinit var name: CharSequence

    override fun bind(holder: Holder) {
        super.bind(holder)
        // GONE rather than INVISIBLE, so an unchecked row reserves no space for the icon.
        holder.ivCheck.visibility = if (checked) View.VISIBLE else View.GONE
        holder.tvName.text = name
        // The listener is replaced on every bind; a null onClick makes the tap a no-op.
        holder.itemView.setOnClickListener {
            onClick?.invoke()
        }
    }

    class Holder : BaseEpoxyHolder() {
        val ivCheck by bind<ImageView>(LoginViewIds.ivCheck)
        val tvName by bind<TextView>(LoginViewIds.tvName)
    }
}
