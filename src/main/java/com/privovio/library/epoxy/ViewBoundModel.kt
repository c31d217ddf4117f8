/*
 * Base Epoxy model that uses a fixed layout and exposes its child views through delegates. bind
 * stores the root view and then calls onRootViewBound, and unbind clears it.
 */
package com.privovio.library.epoxy

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class ViewBoundModel(
    @LayoutRes private val layoutId: Int
) : EpoxyModel<View>() {
    private var rootView: View? = null

    // Resolved against the currently bound root view on every access
    protected fun <V: View> bindViewById(@IdRes id: Int): ReadOnlyProperty<ViewBoundModel, V> {
        return object : ReadOnlyProperty<ViewBoundModel, V> {
            override fun getValue(thisRef: ViewBoundModel, property: KProperty<*>): V {
                // Before the first bind or after unbind, rootView is null, so reading the property
                // raises the not-found error.
                return rootView?.findViewById<V>(id)
                    ?: error("View ID $id for '${property.name}' not found.")
            }
        }
    }

    override fun bind(view: View) {
        this.rootView = view
        // Runs after rootView is set, so the view delegates can be read inside it.
        onRootViewBound()
    }

    protected abstract fun onRootViewBound()

    override fun unbind(view: View) {
        this.rootView = null
    }

    override fun getDefaultLayout(): Int {
        return layoutId
    }
}
