package com.privovio.library.epoxy

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Like [ModelProperty], but without the equality check: every assignment stores the value and
 * shows the controller's content, rebuilding its models.
 */
class ChangePropertyWithoutDequal<T>(default: (() -> T)) : ReadWriteProperty<MultiStatusController, T> {
    private var initializer: (() -> T)? = default
    private var value: Any? = Uninitialized

    override fun getValue(thisRef: MultiStatusController, property: KProperty<*>): T {
        if (value == Uninitialized) {
            value = initializer?.invoke()
            initializer = null
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    override fun setValue(thisRef: MultiStatusController, property: KProperty<*>, value: T) {
        this.value = value
        initializer = null
        thisRef.showContent(true)
    }

    private object Uninitialized
}
