/*
 * Holder-based Epoxy model base: each bind casts the holder's binding to T and hands it to
 * bindHolderBinding.
 */
package com.privovio.basebusiness.epoxy

import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class ViewBindingHolderModel<T : ViewBinding> : EpoxyModelWithHolder<BaseEpoxyHolder>() {

    override fun bind(holder: BaseEpoxyHolder) {
        bindHolderBinding(holder.viewBinding as T)
    }

    override fun createNewHolder(): BaseEpoxyHolder {
        // javaClass is the concrete subclass, whose type argument the resolver reads.
        return BaseEpoxyHolder(javaClass)
    }

    abstract fun bindHolderBinding(binding: T)
}
