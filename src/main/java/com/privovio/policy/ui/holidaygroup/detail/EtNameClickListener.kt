/*
 * Shared click listener for the name field that only writes a debug log line.
 */
package com.privovio.policy.ui.holidaygroup.detail

import android.view.View

object EtNameClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        timber.log.Timber.d("=etName=")
    }
}
