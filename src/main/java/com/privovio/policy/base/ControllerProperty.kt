package com.privovio.policy.base

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property of an Epoxy controller: setting it rebuilds the controller's models.
 */
class ControllerProperty<T>(initial: () -> T) : ReadWriteProperty<EpoxyController, T> {
    private var value: T = initial()

    override fun getValue(thisRef: EpoxyController, property: KProperty<*>): T = value

    override fun setValue(thisRef: EpoxyController, property: KProperty<*>, value: T) {
        this.value = value
        thisRef.requestModelBuild()
    }
}
