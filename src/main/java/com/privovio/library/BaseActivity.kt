package com.privovio.library

/** The screens' base activity (showLoading / dismissLoadingDialog) under the name library's callers import. */
typealias BaseActivity = app.resources.BaseActivity
