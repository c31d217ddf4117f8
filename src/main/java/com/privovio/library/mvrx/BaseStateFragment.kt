package com.privovio.library.mvrx

/**
 * An MvRx fragment whose layout comes from getLayoutId() and whose view is brought up to date
 * with the view models' state in subscribeToState() (called on every invalidate).
 */
abstract class BaseStateFragment : MvRxFragment() {

    override fun setupComponents() {
    }

    abstract fun subscribeToState()

    override fun invalidate() {
        subscribeToState()
    }
}
