package com.privovio.library.epoxy

/** A status controller's list property (a [ModelProperty]): assigning another list shows the content and rebuilds the models. */
fun <T> modelList(default: () -> T): ModelProperty<T> = ModelProperty(default)
