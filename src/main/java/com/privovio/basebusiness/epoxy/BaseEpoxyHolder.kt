/*
 * Epoxy holder that turns each item view into a ViewBinding, using the bind(View) method resolved
 * from the model class given to its constructor.
 */
package com.privovio.basebusiness.epoxy

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import java.lang.reflect.Method

class BaseEpoxyHolder(
        private val epoxyModelClass: Class<*>
) : EpoxyHolder() {

    lateinit var viewBinding: ViewBinding

    override fun bindView(itemView: View) {
        // The null receiver requires bind to be static; viewBinding stays uninitialized, and
        // reading it throws, until this has run.
        viewBinding = getBindMethod().invoke(null, itemView) as ViewBinding
    }

    private val resolvedBindMethod by lazy { HolderBindMethodResolver.getBindMethod(epoxyModelClass) }

    private fun getBindMethod(): Method {
        return resolvedBindMethod
    }

}
