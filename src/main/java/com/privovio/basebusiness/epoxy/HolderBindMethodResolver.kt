/*
 * Finds the static bind(View) of the ViewBinding class named as the first type argument in a model
 * class's superclass chain, and remembers it per model class, for BaseEpoxyHolder.
 */
package com.privovio.basebusiness.epoxy

import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

object HolderBindMethodResolver {

    /**
     * Keyed by model class, so the reflection runs once per class and later holders reuse the
     * Method.
     */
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
        // Example: for FooModel : ViewBindingHolderModel<ItemFooBinding>, the first type argument
        // is ItemFooBinding, so ItemFooBinding.bind(View) is stored under FooModel; any further
        // type arguments are ignored.
        return bindMethodCache.getOrPut(clz) {
            (resolveParameterizedSuperclass(clz).actualTypeArguments[0] as Class<ViewBinding>).getDeclaredMethod("bind", View::class.java)
                ?: throw IllegalStateException("The binder class ${clz.canonicalName} should have a method bind(View)")
        }
    }

}
