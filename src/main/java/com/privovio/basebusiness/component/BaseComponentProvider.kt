package com.privovio.basebusiness.component

/** The feature parts' component holder (init / getComponent / inject) under the name its callers import. */
typealias BaseComponentProvider<T> = com.privovio.basebusiness.di.ComponentProvider<T>
