package com.privovio.basebusiness.epoxy

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

/** ViewBindingModel(layoutId) whose subclasses bind in the form `override fun T.bind()` (access's WiringModel). */
abstract class ViewBindingKotlinModel<T : ViewBinding>(@LayoutRes layoutId: Int) : ViewBindingModel<T>(layoutId) {

    abstract fun T.bind()

    final override fun bindBinding(binding: T) {
        binding.bind()
    }
}
