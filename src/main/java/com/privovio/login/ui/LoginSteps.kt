package com.privovio.login.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.resources.BaseActivity

/**
 * The sign-in steps are fragments in one container of their host (LoginActivity,
 * PassExpiredActivity): the next step replaces the current one there, and back returns to it.
 */
fun Fragment.startFragment(next: Fragment) {
    val container = (requireView().parent as View).id
    parentFragmentManager.beginTransaction()
        .replace(container, next)
        .addToBackStack(null)
        .commit()
}

/**
 * The activity hosting a sign-in step; its loading dialog is the step's progress.
 */
val Fragment.hostActivity: BaseActivity
    get() = requireActivity() as BaseActivity
