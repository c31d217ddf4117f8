/*
 * Supplies a ViewModel's fully qualified class name, which MainViewModelFactory uses as its key.
 */
package com.privovio.network.ui.wifi.select

import kotlin.reflect.KClass

class ViewModelClassNameProvider(private val viewModelClass: KClass<*>) : () -> String {

    override fun invoke(): String {
        return viewModelClass.java.name
    }
}
