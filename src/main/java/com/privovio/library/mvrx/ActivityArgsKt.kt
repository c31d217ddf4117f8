package com.privovio.library.mvrx

import androidx.fragment.app.FragmentActivity

// Returns the MvRx argument stored in the activity's intent extras, if any.
fun <T: FragmentActivity> T._activityArgsProvider(): Any? {
    val intent = this.intent
    val extras = intent.extras
    // Yields null when the intent has no extras bundle or no "mvrx:arg" key.
    return extras?.get("mvrx:arg")
}
