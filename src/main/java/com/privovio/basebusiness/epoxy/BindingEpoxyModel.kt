package com.privovio.basebusiness.epoxy

import androidx.viewbinding.ViewBinding

/**
 * ViewBindingHolderModel whose subclasses bind in the form `override fun T.bind()` (access's detail rows);
 * the layout comes from the subclass's @EpoxyModelClass.
 */
abstract class BindingEpoxyModel<T : ViewBinding> : ViewBindingHolderModel<T>() {

    abstract fun T.bind()

    final override fun bindHolderBinding(binding: T) {
        binding.bind()
    }
}

/** The same model under the names other callers import. */
typealias BaseEpoxyModel<T> = BindingEpoxyModel<T>

typealias ViewBindingEpoxyModel<T> = BindingEpoxyModel<T>
