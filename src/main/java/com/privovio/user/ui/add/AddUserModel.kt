/*
 * Empty Epoxy model base: bind only calls the superclass and the holder binds no views.
 */
package com.privovio.user.ui.add

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class AddUserModel : EpoxyModelWithHolder<AddUserModel.Holder>() {

    override fun bind(holder: Holder) {
        super.bind(holder)
    }

    class Holder : BaseEpoxyHolder() {
    }

}
