/*
 * Gives Epoxy holders view properties that resolve lazily: bindView stores the item view, and each
 * bindId delegate finds its view inside that view on first read and caches it for later reads.
 */
package com.privovio.library.epoxy

import android.view.View
import androidx.annotation.IdRes
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class BaseEpoxyHolder : EpoxyHolder() {
    lateinit var itemView: View

    override fun bindView(view: View) {
        itemView = view
    }

    /**
     * Reading the property before bindView has run fails, because itemView is lateinit, and an
     * unknown ID raises an error that names the property.
     */
    protected fun <V: View> bindId(@IdRes id: Int): ReadOnlyProperty<BaseEpoxyHolder, V> {
        return LazyView { thisRef, property ->
            thisRef.itemView.findViewById<V>(id)
                ?: error("View ID $id for '${property.name}' not found.")
        }
    }

    protected fun <V: View> bind(@IdRes id: Int): ReadOnlyProperty<BaseEpoxyHolder, V> = bindId(id)

    // Looks the view up once and caches it
    private class LazyView<out V>(
        private val initializer: (BaseEpoxyHolder, KProperty<*>) -> V
    ) : ReadOnlyProperty<BaseEpoxyHolder, V> {
        private object Uninitialized
        private var value: Any? = Uninitialized

        override fun getValue(thisRef: BaseEpoxyHolder, property: KProperty<*>): V {
            if (value == Uninitialized) {
                value = initializer(thisRef, property)
            }
            @Suppress("UNCHECKED_CAST")
            return value as V
        }
    }
}
