package com.privovio.login.ui.login

import com.airbnb.epoxy.EpoxyModel
import com.privovio.data.models.sso.CompanyIdentityProvider

internal class LoginSsoSpanLookup(private val list: ArrayList<CompanyIdentityProvider>) : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // The last item takes the whole row when it would otherwise sit alone in it.
        val filled = (position > 0 && (position + 1) % 2 == 0) || position + 1 < list.size
        return if (filled) 1 else 2
    }
}
