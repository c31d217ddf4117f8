/*
 * Adds view binding to the MvRx activity: the binding is created before super.onCreate, so
 * injectDependencies and initViews can reach bindingView, though initViews runs before
 * setContentView attaches its root. Each invalidate hands the binding to bindView, and getLayoutId
 * returns 0.
 */
package com.privovio.library.mvrx

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class ViewBindingActivity<V : ViewBinding> : BaseMvrxActivity() {

    private var binding: V? = null

    protected val bindingView: V
        get() = requireNotNull(binding)

    protected abstract fun createBinding(inflater: LayoutInflater): V

    protected abstract fun bindView(binding: V)

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = createBinding(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(bindingView.root)
    }

    final override fun invalidate() {
        bindView(bindingView)
    }

    final override fun getLayoutId(): Int = 0
}
