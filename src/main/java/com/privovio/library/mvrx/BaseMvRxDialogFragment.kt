package com.privovio.library.mvrx

/** The full-screen MvRx sheet (inject / getLayoutId / invalidate, shown with show(fm, tag)) under the name its callers import. */
typealias BaseMvRxDialogFragment = BaseMvRxFragment
