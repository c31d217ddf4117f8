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
    protected abstract fun initViews()
}
