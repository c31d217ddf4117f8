/*
 * Epoxy row that shows an icon, a label and a count for one user type, with an optional click
 * listener on the whole item.
 */
package com.privovio.user.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.user.R
import com.privovio.user.ViewIds

@EpoxyModelClass(layout = R.layout.user_item_type_layout)
abstract class UserTypeItemModel : EpoxyModelWithHolder<UserTypeItemModel.UserTypeItemHolder>() {

    @EpoxyAttribute @DrawableRes var iconRes = 0
    @EpoxyAttribute @StringRes var labelRes = 0
    /**
     * The count is rendered through a string template, so a null count appears as the text null.
     */
    @EpoxyAttribute var count: Int? = 0
    @EpoxyAttribute var clickListener: View.OnClickListener? = null

    override fun bind(holder: UserTypeItemHolder) {
        super.bind(holder)
        holder.iconView.setImageResource(iconRes)
        holder.labelView.setText(labelRes)
        holder.countView.text = "$count"
        // A null clickListener clears any listener left on a recycled view.
        holder.itemView.setOnClickListener(clickListener)
    }

    class UserTypeItemHolder : BaseEpoxyHolder() {
        val iconView by bind<ImageView>(ViewIds.ivType)
        val labelView by bind<TextView>(ViewIds.tvType)
        val countView by bind<TextView>(ViewIds.tvCount)
    }
}
