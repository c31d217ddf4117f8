/*
 * Supplies the view model's fully qualified Java class name, usable as a ViewModelFactory key.
 */
package com.privovio.identification.ui.nfcmanager.carddetail

import com.airbnb.mvrx.BaseMvRxViewModel
import kotlin.reflect.KClass

class ViewModelNameProvider<V : BaseMvRxViewModel<*>>(
    private val viewModelClass: KClass<V>
) : Function0<String> {

    override fun invoke(): String = this.viewModelClass.java.name

}
