/*
 * Used by ViewBindingModel: takes the first type argument of the nearest parameterized superclass
 * of a model class, treats it as a ViewBinding class, and returns its static bind(View) method,
 * cached per model class.
 */
package com.privovio.basebusiness.epoxy

import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

object ViewBindMethodResolver {

    private val bindMethodCache = ConcurrentHashMap<Class<*>, Method>()

    // Walks up the superclasses to the first one that declares type arguments
    private fun resolveParameterizedSuperclass(clz: Class<*>): ParameterizedType =
        (clz.genericSuperclass as? ParameterizedType) ?: resolveParameterizedSuperclass(clz.genericSuperclass as Class<*>)

    @JvmStatic
    fun getBindMethod(clz: Class<*>): Method {
        return findBindMethod(clz)
    }

    @Synchronized
    private fun findBindMethod(clz: Class<*>): Method {
        // Example: for BarModel : ViewBindingModel<ItemBarBinding>(R.layout.item_bar), the type
        // argument is ItemBarBinding, so ItemBarBinding.bind(View) is returned.
        return bindMethodCache.getOrPut(clz) {
            (resolveParameterizedSuperclass(clz).actualTypeArguments[0] as Class<ViewBinding>).getDeclaredMethod("bind", View::class.java)
                ?: throw IllegalStateException("The binder class ${clz.canonicalName} should have a method bind(View)")
        }
    }

}
