/*
 * Supplies a fragment base whose view comes from a ViewBinding that the subclass inflates in
 * createBinding. The binding is kept from onCreateView until onDestroyView. onViewCreated hands it
 * to onBindingCreated for one-time setup, and each MvRx invalidate passes it to bindView to redraw
 * from state. A call that reaches getBinding outside that window throws.
 */
package com.privovio.library.mvrx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseBindingMvRxFragment<V : ViewBinding> : MvRxFragment() {

    private var binding: V? = null

    protected abstract fun bindView(binding: V)


    abstract fun onBindingCreated(binding: V, bundle: Bundle?)

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): V

    final override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The binding is stored before its root is returned, so onViewCreated, which runs next,
        // can read it.
        val createBinding = createBinding(inflater, container, savedInstanceState).apply {
            this@BaseBindingMvRxFragment.binding = this
        }
        return createBinding.root
    }

    final override fun invalidate() {
        bindView(getBinding())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be released while the fragment itself
        // stays alive.
        binding = null
        clearViewCache()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindingCreated(getBinding(), savedInstanceState)
    }

    protected fun getBinding(): V {
        return binding ?: throw IllegalArgumentException("Required value was null.")
    }

    override fun getLayoutId() = 0

    private var viewCache2:HashMap<Any,Any?>? = null

    override fun clearViewCache() {
        viewCache2?.clear()
    }

}
