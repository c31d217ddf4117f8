package com.privovio.library.epoxy

/** A status controller's property whose change shows the content and rebuilds the models, under the name its callers import. */
typealias EpoxyModelProperty<T> = ModelProperty<T>
