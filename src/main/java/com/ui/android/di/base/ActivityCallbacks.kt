/*
 * Both callbacks have empty bodies, so calling them does nothing.
 */
package com.ui.android.di.base

import android.app.Activity

class ActivityCallbacks {
    fun onActivityCreated(activity: Activity) {

    }

    fun onActivityDestroyed() {

    }
}
