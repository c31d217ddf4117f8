package com.privovio.library.mvrx

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import app.resources.BaseActivity
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId

abstract class BaseMvrxActivity : BaseActivity(), MvRxView {

    private val mvrxViewIdProperty = MvRxViewId()
    final override val mvrxViewId: String by mvrxViewIdProperty

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        // Restored before super.onCreate so anything reading mvrxViewId during creation gets the
        // saved id.
        mvrxViewIdProperty.restoreFrom(savedInstanceState)
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvrxViewIdProperty.saveTo(outState)
    }

    override val subscriptionLifecycleOwner: LifecycleOwner
        get() = this

    /**
     * Called from onCreate after the base class and the id restore have run.
     */
    protected open fun initViews() {
    }

    /**
     * Runs first in onCreate, before the content view is set: the activity injects its fields here.
     */
    open fun injectDependencies() {
    }

    /**
     * Renders the state; called on each MvRx invalidate unless the activity overrides invalidate.
     */
    open fun observeState() {
    }

    override fun invalidate() {
        observeState()
    }

    /**
     * True when the layout brings its own toolbar.
     */
    open fun hasCustomToolbar(): Boolean = false
}
