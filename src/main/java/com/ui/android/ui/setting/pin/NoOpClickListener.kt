/*
 * A shared, stateless click listener that ignores every click; the guard interval sheet uses it
 * for its cancel entry.
 */
package com.ui.android.ui.setting.pin

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(pView: View) {
        // no-op
    }
}
