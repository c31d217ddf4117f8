package com.privovio.user.ui.add

import com.airbnb.epoxy.u_2
import com.privovio.library.epoxy.BaseEpoxyHolder

/**
 * Binds nothing beyond the base model; the holder has no views of its own.
 */
abstract class AddUserModel : u_2<AddUserModel.Holder>() {

    override fun d6(holder: Holder) {
        super.d6(holder)
    }

    class Holder : BaseEpoxyHolder() {
    }

}
