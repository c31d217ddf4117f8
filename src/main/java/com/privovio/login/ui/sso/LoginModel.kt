package com.privovio.login.ui.sso

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.library.ui.base.ModelClickListener

/**
 * The sign-in row of the login list; a tap hands this model to the click listener.
 * LoginItemModel is the generated subclass that sets the listener.
 */
abstract class LoginModel : EpoxyModelWithHolder<LoginModel.Holder>() {

    @JvmField
    var clickListener: ModelClickListener<LoginModel>? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        clickListener?.setModel(this)
        holder.itemView.setOnClickListener(clickListener)
    }

    class Holder : BaseEpoxyHolder()
}
