package com.privovio.basebusiness.ui.model

import com.airbnb.epoxy.ModelCollector

/** Adds an "add" row ([AddItemModelImpl]) set up by [modelInitializer]. */
inline fun ModelCollector.addItemModel(modelInitializer: AddItemModelImpl.() -> Unit) {
    add(AddItemModelImpl().apply { modelInitializer() })
}
