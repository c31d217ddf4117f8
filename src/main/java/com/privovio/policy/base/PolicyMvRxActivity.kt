package com.privovio.policy.base

import android.os.Bundle
import com.privovio.library.mvrx.BaseMvrxActivity

/**
 * The MvRx screens of the policy part: [injectDependencies] runs before the base onCreate (so
 * injected fields exist when the content view is set), [initViews] after it, then
 * [subscribeToState].
 */
abstract class PolicyMvRxActivity : BaseMvrxActivity() {

    /** Injects this screen's fields from the part's component (the base onCreate calls it first). */
    abstract override fun injectDependencies()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeToState()
    }

    /** Called from onCreate once the content view is set. */
    override fun initViews() {}

    /** Called at the end of onCreate; screens subscribe to their view models here. */
    open fun subscribeToState() {}

    override fun invalidate() {}
}
