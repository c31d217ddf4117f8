package com.privovio.library.mvrx

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * MvRx activity whose content is a view binding: inject() runs first (injected fields are ready in
 * onCreate), the binding is made and set as content, and each invalidate hands it to
 * subscribeToState. (access: DetailActivity, UAHPortInfoActivity.)
 */
abstract class MvRxBindingActivity<B : ViewBinding> : BaseMvrxActivity() {

    lateinit var binding: B
        private set

    protected abstract fun inject()

    protected abstract fun createBinding(inflater: LayoutInflater): B

    protected abstract fun subscribeToState(binding: B)

    /** True shows the up arrow on the action bar. */
    protected open fun showHomeAsUp(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(showHomeAsUp())
    }

    override fun initViews() {}

    override fun invalidate() {
        subscribeToState(binding)
    }

    /** Zero: the content view comes from createBinding. */
    override fun getLayoutId(): Int = 0
}
