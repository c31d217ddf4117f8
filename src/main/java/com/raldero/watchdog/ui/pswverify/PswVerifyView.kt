/*
 * Callbacks the password presenter uses: show or hide progress, and close the screen.
 */
package com.raldero.watchdog.ui.pswverify

import app.resources.LifecycleMarker

interface PswVerifyView : LifecycleMarker {


    fun showProgress()

    fun hideProgress()

    fun closeView()
}
