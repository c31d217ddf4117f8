/*
 * Works like ModelBuildProperty but is bound to MultiStatusController: the default is computed on
 * first read, and a differing write switches the controller to content.
 */
package com.privovio.library.epoxy

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ModelProperty<T>(default: (() -> T)) : ReadWriteProperty<MultiStatusController, T> {
    private var initializer: (() -> T)? = default
    /**
     * Changes are detected with equals, so assigning a value equal to the stored one causes no
     * status change or rebuild.
     */
    private var value: Any? = Uninitialized

    private fun resolveValue(): T {
        if (value == Uninitialized) {
            setRawValue(initializer?.invoke())
        }

        return value as T
    }

    private fun storeValue(value: T) {
        setRawValue(value)
    }

    private fun setRawValue(value: Any?) {
        this.value = value

        if (value != Uninitialized) {
            this.initializer = null
        }
    }

    override fun getValue(thisRef: MultiStatusController, property: KProperty<*>): T {
        return resolveValue()
    }

    // A changed value switches the controller to its content and rebuilds it
    override fun setValue(thisRef: MultiStatusController, property: KProperty<*>, value: T) {
        if (resolveValue() != value) {
            storeValue(value)
            // Passing true forces a rebuild even when the status is already content, because
            // refresh skips the unchanged-status check.
            thisRef.showContent(true)
        }
    }

    // Marks a value that has not been computed yet
    private object Uninitialized
}
