package com.privovio.basebusiness.ui.model

import com.airbnb.epoxy.ModelCollector

/** Adds a load-more row ([LoadMoreViewEpoxyModel]) set up by [modelInitializer]. */
inline fun ModelCollector.loadMoreView(modelInitializer: LoadMoreViewEpoxyModel.() -> Unit) {
    add(LoadMoreViewEpoxyModel().apply { modelInitializer() })
}
