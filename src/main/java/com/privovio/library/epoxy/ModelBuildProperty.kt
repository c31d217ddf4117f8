/*
 * Delegates a controller property whose default is computed on first read and whose changes
 * request a model build. Writing a value equal to the current one does nothing.
 */
package com.privovio.library.epoxy

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ModelBuildProperty<T>(default: (() -> T)) : ReadWriteProperty<EpoxyController, T> {
    private var initializer: (() -> T)? = default
    /**
     * Holds Uninitialized until the first read or write, and the initializer is dropped once a
     * real value is stored.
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

    override fun getValue(thisRef: EpoxyController, property: KProperty<*>): T {
        return resolveValue()
    }

    // Rebuilds the models only when the value actually changes
    override fun setValue(thisRef: EpoxyController, property: KProperty<*>, value: T) {
        // The comparison reads the current value first, so a write before any read still runs the
        // default initializer once.
        if (resolveValue() != value) {
            storeValue(value)
            thisRef.requestModelBuild()
        }
    }

    // Marks a value that has not been computed yet
    private object Uninitialized
}
