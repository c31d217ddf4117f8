/*
 * Epoxy model base for plain views: the constructor's layout becomes the default layout, the
 * inflated view is turned into a T binding through the bind(View) that ViewBindMethodResolver
 * finds for the model class, and that binding is stored in the view's tag and passed to
 * bindBinding on every bind.
 */
package com.privovio.basebusiness.epoxy

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModel
import com.privovio.basebusiness.R
import java.lang.reflect.Method

abstract class ViewBindingModel<T : ViewBinding>(
        @LayoutRes private val layoutId: Int
) : EpoxyModel<View>() {

    override fun bind(view: View) {
        // The binding is cached on the view so bind(View) runs once per view
        val binding = view.getTag(R.id.epoxy_viewbinding) as? ViewBinding
                ?: {
                    (getBindMethod().invoke(null, view) as T).also {
                        view.setTag(R.id.epoxy_viewbinding, it)
                    }
                }()

        bindBinding(binding as T)
    }

    override fun getDefaultLayout(): Int {
        return layoutId
    }

    /**
     * Lazy per model instance, on top of the resolver's per-class cache.
     */
    private val resolvedBindMethod by lazy { ViewBindMethodResolver.getBindMethod(javaClass) }

    private fun getBindMethod(): Method {
        return resolvedBindMethod
    }

    abstract fun bindBinding(binding: T)
}
