package com.privovio.library.mvrx

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * MvRx activity whose content is a view binding: injectDependencies() runs first (BaseMvrxActivity), the binding is made and set as content, and each invalidate hands it to
 * subscribeToState. (access: DetailActivity, UAHPortInfoActivity.)
 */
abstract class MvRxBindingActivity<B : ViewBinding> : BaseMvrxActivity() {

    lateinit var binding: B
        private set

    protected abstract fun createBinding(inflater: LayoutInflater): B

    protected abstract fun subscribeToState(binding: B)

    /** Whether the screen shows a toolbar (its binding's layout holds it). */
    protected open val isToolbarVisible: Boolean
        get() = false

    /** True shows the up arrow on the action bar. */
    protected open fun showHomeAsUp(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(showHomeAsUp())
    }

    override fun invalidate() {
        subscribeToState(binding)
    }

    /** Zero: the content view comes from createBinding. */
    override fun getLayoutId(): Int = 0
}
