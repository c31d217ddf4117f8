/*
 * Click listener that does nothing, used for the bottom sheet's cancel item.
 */
package com.privovio.application.ui.assigned.users

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) {
    }
}
