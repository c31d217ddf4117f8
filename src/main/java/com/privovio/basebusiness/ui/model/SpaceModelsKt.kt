package com.privovio.basebusiness.ui.model

import com.airbnb.epoxy.ModelCollector

/** Adds a space row ([SpaceEpoxyModel]) set up by [modelInitializer]. */
inline fun ModelCollector.space(modelInitializer: SpaceModelBuilder.() -> Unit) {
    add(SpaceEpoxyModel().apply { modelInitializer() })
}

/** The same space row under the name the site screens use. */
inline fun ModelCollector.spaceModel(modelInitializer: SpaceModelBuilder.() -> Unit) {
    space(modelInitializer)
}
