package com.privovio.login.ui.sso

import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.data.models.sso.CompanyIdentityProvider
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.library.ui.base.ModelClickListener
import com.privovio.login.LoginViewIds

/**
 * One identity provider in the sign-in grid: its logo and name; a tap hands this model to the
 * click listener. LoginSsoItemModel is the generated subclass that sets the fields.
 */
abstract class LoginSsoModel : EpoxyModelWithHolder<LoginSsoModel.Holder>() {

    @set:JvmName("assignProvider")
    lateinit var provider: CompanyIdentityProvider

    @JvmField
    var clickListener: ModelClickListener<LoginSsoModel>? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.tvName.text = provider.appName
        ImageRequests.instance.fromUrl(provider.logo).into(holder.ivIcon)
        clickListener?.setModel(this)
        holder.itemView.setOnClickListener(clickListener)
    }

    class Holder : BaseEpoxyHolder() {
        val ivIcon by bind<ImageView>(LoginViewIds.ivIcon)
        val tvName by bind<TextView>(LoginViewIds.tvName)
    }
}
